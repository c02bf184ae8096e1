/*
 * On a click with a send listener present, calls onSend and then hides the soft keyboard using the
 * input view's window token. Without a listener the click does nothing, and the keyboard stays.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
   private MySendMessage messageView;

   public SendMessageClickListener(MySendMessage messageView) {
      this.messageView = messageView;
   }

   @Override
   public final void onClick(View view) {
      if(MySendMessage.getSendListener(this.messageView) != null) {
         MySendMessage.getSendListener(this.messageView).onSend();
         MySendMessage.getInputMethodManager(this.messageView).hideSoftInputFromWindow(MySendMessage.getInputView(this.messageView).getWindowToken(), 0);
      }

   }
}

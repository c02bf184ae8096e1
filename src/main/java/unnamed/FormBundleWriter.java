/*
 * Saves the form into a Bundle under each input field's key. Text fields store their text, and
 * spinners store the selected position, not the option value. Fields with any other view type are
 * skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrador.client2783702.view.ActionView;

import java.util.Iterator;

public final class FormBundleWriter implements BundleWriter {
   private ActionView actionView;

   public FormBundleWriter(ActionView actionView) {
      this.actionView = actionView;
   }

   public final void fillBundle(Bundle bundle) {
      Iterator iterator = ActionView.getInputFields(this.actionView).iterator();

      while(iterator.hasNext()) {
         InputField inputField = (InputField)iterator.next();
         if(inputField.view instanceof EditText) {
            bundle.putString(inputField.imageItem.key, ((EditText)inputField.view).getText().toString());
         } else if(inputField.view instanceof Spinner) {
            // A spinner with nothing selected stores -1, which is AdapterView.INVALID_POSITION.
            bundle.putInt(inputField.imageItem.key, ((Spinner)inputField.view).getSelectedItemPosition());
         }
      }

   }
}

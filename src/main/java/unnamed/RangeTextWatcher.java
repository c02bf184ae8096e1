/*
 * Limits a range control's text to five characters and to the control's maximum, and passes each
 * parseable value to the change callback after the edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrador.client2783702.component.MyRange;

public  final class RangeTextWatcher implements TextWatcher
{
   private MyRange range;

  public RangeTextWatcher(MyRange range){this.range = range;}

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Setting the text re-enters this watcher. For example, typing a sixth digit after 12345 sets
    // 12345 again, and that nested call checks the text once more.
    if (text.length() > 5) { MyRange.getInput(this.range).setText(text.subSequence(0, 5)); return; }
    if ((text.length() != 0) && (Integer.parseInt(text.toString()) > MyRange.getMax(this.range)))
     { MyRange.getInput(this.range).setText("" + MyRange.getMax(this.range)); }
    MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
  }

  public final void afterTextChanged(Editable editable)
  {
    // Empty text fails to parse, so the callback is skipped.
    try
    {
        if (MyRange.getOnChange(this.range) != null)
        MyRange.getOnChange(this.range).onNumChange(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));

    }
    catch (NumberFormatException e)
    {
    }
  }
}

/*
 * On click, raises a range control's number by one while it is below both 99999 and the control's
 * maximum. It then moves the cursor to the end and reports the value to the increase callback if
 * one is set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valrador.client2783702.component.MyRange;

public  final class RangeIncrementListener
  implements View.OnClickListener
{
  private MyRange range;

  public RangeIncrementListener(MyRange range)
  {
    this.range = range;
  }

  public final void onClick(View view)
  {
    try
    {
      // Example: with a maximum of 10, a value of 10 stays 10, but the callback still receives 10.
      if ((Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < 99999) && (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < MyRange.getMax(this.range)))
      {
        EditText input = MyRange.getInput(this.range);
        input.setText("" + (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) + 1));
      }
      MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
      if (MyRange.getOnIncrease(this.range) != null)
      {
        MyRange.getOnIncrease(this.range).onNumChange(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
      }
    }
    catch (NumberFormatException e)
    {
      // Unparsable text is reset to 1, and no callback runs.
      MyRange.getInput(this.range).setText("1");
      MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
    }
  }
}

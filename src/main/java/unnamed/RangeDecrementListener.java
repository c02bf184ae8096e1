/*
 * On click, lowers a range control's number by one but not below 1, then reports the resulting
 * value to the decrease callback if one is set.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.component.MyRange;

public  final class  RangeDecrementListener
  implements View.OnClickListener
{
  private MyRange range;

  public RangeDecrementListener(MyRange range)
  {
    this.range = range;
  }

  public final void onClick(View view)
  {
    try
    {
      int value = Integer.parseInt(MyRange.getInput(this.range).getText().toString());
      if (value > 1)
      {
        MyRange.getInput(this.range).setText("" + (value - 1));
        MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
      }
      if (MyRange.getOnDecrease(this.range) != null)
      {
        MyRange.getOnDecrease(this.range).onNumChange(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
      }
    }
    catch (NumberFormatException e)
    {
      // Text that is not a number, including empty text, is reset to 1, and no callback runs.
      MyRange.getInput(this.range).setText("1");
      MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
    }
  }
}

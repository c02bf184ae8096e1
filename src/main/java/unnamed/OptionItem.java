package unnamed;

import com.valrador.client2783702.OptionListActivity;

public final class OptionItem
{
  String text = "";
  int action = 0;

  public OptionItem(OptionListActivity activity, String text, int action)
  {
    this.text = text;
    this.action = action;
  }
  
}

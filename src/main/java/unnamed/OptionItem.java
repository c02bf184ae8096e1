package unnamed;

import com.valrador.client2783702.OptionListActivity;

public final class OptionItem implements java.io.Serializable
{
  String text = "";
  int action = 0;
  /** An action form's option: what it shows and the value that is sent. */
  public String label = "";
  public String value = "";

  public OptionItem(OptionListActivity activity, String text, int action)
  {
    this.text = text;
    this.action = action;
  }

  public OptionItem(org.json.JSONObject json)
  {
    label = json.optString("Label");
    value = json.optString("Value");
  }
  
}

/*
 * Records a multi-select answer in the ActionView's selections list as comma-terminated text. Each
 * image item key has one StringPair, whose second holds the value of each checked option followed
 * by a comma. Checking appends the value unless it is already there, and unchecking removes it.
 * Example: checking a then b gives "a,b,"; unchecking a then leaves "b,".
 */
package unnamed;

import android.widget.CompoundButton;

import com.valrador.client2783702.view.ActionView;

public final class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {
   private ActionView actionView;
   private ImageItem imageItem;

   public ImageCheckListener(ActionView actionView, ImageItem imageItem) {
      this.actionView = actionView;
      this.imageItem = imageItem;
   }

   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Each checkbox carries its OptionItem as its view tag.
      OptionItem item = (OptionItem)buttonView.getTag();
      int i;
      if(isChecked) {
         if(ActionView.getSelections(this.actionView) != null && ActionView.getSelections(this.actionView).size() > 0) {
            boolean found = false;
            for(i = 0; i < ActionView.getSelections(this.actionView).size(); ++i) {
               if(((StringPair)ActionView.getSelections(this.actionView).get(i)).first.equals(this.imageItem.key)) {
                  found = true;
               }
               // The leading comma makes the search match whole values: with "12," stored, ",2,"
               // is not found in ",12,", so value 2 is still appended.
               if(((StringPair)ActionView.getSelections(this.actionView).get(i)).first.equals(this.imageItem.key) && ("," + ((StringPair)ActionView.getSelections(this.actionView).get(i)).second).indexOf("," + item.value + ",") < 0) {
                  StringPair pair = (StringPair)ActionView.getSelections(this.actionView).get(i);
                  pair.second = pair.second + item.value + ",";
               }
            }
            // No pair exists for this key yet, so a new one starts with just this value.
            if(!found) {
               ActionView.getSelections(this.actionView).add(new StringPair(this.actionView, this.imageItem.key, item.value + ","));
            }
         } else {
            // An empty list gets its first pair directly.
            ActionView.getSelections(this.actionView).add(new StringPair(this.actionView, this.imageItem.key, item.value + ","));
         }
      } else {
         for(i = 0; i < ActionView.getSelections(this.actionView).size(); ++i) {
            if(((StringPair)ActionView.getSelections(this.actionView).get(i)).first.equals(this.imageItem.key) && ("," + ((StringPair)ActionView.getSelections(this.actionView).get(i)).second).indexOf("," + item.value + ",") >= 0) {
               StringPair pair = (StringPair)ActionView.getSelections(this.actionView).get(i);
               // Removal works on the comma-prefixed text and then drops that comma: ",a,b,"
               // without a becomes ",b," and then "b,". Removing the last value leaves the pair in
               // place with an empty string.
               pair.second = ("," + pair.second).replace("," + item.value + ",", ",").substring(1);
            }
         }
      }

   }
}

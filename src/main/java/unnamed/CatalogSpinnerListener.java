/*
 * Makes one form field's dropdown depend on another's. Each selection in the target spinner stores
 * its index and starts a new thread. That thread requests the catalog for the chosen value and
 * refills the catalog field's options. All UI work is posted to the view's root so it runs on the
 * UI thread: the new adapter, or a toast through ShowMessageRunnable or ShowErrorRunnable.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.ActionView;

import java.util.ArrayList;

/**
 * When the target spinner's selection changes, this fetches the catalog options for the chosen
 * value on a new thread and refills the catalog field's spinner on the UI thread.
 */
public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener, Runnable {
   /**
    * Package-visible so the toast runnables can reach the ActionView's activity.
    */
   final ActionView actionView;
   private InputField catalogField;
   private InputField targetField;
   /**
    * Index of the latest selection, handed to run() through this field.
    */
   private int position;

   public CatalogSpinnerListener(ActionView actionView, InputField catalogField, InputField targetField) {
      this.actionView = actionView;
      this.catalogField = catalogField;
      this.targetField = targetField;
   }

   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      this.position = position;
      // Starting a thread keeps the network request off the UI thread.
      new Thread(this).start();
   }

   public final void run() {
      try {
         BaseActivity activity = ActionView.getActivity(this.actionView);
         int zoneId = ActionView.getActionItem(this.actionView).zid;
         int actionId = ActionView.getActionItem(this.actionView).actionId;
         String catalogId = this.catalogField.imageItem.catalogId;
         // position indexes the target field's options list, so that list must follow the same
         // order as the spinner's entries.
         String catalogVal = ((OptionItem)this.targetField.options.get(position)).value;
         int sourceId = ActionView.getActionItem(this.actionView).sourceId;
         String extra = ActionView.getActionItem(this.actionView).actionParam;
         ActionItem item = ActionView.getActionItem(this.actionView);
         // Gives, for example, <api>/action/Catalog.<format>?ActionID=5&ZID=2&CataLogID=c1 plus
         // the common query string. The optional parameters follow; extra, the item's own parameters,
         // goes after an "&".
         String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/action/Catalog." + RequestUrlBuilder.responseFormat + "?ActionID=" + actionId + "&ZID=" + zoneId + "&CataLogID=" + catalogId + RequestUrlBuilder.buildQueryString(activity);
         if(sourceId != 0) {
            url = url + "&SourceID=" + sourceId;
         }

         if(catalogVal != null) {
            url = url + "&CataValue=" + catalogVal;
         }

         // An empty actionParam adds nothing; a null one would throw here and end in the error
         // toast.
         if(!extra.equals("")) {
            url = url + "&" + extra;
         }

         // The response is parsed into a status and an options list; a failed status shows the
         // server's message and leaves the spinner as it was.
         ApiResult resp = new ApiResult(HttpClient.request(activity, url, 0, true, false));
         if(!resp.status.success) {
            this.actionView.rootView.post(new ShowMessageRunnable(this, resp.status.message));
         } else if(this.catalogField.view instanceof Spinner) {
            final Spinner spinner = (Spinner)this.catalogField.view;
            int size = resp.options.size();
            ArrayList options = this.catalogField.options;
            // Options are cleared and refilled in the same order as the labels, so spinner
            // position i maps to options.get(i).
            options.clear();
            ArrayList labels = new ArrayList();

            for(int i = 0; i < size; ++i) {
               options.add(resp.options.get(i));
               labels.add(((OptionItem)resp.options.get(i)).label);
            }

            final ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.actionView), R.layout.simplespinner_item, (String[])labels.toArray(new String[0]));
            adapter.setDropDownViewResource(R.layout.simplespinner_item);
            // Only the adapter swap is posted; the options list has already been changed on this
            // thread.
            this.actionView.rootView.post(new Runnable() {
               public void run() {
                  spinner.setAdapter(adapter);
               }
            });
         }
      } catch (Exception ex) {
         // Any exception, network or parsing errors included, becomes a long toast of its message.
         this.actionView.rootView.post(new ShowErrorRunnable(this, ex));
      }

   }

   public final void onNothingSelected(AdapterView parent) {
   }
}

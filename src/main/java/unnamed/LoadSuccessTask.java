package unnamed;

import com.valrador.client2783702.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted to the UI handler when a page comes back with a failed status, so the result is shown
 * on the UI thread.
 */
final class LoadSuccessTask implements Runnable {
    private DataLoadTask owner;

    private ActionDialogInfo result;
    private String text;

    LoadSuccessTask(DataLoadTask task, ActionDialogInfo pageResult, String string) {
        this.owner = task;
        this.result = pageResult;
        this.text = string;
    }

    public final void run() {

        owner.view.showPageResult(CListGridImgTxtView.getActivity(owner.view), result);
        ArrayList<HashMap<String, String>> chatinfolist = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> chatinfomap = new HashMap<String, String>();
        chatinfomap.put("text", text);
        chatinfolist.add(chatinfomap);


    }
}

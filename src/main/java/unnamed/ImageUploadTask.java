/*
 * Uploads one selected picture of the evaluation page in the background. The constructor marks the
 * picture as not failed and at progress 0. uploadImage builds the file part and request, then
 * calls UploadClient.upload with the page's handler, adapter and picture. onPostExecute records
 * the result and sets progress to 100. A thrown error instead posts UploadFailRunnable, which
 * marks the picture failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask
{
    /**
     * Set only when the upload call returns, so it stays null after an exception and onPostExecute
     * then does nothing.
     */
    private UploadResult result;
    final WeShopEvaluationView view;
    /**
     * Index into the picture adapter; package-visible so UploadFailRunnable can mark the same
     * picture.
     */
    int index;

    protected final Object doInBackground(Object aobj[])
    {
        return uploadImage();
    }

    /**
     * Runs on the UI thread. It records a result that came and marks the picture as complete at
     * 100 percent.
     */
    protected final void onPostExecute(Object obj)
    {
        UploadResult uploadresult = (UploadResult)obj;
        if(uploadresult == null)
            return;
        WeShopEvaluationView.getUploadResults(view).add(uploadresult);
        WeShopEvaluationView.getPicAdapter(view).getPic(index).progress = 100;
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }

    public ImageUploadTask(WeShopEvaluationView weshopevaluationview, int i)
    {
        super();
        view = weshopevaluationview;
        index = i;
        // Runs on the thread that creates the task, resetting the picture's state and redrawing
        // before any work starts.
        WeShopEvaluationView.getPicAdapter(weshopevaluationview).getPic(index).failed = 0;
        WeShopEvaluationView.getPicAdapter(weshopevaluationview).getPic(index).progress = 0;
        WeShopEvaluationView.getPicAdapter(weshopevaluationview).notifyDataSetChanged();
    }



    private UploadResult uploadImage()
    {
        byte[] bytes;
        try
        {
            bytes = null;
            // Only pictures with sourceType 1 are read from a file and turned into PNG bytes; for
            // any other type the part is built with null bytes.
            if(WeShopEvaluationView.getPicAdapter(view).getPic(index).sourceType == 1)
            {
                Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(view, WeShopEvaluationView.getPicAdapter(view).getPic(index).source));
                bytes = AppUtils.bitmapToPngBytes(bitmap, false);
            }
            // The part carries the fixed name Camera.jpg and the type image/jpeg, with the
            // picture's source turned into a string.
            FilePart filepart = new FilePart("Camera.jpg", bytes, (new StringBuilder()).append(WeShopEvaluationView.getPicAdapter(view).getPic(index).source).toString(), "image/jpeg");
            BaseActivity baseactivity = WeShopEvaluationView.getActivity(view);
            FilePart afilepart[] = {
                filepart
            };
            Handler handler = WeShopEvaluationView.getHandler(view);
            WeShopEvaluationAdapter weshopevaluationadapter = WeShopEvaluationView.getPicAdapter(view);
            SelectedPic selectedpic = WeShopEvaluationView.getPicAdapter(view).getPic(index);
            // The endpoint suffix is the response format. The query always carries itemId=0 and
            // picType=2, followed by the common params.
            String s = (new StringBuilder()).append(RequestUrlBuilder.resolveApiUrl(baseactivity, "")).append("/api/PicUpload.").append(RequestUrlBuilder.responseFormat).toString();
            String s1 = (new StringBuilder()).append("itemId=0&picType=2").append(RequestUrlBuilder.buildQueryString(baseactivity)).toString();
            result = new UploadResult(UploadClient.upload(baseactivity, s, s1, afilepart, handler, weshopevaluationadapter, selectedpic));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            WeShopEvaluationView.getHandler(view).post(new UploadFailRunnable(this));
        }
        return result;
    }
}

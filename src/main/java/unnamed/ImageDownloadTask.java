/*
 * Saves a remote image to external storage in the background. The constructor checks whether
 * external storage is mounted, creates the download folder, names the target file with
 * AppUtils.md5Hex of the image URL and shows a toast. doInBackground then fetches the image
 * through the server's image endpoint into that path. onPostExecute reports the saved location on
 * the UI thread. The succeeded flag is set only after downloadToFile returns, and it carries the
 * outcome from the worker thread to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

import java.io.File;
import java.net.URLEncoder;

/**
 * 图片下载 Task 类
 * 
 *
 */
public final class ImageDownloadTask extends AsyncTask<Object, Void, Object> {
    private Context context;
    private String filePath;
    private boolean succeeded = false;
    private String url;
    private String result;

    public ImageDownloadTask(Context context, String imageUrl) {
        this.context = context;
        this.url = imageUrl;

        // The constructor shows toasts, so the task must be created on a thread with a Looper,
        // normally the UI thread.
        boolean sdcard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

        // 如果有外置SD card
        if (sdcard) {
            // 创建路径
            new File(Environment.getExternalStorageDirectory(), "Downlaods").mkdirs();
            // 指定图片下载目录
            filePath = Environment.getExternalStorageDirectory() + "/Downlaods/"
                    + AppUtils.md5Hex(imageUrl);
            Toast.makeText(context, context.getString(R.string.ready2save),
                    Toast.LENGTH_LONG).show();
        } else {
            // 提示找不到外置SD
            Toast.makeText(context, context.getString(R.string.errorstring8),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            // The original image URL is URL-encoded into the U parameter with ShowOrg=1. The
            // string returned by downloadToFile is kept in result for the success toast.
            result = HttpClient.downloadToFile(
                    this.context,
                    RequestUrlBuilder.resolveApiUrl(this.context, "") + "/utility/ImageShow.ashx?ShowOrg=1&U="
                            + URLEncoder.encode(this.url, "UTF-8")
                            + RequestUrlBuilder.buildQueryString(this.context),
                    this.filePath);
            this.succeeded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.succeeded;
    }

    @Override
    protected final void onPostExecute(Object aboolean) {
        if (this.succeeded == true) {
            Toast.makeText(
                    this.context,
                    this.context.getString(R.string.messagestring3) + "："
                            + this.result, Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(aboolean);
    }
}

/*
 * Loads the popup ad image off the UI thread and shows it in the given ImageView. doInBackground
 * takes the image URL as its first String argument and returns a Bitmap. The bitmap comes from a
 * per-URL PNG file in app-private storage, or it is downloaded, scaled and saved to that file.
 * onPostExecute then sets the image, adds a click handler when the activity's ad type is 0 and
 * marks the ad shown. It counts down the activity's latch whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valrador.client2783702.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask
{
	final HtmlModeActivity activity;
	/**
	 * The ad's action items; AdImageClickListener uses only the first one.
	 */
	ArrayList items;
	
	private Context context;
	private ImageView imageView;

	 @Override
	 protected final Object doInBackground(Object[] args0) {
		 
	    	return loadIcon((String[])args0);
	    }
	  
	    @Override
	    protected final void onPostExecute(Object args0)
	    {
	    	Bitmap result = (Bitmap) args0;
	    	if (result != null)
	    	{
	    		imageView.setImageBitmap(result);
	    		if (activity.adInfo.adType == 0)
	    			imageView.setOnClickListener(new AdImageClickListener(this));
	    		HtmlModeActivity.setAdShown(activity, true);
	    	} 
	    	// This is counted down even when the result is null, so the thread waiting in
	    	// AdPopupRunnable is released when the load fails too.
	    	HtmlModeActivity.getLatch().countDown();
	    }
	    
	    public AdImageLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
	    {
	    	this.activity = activity;
	    	this.context = context;
	    	this.imageView = imageView;
	    	this.items = items;
	    }
	    
	    private Bitmap loadIcon(String... params) {
	    	
	    	Bitmap bmp = null;
	    	
	        try 
	        {
	                String imageUrl = params[0];
	                // The cache file name is keyed on AppUtils.md5Hex of the URL, so each distinct
	                // URL maps to one stored file.
	                String filePath = "ZHUI_ICONCACHE_" + AppUtils.md5Hex(imageUrl) + ".png";
	                if (activity.getFileStreamPath(filePath).exists()) 
	                        bmp = BitmapFactory.decodeFile(activity.getFileStreamPath(filePath).getAbsolutePath());
	                else 
	                {
	                        Bitmap bitmap = HttpClient.downloadBitmap(context, imageUrl);
	                        int bHeight = bitmap.getHeight();
	                        int bWidth = bitmap.getWidth();
	                        // The width is 60% of the display width and the height keeps the
	                        // aspect ratio, in integer arithmetic: a 400x200 bitmap on a 1080-px
	                        // display becomes 648x324.
	                        int dWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60/100;
                        	int dHeight = bHeight * dWidth / bWidth;

	                        bmp = Bitmap.createScaledBitmap(bitmap, dWidth, dHeight, true);
	                        bitmap.recycle();

	                        FileOutputStream stream = activity.openFileOutput(filePath, Context.MODE_PRIVATE);
	                        bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);
	                        stream.close();
	                }
	        } 
	        catch (Exception e) 
	        {
	            // A failure before scaling leaves bmp null, which onPostExecute treats as no ad; a
	            // failure only while saving still returns the scaled bitmap.
	            e.printStackTrace();
	        }
	        
	        return bmp;
	    }
}

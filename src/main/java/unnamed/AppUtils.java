/*
 * Holds stateless static helpers for hashing, number and money formatting, bitmap and drawable
 * conversion, dp-to-pixel arithmetic, resource id lookup by name and a login gate. It also makes
 * two API calls that build GET URLs from RequestUrlBuilder's base address, response format and
 * common query string. Each call sends its URL through HttpClient.request and wraps the raw
 * response in a result object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.MyApplication;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;

public final class AppUtils {

    static {
        String[] taobaoDomains =
                {".taobao.com", ".tmall.com", ".alipay.com", ".etao.com"};
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, two per byte, high nibble first; a
     * byte 0xAB gives "ab". Masking with 0xF0 before shifting keeps negative bytes in the range 0
     * to 15. Any exception, including null input, yields "".
     */
    public static String md5Hex(String input) {
        String str = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes("US-ASCII"));
            byte[] bytes = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; ; i++) {
                if (i >= bytes.length)
                    return buffer.toString();
                buffer.append(Character.forDigit((0xF0 & bytes[i]) >> 4, 16));
                buffer.append(Character.forDigit(0xF & bytes[i], 16));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取每3位逗号分隔处理的数
     */
    public static String addThousandsSeparators(String strnum) {
        // Groups characters from the right end in threes. For "1234567": the loop emits ",567"
        // then ",234,567", stops at offset 1, and the leftover "1" gives "1,234,567". Three or
        // fewer characters come back unchanged, and "" returns "".
        int exlen = 3;
        int offset = strnum.length();
        String exstr = "";
        while (offset - exlen > 0) {
            exstr = "," + strnum.substring(offset - exlen, offset) + exstr;
            offset = offset - exlen;
        }
        if (offset > 0) {
            exstr = strnum.substring(0, offset) + exstr;
        }
        return exstr;
    }

    /**
     * 图片灰度化处理
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Bitmap bmpGrayscale = null;
        try {
            bmpGrayscale = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError error) {
            bmpGrayscale = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
        }
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all colour. Alpha 120 then draws the grey image only partly opaque
        // onto the new transparent bitmap, so the result is faded as well as grey. The source
        // bitmap is left untouched.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        paint.setAlpha(120);
        c.drawBitmap(bitmap, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * Drawable转换成一个Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        try {
            // Uses ARGB_8888 whenever the drawable may have transparency, and the smaller RGB_565
            // only for opaque drawables. If allocation itself runs out of memory, bitmap stays
            // null and null is returned.
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        } catch (OutOfMemoryError error) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return bitmap;
    }

    /**
     * bitmap转换成drawable
     */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /**
     * 获取屏幕宽度(dp)
     */
    public static int getScreenWidthDp(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        // Truncates pixels divided by density; 1080 px at density 3.0 gives 360.
        return (int) (dm.widthPixels / dm.density);
    }

    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dip at
        // density 1.5 is 4.5, which gives 5.
        return (int) (dip * density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Scales dip by width/320 with the width capped at 320, using integer division. For example,
     * dip 10 at width 240 gives 7, and at width 480 gives 10.
     */
    public static int scaleByWidth(int dip, int width, boolean upDefault) {
        if (width > 320) {
            return dip * 320 / 320;
        }
        return dip * width / 320;
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean isRecycled) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Compression finishes before the
        // optional recycle, so the bytes are already captured when the bitmap is freed.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (isRecycled)
            bitmap.recycle();
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 确保用户为登录状态
     */
    public static boolean ensureLoggedIn(Context activity) {
        // When logged out, this opens BaseActivity for result with type 200001 and returns false,
        // so callers should stop their own work on false. The context must really be an Activity,
        // or the cast throws ClassCastException.
        if (!MyApplication.isLoggedIn) {
            Intent intent = new Intent(activity, BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200001;
            intent.putExtra("ActionItem", actionItem);
            ((Activity) activity).startActivityForResult(intent, 60234);
            return false;
        }

        return true;
    }

    /**
     * 获取布局id
     */
    public static int getLayoutId(Context activity, String idStr) {
        // getIdentifier returns 0 when no resource of that name and type exists in this package,
        // and the same holds for the two lookups below.
        return activity.getResources().getIdentifier(idStr, "layout", activity.getPackageName());
    }

    /**
     * 获取图片id
     */
    public static int getDrawableId(Context activity, String idStr) {
        return activity.getResources().getIdentifier(idStr, "drawable", activity.getPackageName());
    }

    /**
     * 获取view id
     */
    public static int getViewId(Context activity, String idStr) {
        return activity.getResources().getIdentifier(idStr, "id", activity.getPackageName());
    }

    public static String formatMoney(double mency) {
        // Always gives two decimals, so 3.5 becomes "3.50". Formatting uses the default locale,
        // which may choose a comma as the decimal mark.
        return String.format("%.2f", mency);
    }

    /** Saves an edited receiver address (/weshop/user/WsReceiverEdit), the one with info's receiverId. */
    public static PageResult updateAddress(Context context, ReceiverInfo info) throws Exception {
        // Free-text fields are URL-encoded as UTF-8, while codes, phone parts and the default flag
        // are appended as they are. The common query string from RequestUrlBuilder comes last.
        String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/user/WsReceiverEdit." + RequestUrlBuilder.responseFormat
                + "?ReceiverID=" + info.receiverId
                + "&Province=" + info.provinceCode
                + "&City=" + info.cityCode
                + "&District=" + info.districtCode
                + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8")
                + "&address=" + URLEncoder.encode(info.address, "UTF-8")
                + "&receiverName=" + URLEncoder.encode(info.receiverName, "UTF-8")
                + "&mobileNumber=" + URLEncoder.encode(info.mobile, "UTF-8")
                + "&areaCode=" + info.areaCode
                + "&phoneNumber=" + info.phoneNumber
                + "&phoneExt=" + info.phoneExt
                + "&IsDefault=" + info.isDefault
                + RequestUrlBuilder.buildQueryString(context);
        return new PageResult(HttpClient.request(context, url, 0, true, false));
    }

    /** The places under the place parentId of the city list (/weshop/user/WsCityList); 1 is the country, whose places are the provinces. */
    public static CityListResult loadCityList(Context context, int parentId) throws Exception {
        // parentId is an int, so it needs no encoding.
        String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/user/WsCityList." + RequestUrlBuilder.responseFormat
                + "?ParentID=" + parentId + RequestUrlBuilder.buildQueryString(context);
        return new CityListResult(HttpClient.request(context, url, 0, true, false));
    }
}

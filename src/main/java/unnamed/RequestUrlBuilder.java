package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;

public final class RequestUrlBuilder {
	
	public static ArrayList cachedEntries = null;
	
	/** 用户登录加密串 */
	public static String encryptUserInfo = "";

	/** 请求返回数据格式 */
	public static String responseFormat = "json";
	
	private static int gzipFlag = 1;
	
	public static String latLon = null;	//全局保存的经纬度坐标

	/**
	 * 获取Api URL
	 */
	public static String resolveApiUrl(Context ctx, String url) {
		String apiURL = url;
		// An empty url falls back to the ApiURL resource, then to the fixed host. A null url
		// throws.
		if (apiURL.equals("")) {
			apiURL = ctx.getString(R.string.ApiURL);
			if(apiURL.equals("")){
				apiURL = "http://api.appbuilder.example";
     			}
		}
		return apiURL;
	}

	/**
	 * 生成请求参数
	 */
	public static String buildQueryString(Context ctx) {
		// The result starts with "&", so it is appended to a query that already exists.
		String sb = "";		
		String SoftId = ctx.getString(R.string.SoftID);
		String CorpId = ctx.getString(R.string.CorpID);
		String BZId = ctx.getString(R.string.BZID);
		String MID = ctx.getString(R.string.MID);
		String SoftVersion = ctx.getString(R.string.softversion);
		String UID = ctx.getString(R.string.UID);
		String SCID = ctx.getString(R.string.SCID);
		String PlusStr = ctx.getString(R.string.PlusStr);//扩展字符串
		String SoftBuild = ctx.getString(R.string.softbuild);
		String HL = ctx.getString(R.string.HL);
		String WX = ctx.getString(R.string.WX);
		String AppPackageName=ctx.getString(R.string.AppPackageName);
		// Read from the "login" preferences only while the cached value is empty.
		if (encryptUserInfo.equals("")) {
			SharedPreferences loginstr = ctx.getSharedPreferences("login",Context.MODE_PRIVATE);
			encryptUserInfo = loginstr.getString("loginstr", "");
		}

		// PlusStr goes in raw, so it must carry its own separators. A null latLon or signature is
		// sent as "null".
		sb += "&ability=11111111111&gzip=" + gzipFlag + "&Version=2.2" + "&SoftVersion=" + SoftVersion + "&MID=" + MID
				+ "&UID=" + UID + "&SoftBuild=" + SoftBuild + "&SoftID=" + SoftId + "&EncryptUserInfo=" + encryptUserInfo
				+ PlusStr + buildPhoneInfo(ctx)
				+ "&CType=1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902&HL=" + HL + "&LatLon=" + latLon
				+"&HasWX=" + WX + "&AppSign="+getAppSignature(AppPackageName,ctx);
		// Only one of corpid, BZID and SCID is sent; the first non-empty one wins.
		if (!CorpId.equals("")) {
			sb += "&corpid=" + CorpId;
		} else if (!BZId.equals("")) {
			sb += "&BZID=" + BZId;
		} else if (!SCID.equals("")) {
			sb += "&SCID=" + SCID;
		}
		return sb;
	}

	/**
	 * 获取手机状态
	 * 
	 * @param ctx 上下文句柄
	 */
	private static String buildPhoneInfo(Context ctx) {
		// Any failure yields an empty string. A null IMSI or IMEI is left out.
		try {
			String sb = "";
			TelephonyManager tele = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tele.getDeviceId();
			String imsi = tele.getSubscriberId();
			if (imsi != null) {
				sb += "&imsi=" + imsi;
			}
			if (imei != null) {
				sb += "&imei=" + imei;
			}
			//IP地址 
			try {
				// Sets the proxy host as a side effect. Its own catch keeps the ids if this step
				// fails.
				int network = tele.getNetworkType();
				if (network == TelephonyManager.NETWORK_TYPE_UMTS) {    
		        	HttpClient.proxyHost = ("10.0.0.172");    
				}else if (network == TelephonyManager.NETWORK_TYPE_GPRS) {   
		        	HttpClient.proxyHost = ("10.0.0.172");    
		    	}else if (network == TelephonyManager.NETWORK_TYPE_EDGE) {   
		        	HttpClient.proxyHost = ("10.0.0.172");    
		    	}else {     
		    		HttpClient.proxyHost = ("10.0.0.200");    
		    	}   
			} catch (Exception ex) {
			}
			return sb;
		} catch (Exception ex) {
			return "";
		}
	}
	/**
	 * 得到应用签名
	 */
	private static String getAppSignature(String AppPackageName,Context context) {
		PackageManager pm = context.getPackageManager();
		StringBuilder builder = new StringBuilder();
		Signature[] signs = null;
		String signature = null;
		try {
			// All signatures are concatenated, then hashed. An unknown package yields null.
			PackageInfo packageInfo = pm.getPackageInfo(AppPackageName, PackageManager.GET_SIGNATURES);
			signs = packageInfo.signatures;
			for (Signature sig : signs) {
				builder.append(sig.toCharsString());
			}
			signature = AppUtils.md5Hex(builder.toString());
		} catch (PackageManager.NameNotFoundException e) {	
			e.printStackTrace();
		}
		return signature;
	}
}

package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The start-up ad from the app's config ("StartupAd"): a picture shown over the first screen at
 * most once per interval, hidden by itself after a delay; with ad type 0 a tap on the picture
 * opens the first of its action items.
 */
public final class StartupAd implements Serializable {
	public int intervalMinutes;
	public int delayMillis;
	public int backgroundColor;
	/** A touch on the ad closes it at once. */
	public boolean clickable;
	/** 0: a picture that opens its item, 1: a picture only. */
	public int adType;
	public String imageUrl = "";
	public ArrayList adItems = new ArrayList();

	public StartupAd(JSONObject json) throws JSONException {
		intervalMinutes = json.optInt("IntervalMinutes");
		delayMillis = json.optInt("DelayMillis", 3000);
		backgroundColor = (int) Long.parseLong(json.optString("BackgroundColor", "FF000000"), 16);
		clickable = json.optInt("Clickable") == 1;
		adType = json.optInt("AdType");
		imageUrl = json.optString("ImageUrl");
		JSONArray items = json.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++) {
			adItems.add(new ActionItem(items.getJSONObject(i)));
		}
	}
}

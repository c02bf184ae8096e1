package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place of the city list (/weshop/user/WsCityList): a province, city or district, with its code
 * and name. The picked ones travel back as the parcelable list "preCity".
 */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
	}

	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}

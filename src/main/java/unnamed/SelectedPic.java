package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen for upload: where it comes from (sourceType 1: a file, source its path or
 * content address) and its upload state (progress 0 to 100, failed 1 after a failed upload). The
 * album picker's picks name a picture of the device's media store instead: id, type 1, status 0.
 */
public final class SelectedPic implements Parcelable {
	public int sourceType;
	public String source;
	public int progress;
	public int failed;
	public String id;
	public int type;
	public int status;

	public SelectedPic() {
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(sourceType);
		out.writeString(source);
		out.writeInt(progress);
		out.writeInt(failed);
		out.writeString(id);
		out.writeInt(type);
		out.writeInt(status);
	}

	public static final Parcelable.Creator<SelectedPic> CREATOR = new Parcelable.Creator<SelectedPic>() {
		public SelectedPic createFromParcel(Parcel in) {
			SelectedPic pic = new SelectedPic();
			pic.sourceType = in.readInt();
			pic.source = in.readString();
			pic.progress = in.readInt();
			pic.failed = in.readInt();
			pic.id = in.readString();
			pic.type = in.readInt();
			pic.status = in.readInt();
			return pic;
		}

		public SelectedPic[] newArray(int size) {
			return new SelectedPic[size];
		}
	};
}

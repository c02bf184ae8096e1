package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One receiver address of the user (an entry of /weshop/user/WsReceiverList): who receives an
 * order, where (province, city and district codes and names, the street, the postcode) and
 * whether it is the default one. It travels between screens as the extra "ReceiverInfo".
 */
public final class ReceiverInfo implements Serializable {
	public int receiverId;
	public String receiverName = "";
	public String mobile = "";
	public int provinceCode;
	public int cityCode;
	public int districtCode;
	public String provinceName = "";
	public String cityName = "";
	public String districtName = "";
	/** The street address. */
	public String address = "";
	/** Province, city, district and street, as shown. */
	public String fullAddress = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		receiverId = json.optInt("ReceiverID");
		receiverName = json.optString("ReceiverName");
		mobile = json.optString("MobileNumber");
		provinceCode = json.optInt("Province");
		cityCode = json.optInt("City");
		districtCode = json.optInt("District");
		provinceName = json.optString("ProvinceName");
		cityName = json.optString("CityName");
		districtName = json.optString("DistrictName");
		address = json.optString("Address");
		fullAddress = json.optString("FullAddress");
		postCode = json.optString("PostCode");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
		isDefault = json.optInt("IsDefault") == 1;
	}
}

package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads the wallet's answer, "resultStatus={9000};memo={…};result={…}", and checks the signature
 * of its result ("…&sign_type=\"RSA\"&sign=\"…\"", the part before "&sign_type" being signed).
 */
public final class ResultParser {
	private String result;

	public ResultParser(String answer) {
		result = field(answer, "result");
	}

	/** 0: no signed result to check; 1: the signature doesn't match publicKey; 2: it does. */
	public int verifySign(String publicKey) {
		int i = result == null ? -1 : result.indexOf("&sign_type=");
		int s = result == null ? -1 : result.indexOf("&sign=\"");
		if (i < 0 || s < 0 || publicKey == null || publicKey.length() == 0) {
			return 0;
		}
		try {
			String sign = result.substring(s + 7, result.indexOf('"', s + 7));
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature check = Signature.getInstance("SHA1WithRSA");
			check.initVerify(key);
			check.update(result.substring(0, i).getBytes("UTF-8"));
			return check.verify(Base64.decode(sign, Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
	}

	private static String field(String answer, String name) {
		int i = answer.indexOf(name + "={");
		if (i < 0) {
			return null;
		}
		i += name.length() + 2;
		return answer.substring(i, answer.lastIndexOf('}') > i ? answer.lastIndexOf('}') : answer.length());
	}
}

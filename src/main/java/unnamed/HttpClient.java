package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Fetches the app's backend over HTTP. Answers are read as UTF-8 text for the response classes to
 * parse.
 */
public final class HttpClient {

	/** The carrier's WAP proxy, set by RequestUrlBuilder from the network type. */
	public static String proxyHost = null;

	private static final int DEFAULT_TIMEOUT = 20000;

	/**
	 * GETs url and returns the answer's text. The timeout (ms) applies only when useTimeout is set
	 * and it is above zero; gzip asks the server for a compressed answer.
	 */
	public static String request(Context context, String url, int timeout, boolean useTimeout, boolean gzip) throws IOException {
		return post(context, url, null, timeout, useTimeout, gzip);
	}

	/**
	 * As request, POSTing form (url-encoded pairs) when it is not null: a password goes there, out of
	 * the address that servers, proxies and this log keep.
	 */
	public static String post(Context context, String url, String form, int timeout, boolean useTimeout, boolean gzip) throws IOException {
		HttpURLConnection conn = open(url, useTimeout && timeout > 0 ? timeout : DEFAULT_TIMEOUT, gzip, form);
		try {
			InputStream in = conn.getInputStream();
			if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
				in = new GZIPInputStream(in);
			}
			return new String(readAll(in), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/** GETs a picture; null when it can't be had or decoded. */
	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		HttpURLConnection conn = open(url, DEFAULT_TIMEOUT, false, null);
		try {
			byte[] bytes = readAll(conn.getInputStream());
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} finally {
			conn.disconnect();
		}
	}

	/** GETs url into the file at path and returns that path. */
	public static String downloadToFile(Context context, String url, String path) throws IOException {
		HttpURLConnection conn = open(url, DEFAULT_TIMEOUT, false, null);
		try {
			FileOutputStream out = new FileOutputStream(path);
			try {
				out.write(readAll(conn.getInputStream()));
			} finally {
				out.close();
			}
			return path;
		} finally {
			conn.disconnect();
		}
	}

	private static HttpURLConnection open(String url, int timeout, boolean gzip, String form) throws IOException {
		ImageUtils.log("HttpClient", url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		if (gzip) {
			conn.setRequestProperty("Accept-Encoding", "gzip");
		}
		if (form != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			int code = conn.getResponseCode();
			conn.disconnect();
			// the address without its query, which carries the user's EncryptUserInfo and AppSign
			throw new IOException("HTTP " + code + ": " + url.split("\\?")[0]);
		}
		return conn;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}

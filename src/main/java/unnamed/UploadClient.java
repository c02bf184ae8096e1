/*
 * Builds the whole multipart body in memory first, one part per FilePart with its name, file name
 * and content type, so its exact length is known and the request can stream with a fixed length.
 * The body goes out in 8192-byte chunks, and the picture's progress is updated after each chunk.
 * The reply is read only after a 200 status and decoded as UTF-8, and the connection is
 * disconnected in every case, also when an IOException leaves the method.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs files as multipart/form-data to url + "?" + query and returns the answer's text. The
 * picture's progress (0 to 100), when a picture is given, is set as the bytes go out, and the
 * adapter that shows it is told through the handler.
 */
public final class UploadClient {

	public static String upload(Context context, String url, String query, FilePart[] parts, Handler handler,
			final WeShopEvaluationAdapter adapter, final SelectedPic pic) throws IOException {
		// Multipart needs a boundary that does not occur in any part's data; this one is built
		// from the current time in milliseconds.
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (FilePart part : parts) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name + "\"; filename=\""
					+ part.fileName + "\"\r\nContent-Type: " + part.contentType + "\r\n\r\n").getBytes("UTF-8"));
			body.write(part.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] bytes = body.toByteArray();

		ImageUtils.log("UploadClient", url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + query).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			for (int off = 0; off < bytes.length; off += 8192) {
				out.write(bytes, off, Math.min(8192, bytes.length - off));
				if (pic == null) {
					continue;
				}
				// Progress is the share of bytes sent so far, computed in long so a large body
				// cannot overflow int: for 20000 bytes the chunks give 99*8192/20000 = 40, then
				// 81, then 99.
				pic.progress = (int) (99L * Math.min(bytes.length, off + 8192) / bytes.length);
				handler.post(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + ": " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return new String(answer.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}

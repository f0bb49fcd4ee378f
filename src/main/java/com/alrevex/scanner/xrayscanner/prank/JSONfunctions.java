/*
 * Fetches a URL with a blocking HTTP GET and returns the body as text. Any IOException becomes an
 * empty string, so callers test for emptiness instead of catching, and the connection is
 * disconnected on both paths.
 */
package com.alrevex.scanner.xrayscanner.prank;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JSONfunctions {

	/** HTTP GET of the URL; the body, or an empty string when the request fails. */
	public static String getJSONfromURL(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			// Decoding the whole buffer at once keeps a multibyte UTF-8 character that was split
			// across two reads intact.
			return body.toString("UTF-8");
		} catch (IOException e) {
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}

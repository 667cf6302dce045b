/*
 * Fetches a URL with GET and returns its body decoded as UTF-8, or null on any failure; JSONParser
 * reuses readBody to read the answers to its own requests.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the body of a GET request.
 */
public class HttpHandler {

    /**
     * Returns the body at reqUrl, or null when the request fails.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            return readBody(conn);
        } catch (Exception e) {
            Log.e("TAG", "Exception: " + e);
        }
        return null;
    }

    /**
     * The finally disconnects whether reading succeeds or throws.
     */
    static String readBody(HttpURLConnection conn) throws Exception {
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until -1 marks end of stream, writing only the n bytes each
            // read filled.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}

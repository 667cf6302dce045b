package zaltelor.swaminarayan.ringtones.kirtan;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends an HTTP request and parses its answer as a JSON object.
 */
public class JSONParser {

    /**
     * Sends params as the query string for GET, else as a form body. Returns null when the
     * request or the parse fails.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair param : params) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getName(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            boolean get = method.equals("GET");
            if (get && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            if (!get) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            }
            return new JSONObject(HttpHandler.readBody(conn));
        } catch (Exception e) {
            Log.e("JSON Parser", "Error: " + e);
        }
        return null;
    }
}

package app.data;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the PIN-code web service. Its address is a setting: the system property
 * "pincode.service.url", else the baseUrl field.
 */
public final class ApiClient {
    public static String baseUrl = System.getProperty("pincode.service.url", "http://localhost:8765/");

    /**
     * GETs baseUrl + path and returns the answer as a JSON object, or null on any failure.
     */
    public static JSONObject fetchJson(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}

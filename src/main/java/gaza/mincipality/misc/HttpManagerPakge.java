package gaza.mincipality.misc;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a RequestPackage with its method; a POST carries the parameters form-encoded in UTF-8. Returns the body of the answer, or null when the request fails.
 */
public class HttpManagerPakge {

    public static String getData(RequestPackage p) {
        try {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.getParams().entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                String value = e.getValue() == null ? "" : e.getValue();
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection con = (HttpURLConnection) new URL(p.getUri()).openConnection();
            con.setRequestMethod(p.getMethod());
            if (p.getMethod().equals("POST")) {
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = con.getOutputStream();
                out.write(sb.toString().getBytes("UTF-8"));
                out.close();
            }
            return HttpManager.read(con);
        } catch (Exception e) {
            return null;
        }
    }
}

package gaza.mincipality.misc;

import java.net.HttpURLConnection;
import java.net.URL;

import gaza.mincipality.home;

/**
 * GET of a URL of the municipality's services, sending the logged-in user's API token.
 * Returns the body as a String, or null when the request fails.
 */
public class HttpManagerAuth {

    public static String getData(String uri) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(uri).openConnection();
            if (home.ApiToken != null && !home.ApiToken.equals("")) {
                con.setRequestProperty("Authorization", "Bearer " + home.ApiToken);
            }
            return HttpManager.read(con);
        } catch (Exception e) {
            return null;
        }
    }
}

package gaza.mincipality.misc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to send with HttpManagerPakge: its method, URL and form parameters.
 */
public class RequestPackage {

    private String method = "GET";
    private String uri;
    private Map<String, String> params = new LinkedHashMap<String, String>();

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }
}

/* Stand-in for Apache Cordova 3 (org.apache.cordova): the web view's preferences. */
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

/** Named settings of a Cordova web view (e.g. "loglevel"). */
public class CordovaPreferences {
    private final Map<String, String> prefs = new HashMap<String, String>();

    public void set(String name, String value) {
        prefs.put(name.toLowerCase(), value);
    }
}

/* Stand-in for Apache Cordova 3 (org.apache.cordova): URL patterns a web view allows. */
package org.apache.cordova;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * URL patterns: "*" allows every URL, "tel:*" every URL starting "tel:", and so on ("*" matches
 * any text).
 */
public class Whitelist {
    private final List<Pattern> patterns = new ArrayList<Pattern>();

    public void addWhiteListEntry(String origin, boolean subdomains) {
        StringBuilder regex = new StringBuilder();
        String[] parts = origin.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append(".*");
            }
            regex.append(Pattern.quote(parts[i]));
        }
        patterns.add(Pattern.compile(regex.toString()));
    }

    public boolean isUrlWhiteListed(String url) {
        for (Pattern pattern : patterns) {
            if (pattern.matcher(url).matches()) {
                return true;
            }
        }
        return false;
    }
}

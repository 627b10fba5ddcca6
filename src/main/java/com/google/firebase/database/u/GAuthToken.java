/*
 * Parses text of the form gauth| followed by a JSON object into a holder of that object's token
 * string and auth map. The constructor sets the fields once, and the getters return them as
 * stored.
 */
package com.google.firebase.database.u;

import java.io.IOException;
import java.util.Map;

public class GAuthToken {
    private final String token;
    private final Map<String, Object> auth;

    public GAuthToken(String token, Map<String, Object> auth) {
        this.token = token;
        this.auth = auth;
    }

    public static GAuthToken parse(String s) {
        // Without the exact prefix the result is null rather than an exception. A null input
        // throws NullPointerException here.
        if (!s.startsWith("gauth|")) {
            return null;
        } else {
            // The prefix is six characters long, so gauth|{} leaves {} to parse.
            String jsonEncoded = s.substring("gauth|".length());

            try {
                Map<String, Object> m = JsonMapper.parseJson(jsonEncoded);
                String token = (String)m.get("token");
                Map<String, Object> auth = (Map)m.get("auth");
                return new GAuthToken(token, auth);
            } catch (IOException e) {
                // An IOException from JsonMapper.parseJson is rethrown unchecked, so callers of
                // parse never handle a checked exception.
                throw new RuntimeException("Failed to parse gauth token", e);
            }
        }
    }

    public String getToken() {
        return this.token;
    }

    public Map<String, Object> getAuth() {
        return this.auth;
    }
}

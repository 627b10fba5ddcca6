/*
 * Turns JSON object text into plain Java collections. parseJson builds an org.json JSONObject and
 * hands it to toMap, which sends every value through toValue; toValue calls back into toMap for
 * nested objects, so the conversion recurses to any depth. Any JSONException on the way is
 * rethrown as an IOException.
 */
package com.google.firebase.database.u;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON helper for GAuthToken: turns JSON object text into a Map, with nested objects as Maps,
 * arrays as Lists and JSON null as null.
 */
public class JsonMapper {

    public static Map<String, Object> parseJson(String json) throws IOException {
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // such as "not json" or "[1]".
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        // The result is a HashMap, so key order from the text is not kept.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // Strings, numbers and booleans come back as org.json produced them; only JSONObject.NULL
        // is replaced.
        return value == JSONObject.NULL ? null : value;
    }
}

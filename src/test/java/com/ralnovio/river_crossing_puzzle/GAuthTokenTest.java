/*
 * Checks GAuthToken.parse. Only text starting with the "gauth|" prefix is read, and token and auth
 * come from the JSON after it. Bad JSON after the prefix throws a RuntimeException with a fixed
 * message.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.*;

import com.google.firebase.database.u.GAuthToken;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class GAuthTokenTest {

    @Test
    public void parseReadsPrefixedJsonOnly() {
        GAuthToken t = GAuthToken.parse("gauth|{\"token\":\"abc\",\"auth\":{\"uid\":\"u1\",\"n\":2,\"l\":[1,null]}}");
        assertEquals("abc", t.getToken());
        // Map.of compares by content, so map order does not matter; Arrays.asList is used because
        // List.of rejects null.
        assertEquals(Map.of("uid", "u1", "n", 2, "l", Arrays.asList(1, null)), t.getAuth());

        assertNull(GAuthToken.parse("{\"token\":\"abc\"}"));
        t = GAuthToken.parse("gauth|{\"auth\":{}}");
        assertNull(t.getToken());
        assertEquals(Map.of(), t.getAuth());
        // A missing auth gives null, whereas an empty auth object gives an empty map.
        assertNull(GAuthToken.parse("gauth|{\"token\":\"abc\"}").getAuth());
        try {
            GAuthToken.parse("gauth|not json");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Failed to parse gauth token", e.getMessage());
        }
    }
}

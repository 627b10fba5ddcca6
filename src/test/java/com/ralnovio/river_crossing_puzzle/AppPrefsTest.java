/*
 * Checks, under Robolectric, what AppPrefs returns for a key that was never written.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void missingKeysGiveDefaults() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        assertEquals(0, prefs.getInt("k"));
        assertEquals(0L, prefs.getLong("k"));
        assertEquals("", prefs.getString("k"));
        assertFalse(prefs.getBoolean("k"));
        // getIntOrMinusOne tells a missing key (-1) apart from a stored 0, which getInt reports
        // the same way.
        assertEquals(-1, prefs.getIntOrMinusOne("k"));
        prefs.putInt("k", 0);
        assertEquals(0, prefs.getIntOrMinusOne("k"));
    }
}

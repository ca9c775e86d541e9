/*
 * Checks two helpers. SessionUtil keeps a session cookie taken from a response header or a string
 * and can report or remove it. LanguageUtils.isLanguageChanged compares the default locale with
 * the last one it saw; on a change it starts the main screen in a new task and finishes the
 * caller.
 */
package com.vellenia.bs_lamp1;

import android.app.Activity;
import android.content.Intent;

import com.vellenia.bs_lamp1.ui.activity.MainActivity;
import com.vellenia.bs_lamp1.utils.LanguageUtils;
import com.vellenia.net.util.SessionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void sessionCookieIsSavedWithIdNames() {
        // SESSION=abc in Set-Cookie is saved and read back as SESSIONID=abc.
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("Set-Cookie", "SESSION=abc").build();
        assertEquals("SESSIONID=abc", SessionUtil.saveSession(response));
        assertEquals("SESSIONID=abc", SessionUtil.getCookie());
        assertTrue(SessionUtil.hasCookie());
        // A blank value leaves no cookie, and remove clears a saved one.
        SessionUtil.saveSession("  ");
        assertFalse(SessionUtil.hasCookie());
        SessionUtil.saveSession("SESSIONID=x");
        SessionUtil.remove();
        assertFalse(SessionUtil.hasCookie());
    }

    @Test
    public void newSystemLanguageRestartsAtMainScreen() {
        // US is the first locale seen, and neither call counts it as a change, so nothing is
        // started.
        Locale.setDefault(Locale.US);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertFalse(LanguageUtils.isLanguageChanged(activity, MainActivity.class));
        assertFalse(LanguageUtils.isLanguageChanged(activity, MainActivity.class));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // France differs, so the call returns true, starts MainActivity with
        // FLAG_ACTIVITY_NEW_TASK and finishes this activity. France is then the known locale, so
        // the last call is false.
        Locale.setDefault(Locale.FRANCE);
        assertTrue(LanguageUtils.isLanguageChanged(activity, MainActivity.class));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        assertFalse(LanguageUtils.isLanguageChanged(activity, MainActivity.class));
    }
}

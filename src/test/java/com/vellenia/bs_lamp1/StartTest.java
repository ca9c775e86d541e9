/*
 * Checks the main screen's first start: the consent dialog over it, the privacy screens that its
 * links and the app-info popup open, and the guide overlay. Refusing consent finishes the screen,
 * while agreeing is stored so a later start shows no dialog. assertPolicy expects the policy
 * screen to copy its PDF asset to the cache, log a load error and stay open.
 */
package com.vellenia.bs_lamp1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellenia.bs_lamp1.ui.activity.MainActivity;
import com.vellenia.bs_lamp1.ui.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start with its consent dialog, the privacy screens, the app-info popup, the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so its layout and
        // dialog exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void consentShowsOverMainScreenAndAgreeIsRemembered() {
        MainActivity main = start();
        assertTrue(main.findViewById(R.id.rv_1).isShown() && main.findViewById(R.id.rv_2).isShown());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Refusing consent finishes the main screen.
        Fixture.button(consent, DialogInterface.BUTTON_NEGATIVE).performClick();
        Fixture.idle();
        assertTrue(main.isFinishing());

        // A refusal is not remembered, so the next start shows a new dialog. Agreeing to that one
        // is remembered.
        start();
        assertTrue(ShadowDialog.getLatestDialog() != consent);
        Fixture.button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE).performClick();
        Fixture.idle();
        // Reset clears the latest dialog, so null below means the third start showed none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentLinksOpenAgreementAndPolicy() throws Exception {
        MainActivity main = start();
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        TextView text = (TextView) custom.getChildAt(0);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);

        // links[0] opens the user agreement as plain text, and links[1] opens the privacy policy.
        links[0].onClick(text);
        PrivacyActivity agreement = Fixture.next(main, PrivacyActivity.class);
        assertEquals(main.getString(R.string.title_user_agreement), ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        assertEquals(main.getString(R.string.text_user_agreement), ((TextView) agreement.findViewById(R.id.text)).getText().toString());

        links[1].onClick(text);
        assertPolicy(Fixture.next(main, PrivacyActivity.class));
    }

    /** The policy screen copies the asset for pdfium to open; pdfium has no JVM build, so it logs the error and stays. */
    private static void assertPolicy(PrivacyActivity policy) throws Exception {
        // The policy screen shows the PDF view and hides the text scroll view.
        assertTrue(policy.findViewById(R.id.pdf_view).isShown());
        assertFalse(policy.findViewById(R.id.scrollView).isShown());
        // Once the PDFView log appears, the cached copy must be as long as the asset, so the copy
        // was complete before the load failed.
        Fixture.waitFor(() -> !ShadowLog.getLogsForTag("PDFView").isEmpty());
        assertEquals("load pdf error", ShadowLog.getLogsForTag("PDFView").get(0).msg);
        assertEquals(policy.getAssets().open("privacy_policy.pdf").available(),
                new File(policy.getCacheDir(), "privacy_policy.pdf-pdfview.pdf").length());
        // A failed load must not close the screen.
        assertFalse(policy.isFinishing());
    }

    @Test
    public void appInfoPopupShowsVersionAndOpensPolicy() throws Exception {
        MainActivity main = Fixture.startMain(null);
        main.findViewById(R.id.app_info).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup shows the app's version name.
        assertEquals("1.0.0", ((TextView) content.findViewById(R.id.tv_version)).getText().toString());
        content.findViewById(R.id.ll_privacy_policy).performClick();
        assertPolicy(Fixture.next(main, PrivacyActivity.class));
    }

    @Test
    public void guideShowsThreeSecondsAfterFirstStartOnly() {
        MainActivity main = Fixture.startMain(null);
        View guide = main.findViewById(R.id.guidence_ll);
        assertFalse(guide.isShown());
        // The guide is hidden at first, shows after 3 s of looper time, and hides on a tap.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(guide.isShown());
        guide.performClick();
        assertFalse(guide.isShown());

        // The second start shows no guide even after 3 s, because the first start was stored.
        main = Fixture.startMain(null);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(main.findViewById(R.id.guidence_ll).isShown());
    }
}

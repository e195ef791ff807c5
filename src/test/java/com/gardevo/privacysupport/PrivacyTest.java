/*
 * Robolectric tests of the consent dialog that a fresh ConnectActivity shows on first start,
 * reading results from the dialog, the privacy SharedPreferences and the intents the activity
 * queues. Agree must persist a flag so the dialog does not return; refuse must finish the
 * activity, store nothing and let the dialog return on the next start. Links are found as
 * ClickableSpans and clicked directly, and each queued intent is then used to build
 * ProtocolActivity and check its title and body.
 */
package com.gardevo.privacysupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.meldadex.videolink.ui.ConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own activity; setup() runs
     * create, start and resume.
     */
    private final ActivityController<ConnectActivity> controller =
            Robolectric.buildActivity(ConnectActivity.class).setup();
    private final ConnectActivity activity = controller.get();

    private PrivacyDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a PrivacyDialog still on screen, so each call also
        // asserts it was not dismissed.
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        return (PrivacyDialog) dialog;
    }

    private SharedPreferences privacyPrefs() {
        return activity.getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE);
    }

    /** The dialog's links, keyed by the text they cover. */
    private Map<String, ClickableSpan> links(PrivacyDialog dialog) {
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.content)).getText();
        Map<String, ClickableSpan> links = new HashMap<>();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Keys are the exact covered text, brackets included; two spans over the same words
            // would keep only the last one.
            links.put(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString(), span);
        }
        return links;
    }

    @Test
    public void firstStartShowsTheConsentTextWithItsThreeLinks() {
        PrivacyDialog dialog = shownDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("感谢您使用本应用"));
        assertEquals(Set.of("《用户协议》", "《隐私政策》", "《第三方信息共享清单》"), links(dialog).keySet());
    }

    @Test
    public void agreeIsStoredAndTheDialogDoesNotComeBack() {
        PrivacyDialog dialog = shownDialog();
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(privacyPrefs().getBoolean(Privacy.PRIVACY_AGREE, false));

        // Neither a resume nor a second ConnectActivity may show a dialog: the shown count stays
        // at the first one.
        controller.pause().resume();
        Robolectric.buildActivity(ConnectActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refuseFinishesStoresNothingAndTheDialogComesBack() {
        PrivacyDialog dialog = shownDialog();
        dialog.findViewById(R.id.refuse).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(privacyPrefs().contains(Privacy.PRIVACY_AGREE));

        Robolectric.buildActivity(ConnectActivity.class).setup();
        // With nothing stored, the new start shows a new PrivacyDialog rather than the refused
        // one.
        assertNotSame(dialog, shownDialog());
    }

    @Test
    public void eachLinkOpensItsProtocolPage() {
        Map<String, String> expected = Map.of(
                "《用户协议》", "使用本应用服务的约定",
                "《隐私政策》", "如何收集、使用、存储和保护",
                "《第三方信息共享清单》", "请您充分阅读并理解《第三方SDK信息》");
        Map<String, ClickableSpan> links = links(shownDialog());
        for (Map.Entry<String, String> page : expected.entrySet()) {
            // Re-reading shownDialog() per link asserts that each click leaves the consent dialog
            // up; getNextStartedActivity then pops the intent that click queued.
            links.get(page.getKey()).onClick(shownDialog().findViewById(R.id.content));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Strips the 《》 brackets: 《隐私政策》 has length 6, and substring(1, 5) gives 隐私政策, the
            // expected page title.
            String title = page.getKey().substring(1, page.getKey().length() - 1);
            assertProtocolPage(intent, title, page.getValue());
        }
    }

    private void assertProtocolPage(Intent intent, String title, String content) {
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        String shown = ((TextView) page.findViewById(R.id.content)).getText().toString();
        // The shown text is the failure message, so a mismatch prints what the page displayed.
        assertTrue(shown, shown.contains(content));
    }

    @Test
    public void showProtocolOpensAKnownTypeAndToastsAnUnknownOne() {
        new Privacy(activity).showProtocol(ProtocolInfo.TYPE_POLICY);
        assertProtocolPage(shadowOf(activity).getNextStartedActivity(), "隐私政策", "如何收集、使用、存储和保护");

        new Privacy(activity).showProtocol("vip");
        assertEquals("无对应类型的协议:vip", ShadowToast.getTextOfLatestToast());
        // The known type's intent was popped above, so null means the unknown type queued no
        // start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

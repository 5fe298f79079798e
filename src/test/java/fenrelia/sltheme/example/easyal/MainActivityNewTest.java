/*
 * Drives the launcher screen under Robolectric and checks what each button, dialog and back press
 * does. Each test gets a fresh activity that the controller field has already taken through setup.
 * The tests find buttons by their visible text, click them, and then read the next started intent
 * or the latest dialog and toast from Robolectric's shadows. The helpers assert as they go, so a
 * missing or repeated label, or a dialog with the wrong text, fails inside the helper.
 */
package fenrelia.sltheme.example.easyal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {
    /**
     * setup() runs create, start and resume, so views are laid out and the banner is loaded before
     * any test body runs.
     */
    private final ActivityController<MainActivityNew> controller =
            Robolectric.buildActivity(MainActivityNew.class).setup();
    private final MainActivityNew activity = controller.get();

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, and
     * only this activity's window is searched; exactly one match is required, and the failure
     * message is the searched text.
     */
    private static View find(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /**
     * Idling first lets work posted by the click run; a click that started nothing gives a null
     * intent and the test fails on getAction.
     */
    private String nextStartedUri() {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * The About button and the back press both open this dialog, which carries the gogle_plus
     * title and google_plus_podrobno message strings.
     */
    private AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.gogle_plus), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.google_plus_podrobno), shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void launcherOpensThisScreenWithTheLoadedBannerUntilDestroyed() {
        assertEquals(MainActivityNew.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        View banner = activity.findViewById(R.id.adView);
        // AdView.loadAd gives the banner a background; destroying the activity has to reach
        // AdView.destroy, which clears it again.
        assertTrue(banner.getBackground() != null);
        controller.pause().resume().pause().stop().destroy();
        assertNull(banner.getBackground());
    }

    @Test
    public void allThemesSearchesThePublisher() {
        find(activity, "All themes").performClick();
        assertEquals("market://search?q=pub: examplepublisher", nextStartedUri());
    }

    @Test
    public void eachThemeButtonOpensItsStorePage() {
        String[] pages = {"Sentimental", "example.sentimental", "Glossal", "theme.glossal",
            "Retro", "example.retroal", "New style", "example.newstyleal", "Glint", "example.glintal",
            "Holo blue", "example.holoblueal", "Holo orange", "example.holoorangeal",
            "Eternity", "theme.eternityal"};
        for (int i = 0; i < pages.length; i += 2) {
            find(activity, pages[i]).performClick();
            assertEquals("market://details?id=fenrelia.sltheme." + pages[i + 1], nextStartedUri());
        }
    }

    @Test
    public void aboutOpensTheProfileOrClosesAfterTheAd() {
        find(activity, "About").performClick();
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(nextStartedUri().startsWith("https://profile.example/"));
        assertFalse(activity.isFinishing());

        find(activity, "About").performClick();
        // The negative button shows the interstitial, which appears as an "Ad" toast, and the
        // activity then finishes.
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksFirstAndLeavesOnASecondPressWithinTwoSeconds() {
        activity.onBackPressed();
        shownDialog().dismiss();
        // Waiting just past two seconds means the first press no longer counts, so the second
        // press asks again.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        shownDialog().dismiss();
        assertFalse(activity.isFinishing());

        // 1900 ms after the last press is still inside the window, so this press finishes the
        // activity.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void howToApplyOpensTheHelpScreenAndBackClosesIt() {
        find(activity, "How to apply").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(help2.class.getName(), intent.getComponent().getClassName());
        // help2 is built from the intent that was actually started, so it runs as it was launched.
        help2 help = Robolectric.buildActivity(help2.class, intent).setup().get();
        find(help, "apply the theme");
        find(help, "Back").performClick();
        assertTrue(help.isFinishing());
    }
}

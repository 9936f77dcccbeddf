/*
 * Drives every options-menu item of the six remote screens under Robolectric, with ShadowIr in
 * place of the IR manager. Each test loops over Remote and opens a fresh screen. It builds the
 * screen's menu through the screen's own onCreateOptionsMenu and selects the item at the job's
 * position in Remote.items. Results are read from what Robolectric records: the next started
 * intent, the latest dialog and toast, the vibrator shadow and the shared preferences the screens
 * write.
 */
package in.dorriza.www.worldtechremotecontrol;

import static in.dorriza.www.worldtechremotecontrol.RemoteScreensTest.assertOpens;
import static in.dorriza.www.worldtechremotecontrol.RemoteScreensTest.idle;
import static in.dorriza.www.worldtechremotecontrol.RemoteScreensTest.vibrator;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** Every options-menu item of every remote screen, and the screen's name stored on pause. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIr.class)
public class MenusTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before any screen is built, since the screens read their tags, preference names, codes
     * and intent strings from the table.
     */
    @Before
    public void fillTheStringTable() {
        Table.fill();
    }

    // The screen's own menu, as onCreateOptionsMenu builds it, and its item for the job.
    private static MenuItem item(Activity screen, Remote remote, int job) {
        // Builds a new menu on every call, so an item's checked state always comes from what
        // onCreateOptionsMenu sets (here the stored vibration value) and never from an earlier
        // item object.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        return menu.findItem(remote.items[job]);
    }

    private static boolean choose(Activity screen, Remote remote, int job) {
        return screen.onOptionsItemSelected(item(screen, remote, job));
    }

    private static Intent started(Activity screen) {
        // Takes the intent off Robolectric's queue of started activities, so each call reads the
        // next one, and a start that is not read here is left for the next call.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent chosen(Activity screen) {
        Intent chooser = started(screen);
        // Contact and share wrap their intent in a chooser; the intent the user would pick from is
        // carried in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theVibrationItemFlipsItsCheckTheNextPressAndTheStoredValue() {
        // All screens share one preference file and key, so each pass must leave the value true
        // for the next remote's fresh screen to start checked.
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            MenuItem vibrate = item(screen, remote, Remote.VIBRATE);
            assertTrue(vibrate.isChecked());
            screen.onOptionsItemSelected(vibrate);
            assertFalse(vibrate.isChecked());
            // Clears the vibrator record so the check that follows sees only this press.
            ShadowVibrator.reset();
            screen.findViewById(remote.power).performClick();
            assertTrue(vibrator(screen).isCancelled());

            // A second instance reads the stored false when its menu is built, so its item starts
            // unchecked; selecting it stores true and the next press buzzes for 50 ms.
            Activity reopened = remote.open();
            vibrate = item(reopened, remote, Remote.VIBRATE);
            assertFalse(vibrate.isChecked());
            reopened.onOptionsItemSelected(vibrate);
            assertTrue(vibrate.isChecked());
            assertTrue(app.getSharedPreferences(Table.PREFS, Context.MODE_PRIVATE).getBoolean(Table.VIBRATE, false));
            ShadowVibrator.reset();
            reopened.findViewById(remote.power).performClick();
            assertEquals(50, vibrator(reopened).getMilliseconds());
        }
    }

    @Test
    public void theToastItemHidesTheActionBar() {
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            assertTrue(choose(screen, remote, Remote.HIDE));
            // Lets the posted toast and the action bar's hide animation run before they are
            // checked.
            idle();
            assertEquals(Table.TOAST, ShadowToast.getTextOfLatestToast());
            assertFalse(screen.getActionBar().isShowing());
        }
    }

    @Test
    public void eachPurchaseDialogButtonOpensItsScreen() {
        // Same order as Remote.buyButtons: the first dialog's three buttons, then the second
        // dialog's three.
        Class<?>[] screens = {buyremote.class, buyftabox.class, buyshop.class, buymovies.class, buytvshows.class, buytvguide.class};
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            // Dialog 0 comes from the DEVICES item and dialog 1 from SHOWS, which is DEVICES + 1;
            // for dialog 1, i runs from 3 to 5, which are the movies, TV shows and TV guide
            // screens.
            for (int dialog = 0; dialog < 2; dialog++) {
                choose(screen, remote, Remote.DEVICES + dialog);
                Dialog shown = ShadowDialog.getLatestDialog();
                assertTrue(shown.isShowing());
                for (int i = dialog * 3; i < dialog * 3 + 3; i++) {
                    shown.findViewById(remote.buyButtons[i]).performClick();
                    assertOpens(screens[i], screen);
                }
            }
        }
    }

    @Test
    public void addUserHomeAndExit() {
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            choose(screen, remote, Remote.ADD_USER);
            assertOpens(AddUser.class, screen);
            choose(screen, remote, Remote.HOME);
            assertOpens(MainActivity.class, screen);
            // Home starts MainActivity but keeps this screen; only exit finishes it.
            assertFalse(screen.isFinishing());
            choose(screen, remote, Remote.EXIT);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void contactOffersTheMailAppsWithAddressSubjectAndType() {
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            choose(screen, remote, Remote.CONTACT);
            Intent mail = chosen(screen);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertArrayEquals(new String[] {Table.MAIL}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(Table.SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("message/rfc822", mail.getType());
        }
    }

    @Test
    public void rateOpensTheStore() {
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            choose(screen, remote, Remote.RATE);
            Intent store = started(screen);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The data must be MARKET with the application's package name appended.
            assertEquals(Uri.parse(Table.MARKET + app.getPackageName()), store.getData());
        }
    }

    @Test
    public void rateFallsBackWhenNoActivityHandlesTheStore() {
        Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(Table.STORE + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        // Only the web store link resolves, and checkActivities makes a start that no activity
        // resolves fail. The market link therefore cannot open, and the next recorded start must
        // carry the web link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, browser);
        shadowOf(app).checkActivities(true);
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            choose(screen, remote, Remote.RATE);
            assertEquals(fallback.getData(), started(screen).getData());
        }
    }

    @Test
    public void shareOffersTheStoreLinkWithItsSubject() {
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            choose(screen, remote, Remote.SHARE);
            Intent send = chosen(screen);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(Table.SUBJECT, send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(Table.TEXT + Table.STORE + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void pausingStoresTheScreensClassName() {
        for (Remote remote : Remote.values()) {
            // Uses the controller rather than the activity alone so the test can drive onPause;
            // the screen must store its class name under the SCREEN key of the LAST file.
            ActivityController<? extends Activity> controller = remote.start();
            controller.pause();
            assertEquals(remote.screen.getName(),
                    app.getSharedPreferences(Table.LAST, Context.MODE_PRIVATE).getString(Table.SCREEN, null));
        }
    }
}

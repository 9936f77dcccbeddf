/*
 * Checks each remote screen's button behaviour under Robolectric. A press sends one IR code
 * through ShadowIr and buzzes, and with no emitter or no IR service it shows BuyOptionsFragment
 * instead. With vibration off the buzz is cancelled, a long press on power shows the action bar,
 * and the banner lives from create to destroy. The static helpers here are shared with MenusTest.
 * Table fills the string table before each test, and the static ShadowIr.service flag is restored
 * after it.
 */
package in.dorriza.www.worldtechremotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.remote.screens.BuyOptionsFragment;
import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVibrator;

/** Every remote screen sends its buttons' codes, or offers the buy options with no IR emitter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIr.class)
public class RemoteScreensTest {

    @Before
    public void fillTheStringTable() {
        Table.fill();
    }

    @After
    public void putTheIrServiceBack() {
        // The flag is static and outlives the test, so without this reset every later test would
        // build screens with no IR service.
        ShadowIr.service = true;
    }

    static ShadowIr ir(Activity screen) {
        // Returns the shadow of that screen's IR manager, which records its sends and answers
        // hasIrEmitter from its emitter field.
        return Shadow.extract(screen.getSystemService(Context.CONSUMER_IR_SERVICE));
    }

    static ShadowVibrator vibrator(Activity screen) {
        return shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE));
    }

    static void assertOpens(Class<?> expected, Activity screen) {
        // Consumes the next started intent, so consecutive calls check consecutive starts.
        assertEquals(expected.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // Runs what the main looper holds, the action bar's animations among it.
    static void idle() {
        // One second of looper time also passes the long-press timeout in the touch test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Presses power and the last button: each sends its own code and buzzes for 50 ms.
    private static void assertSendsItsCodes(Remote remote) {
        Activity screen = remote.open();
        // Power sends the first code entry and the last button sends the last one; for remfrag3
        // these are entries 363 and 407.
        int[][] presses = {{remote.power, remote.tag + 6}, {remote.last, remote.afterCodes - 1}};
        for (int[] press : presses) {
            ShadowVibrator.reset();
            screen.findViewById(press[0]).performClick();
            assertEquals(Table.FREQUENCY, ir(screen).frequency);
            // Table.pattern gives the expected timings, so entry 363 must come out as {9438, 26}.
            assertArrayEquals(Table.pattern(press[1]), ir(screen).pattern);
            assertEquals(50, vibrator(screen).getMilliseconds());
            assertFalse(vibrator(screen).isCancelled());
        }
        // Expects exactly two sends, so opening the screen must send nothing.
        assertEquals(2, ir(screen).sent);
    }

    @Test
    public void remfrag1SendsItsCodes() {
        assertSendsItsCodes(Remote.REMFRAG1);
    }

    @Test
    public void remfrag3SendsItsCodes() {
        assertSendsItsCodes(Remote.REMFRAG3);
    }

    @Test
    public void remfrag4SendsItsCodes() {
        assertSendsItsCodes(Remote.REMFRAG4);
    }

    @Test
    public void remfrag5SendsItsCodes() {
        assertSendsItsCodes(Remote.REMFRAG5);
    }

    @Test
    public void remfrag6SendsItsCodes() {
        assertSendsItsCodes(Remote.REMFRAG6);
    }

    @Test
    public void remfrag7SendsItsCodes() {
        assertSendsItsCodes(Remote.REMFRAG7);
    }

    @Test
    public void withNoEmitterAPressSendsNothingAndOffersTheBuyOptions() {
        Class<?>[] opened = {buyremote.class, buyftabox.class, buyshop.class};
        int[] buttons = {R.id.buy_remote, R.id.buy_ft, R.id.buy_shop};
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            // Turned off only after the screen is open, so the test passes only if the emitter is
            // checked at the press.
            ir(screen).emitter = false;
            screen.findViewById(remote.power).performClick();
            // Lets the fragment transaction commit so the dialog can be found by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ir(screen).sent);
            DialogFragment offer = (DialogFragment) screen.getFragmentManager().findFragmentByTag(Table.TAG);
            assertTrue(offer instanceof BuyOptionsFragment);
            assertTrue(offer.getDialog().isShowing());
            // All three buttons are clicked on the same dialog, so it must stay open after each
            // click.
            for (int i = 0; i < buttons.length; i++) {
                offer.getDialog().findViewById(buttons[i]).performClick();
                assertOpens(opened[i], screen);
            }
        }
    }

    @Test
    public void withVibrationOffAPressCancelsInsteadOfBuzzing() {
        // commit writes synchronously, so every screen opened below reads vibration as off.
        RuntimeEnvironment.getApplication().getSharedPreferences(Table.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(Table.VIBRATE, false).commit();
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            ShadowVibrator.reset();
            // Counted before the press so the check does not depend on what opening sent.
            int sent = ir(screen).sent;
            screen.findViewById(remote.power).performClick();
            assertTrue(vibrator(screen).isCancelled());
            assertEquals(0, vibrator(screen).getMilliseconds());
            assertEquals(sent + 1, ir(screen).sent);
        }
    }

    @Test
    public void withNoIrServiceAPressOffersTheBuyOptions() {
        // The shadow's constructor then throws ServiceNotFoundException, so the screens get no IR
        // manager.
        ShadowIr.service = false;
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            screen.findViewById(remote.power).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getFragmentManager().findFragmentByTag(Table.TAG) instanceof BuyOptionsFragment);
        }
    }

    @Test
    public void aLongPressOnPowerShowsTheHiddenActionBarAndSendsNothing() {
        for (Remote remote : Remote.values()) {
            Activity screen = remote.open();
            screen.getActionBar().hide();
            idle();
            assertFalse(screen.getActionBar().isShowing());
            View power = screen.findViewById(remote.power);
            // Sends a down event, runs a second of looper time past the long-press timeout, then
            // sends an up event with the same down time. A handled long click leaves no click, so
            // no code is sent.
            long down = SystemClock.uptimeMillis();
            power.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
            idle();
            power.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
            idle();
            assertTrue(screen.getActionBar().isShowing());
            assertEquals(0, ir(screen).sent);
        }
    }

    @Test
    public void theBannerIsAddedToItsLayoutAndReleasedOnDestroy() {
        for (Remote remote : Remote.values()) {
            ActivityController<? extends Activity> controller = remote.start();
            ViewGroup banner = controller.get().findViewById(remote.banner);
            assertTrue(banner.getChildAt(0) instanceof AdView);
            // The stub AdView removes itself from its parent on destroy, so an empty container
            // shows that destroy was called.
            controller.pause().stop().destroy();
            assertEquals(0, banner.getChildCount());
        }
    }
}

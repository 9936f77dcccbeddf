/*
 * Builds MainActivity from the package's launch intent, then clicks each remote's launcher button
 * in Remote order. Each screen is built from the intent its click started, to show that every
 * screen comes up with a power listener.
 */
package in.dorriza.www.worldtechremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start: the launcher opens MainActivity, whose buttons open the six remote screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIr.class)
public class StartTest {

    @Before
    public void fillTheStringTable() {
        Table.fill();
    }

    @Test
    public void theLauncherOpensMainActivityWhoseButtonsOpenEveryRemote() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (Remote remote : Remote.values()) {
            main.findViewById(remote.launcherButton).performClick();
            // Each click queues one start, which is read here before the next click.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(remote.screen.getName(), opened.getComponent().getClassName());
            // Built from the very intent the button made, so whatever that intent carries reaches
            // the screen.
            Activity screen = Robolectric.buildActivity(remote.screen, opened).setup().get();
            assertTrue(screen.findViewById(remote.power).hasOnClickListeners());
            // Prints both titles to the test output; nothing checks them.
            System.out.println("opened " + screen.getTitle() + " from " + main.getTitle());
        }
    }
}

package in.dorriza.www.worldtechremotecontrol;

import android.app.Activity;

/**
 * The screen that sells TV shows, which the menus and purchase dialogs open; it shows its label.
 */
public class buytvshows extends Activity {
}

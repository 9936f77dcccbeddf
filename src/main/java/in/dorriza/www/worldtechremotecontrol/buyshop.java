package in.dorriza.www.worldtechremotecontrol;

import android.app.Activity;

/**
 * The shop screen, which the menus and purchase dialogs open; it shows its label.
 */
public class buyshop extends Activity {
}

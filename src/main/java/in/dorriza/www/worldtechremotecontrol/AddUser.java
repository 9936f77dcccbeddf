package in.dorriza.www.worldtechremotecontrol;

import android.app.Activity;

/**
 * The add-user screen, which the menus and purchase dialogs open; it shows its label.
 */
public class AddUser extends Activity {
}

package in.dorriza.www.worldtechremotecontrol;

import android.app.Activity;

/**
 * The screen that sells the FTA box, which the menus and purchase dialogs open; it shows its label.
 */
public class buyftabox extends Activity {
}

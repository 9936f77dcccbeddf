package in.dorriza.www.worldtechremotecontrol;

import b.b.k.n;

/**
 * The screen that sells the TV guide, which the menus and purchase dialogs open; it shows its label.
 */
public class buytvguide extends n {
}

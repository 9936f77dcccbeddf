package in.dorriza.www.worldtechremotecontrol;

import b.b.k.n;

/**
 * The screen that sells TV shows, which the menus and purchase dialogs open; it shows its label.
 */
public class buytvshows extends n {
}

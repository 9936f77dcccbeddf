package in.dorriza.www.worldtechremotecontrol;

import b.b.k.n;

/**
 * The shop screen, which the menus and purchase dialogs open; it shows its label.
 */
public class buyshop extends n {
}

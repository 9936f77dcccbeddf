package in.dorriza.www.worldtechremotecontrol;

import b.b.k.n;

/**
 * The add-user screen, which the menus and purchase dialogs open; it shows its label.
 */
public class AddUser extends n {
}

// Stand-in for the support library's action bar (b.b.k.a), the type that n.m() returns: each call
// hands on to the framework's android.app.ActionBar.
package b.b.k;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    // Shows the home button as "up".
    public void c(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void i() {
        actionBar.show();
    }

    public void e() {
        actionBar.hide();
    }
}

// Stand-in for the support library's activity (b.b.k.n), which the first commit does not hold: it
// hands on to android.app.Activity's own action bar and fragment manager.
package b.b.k;

import android.app.Activity;
import android.app.FragmentManager;

public class n extends Activity {

    // The screen's action bar.
    public a m() {
        return new a(getActionBar());
    }

    // The fragment manager that dialogs are shown through.
    public FragmentManager h() {
        return getFragmentManager();
    }
}

/*
 * Lists the six remote screens with what the tests need to reach them. For each: the launcher
 * button, the first string-table entry and the first entry after the codes, the power and last
 * buttons, the banner container, ten menu items in job order and six purchase-dialog buttons.
 * Every test class and Table loop over values(), so a new constant brings its screen into each
 * test and its entries into the table.
 */
package in.dorriza.www.worldtechremotecontrol;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The six remote screens as the tests reach them: ids, entries and menu items. */
enum Remote {
    /**
     * For remfrag1 the entries start at 85 with its tag, then its codes run from 91 to 142, then
     * its menu strings from 143 to 171.
     */
    REMFRAG1(remfrag1.class, R.id.remote1, 85, 143, R.id.power, R.id.stop, R.id.banner_anchor,
            new int[] {R.id.toggle_vibrate, R.id.genkey, R.id.user, R.id.help, R.id.quit,
                    R.id.contact, R.id.rate, R.id.more, R.id.order_ftaremote, R.id.order_movies},
            new int[] {R.id.PRemote, R.id.ftaktab, R.id.Misc, R.id.or_movies, R.id.or_tvshows, R.id.or_tvguide}),
    REMFRAG3(remfrag3.class, R.id.remote3, 357, 408, R.id.power, R.id.button40, R.id.banner_container,
            new int[] {R.id.viber, R.id.toY, R.id.addmb, R.id.homeb, R.id.exit,
                    R.id.messa, R.id.rate, R.id.share, R.id.cat0, R.id.cat1},
            new int[] {R.id.buy_remote, R.id.buy_ft, R.id.buy_shop, R.id.buy_movies, R.id.buy_tv_shows, R.id.buy_guide}),
    /**
     * Screens 4, 6 and 7 use the same menu ids, so they share Menus.MAIN.
     */
    REMFRAG4(remfrag4.class, R.id.remote4, 484, 539, R.id.power, R.id.button308, R.id.ad_container,
            Menus.MAIN, new int[] {R.id.buyremote, R.id.buyfirestick, R.id.buyapp, R.id.watnow, R.id.livetv, R.id.viewguide}),
    REMFRAG5(remfrag5.class, R.id.remote5, 619, 675, R.id.power, R.id.six_dot_zero2, R.id.banner_container,
            new int[] {R.id.vibrate, R.id.replay, R.id.adduser, R.id.remfrag, R.id.exit1,
                    R.id.mail, R.id.rate, R.id.share, R.id.atd, R.id.action_mat},
            new int[] {R.id.acaction1, R.id.acaction2, R.id.acaction3, R.id.action1, R.id.action2, R.id.action3}),
    REMFRAG6(remfrag6.class, R.id.remote6, 756, 811, R.id.buttonpower, R.id.buttonchdown2, R.id.banners,
            Menus.MAIN, new int[] {R.id.buyremote, R.id.buyfirestick, R.id.buyapp, R.id.watnow, R.id.livetv, R.id.viewguide}),
    REMFRAG7(remfrag7.class, R.id.remote7, 891, 942, R.id.power, R.id.button367, R.id.ad_banner,
            Menus.MAIN, new int[] {R.id.universalremote, R.id.ftabox, R.id.ipinformation, R.id.watnow, R.id.tvshows, R.id.tvguide});

    // Positions in items: the same job on every screen.
    static final int VIBRATE = 0, HIDE = 1, ADD_USER = 2, HOME = 3, EXIT = 4, CONTACT = 5, RATE = 6, SHARE = 7,
            /**
             * MenusTest picks the purchase dialog as DEVICES plus 0 or 1, so SHOWS must stay right
             * after DEVICES.
             */
            DEVICES = 8, SHOWS = 9;

    final Class<? extends Activity> screen;
    final int launcherButton;
    /**
     * The entry that holds the buy-options fragment tag; a screen's first code is at tag + 6.
     */
    final int tag;
    /**
     * The first entry after the codes; the last button sends entry afterCodes - 1.
     */
    final int afterCodes;
    final int power;
    final int last;
    final int banner;
    final int[] items;
    // The two purchase dialogs' buttons: remote, FTA box, shop; movies, TV shows, TV guide.
    final int[] buyButtons;

    Remote(Class<? extends Activity> screen, int launcherButton, int tag, int afterCodes, int power, int last, int banner,
            int[] items, int[] buyButtons) {
        this.screen = screen;
        this.launcherButton = launcherButton;
        this.tag = tag;
        this.afterCodes = afterCodes;
        this.power = power;
        this.last = last;
        this.banner = banner;
        this.items = items;
        this.buyButtons = buyButtons;
    }

    /**
     * Returns a new instance on each call, built with an explicit intent and taken through setup
     * to resumed and visible.
     */
    ActivityController<? extends Activity> start() {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    Activity open() {
        return start().get();
    }

    /**
     * A holder class, because an enum constant's arguments cannot read a static array declared
     * later in the enum itself. Menus is initialized on first use, so MAIN is ready when the
     * constants need it.
     */
    private static final class Menus {
        static final int[] MAIN = {R.id.vibratecheck, R.id.about, R.id.like, R.id.other, R.id.exit,
                R.id.contactus, R.id.rateme, R.id.share, R.id.tvbox, R.id.tvshows};
    }
}

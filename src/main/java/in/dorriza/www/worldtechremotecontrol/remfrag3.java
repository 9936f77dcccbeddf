/*
 * Shows a full-screen infrared remote control with one button per key and sends the matching IR
 * code when a button is pressed. onCreate reads the vibration setting, looks up the IR and
 * vibration services, parses one code string per button into an IrPattern through parsePattern,
 * and attaches an IrClickListener holding that pattern. Each click reads the shared ir and
 * vibrationEnabled fields at the moment it fires, so changes from the options menu take effect
 * without rebuilding the listeners. The options menu handles navigation, sharing, rating, mail,
 * the vibration toggle and purchase dialogs, and onPause records this activity's class name in
 * shared preferences.
 */
package in.dorriza.www.worldtechremotecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.screens.BuyOptionsFragment;
import app.strings.StringTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag3 extends Activity
{
    /**
     * Set once in onCreate from getSystemService and may be null, which is why every click checks
     * it before transmitting.
     */
    public ConsumerIrManager ir ;
    public Vibrator vibrator;
    public Context context;
    /**
     * Holds the vibration menu entry once onCreateOptionsMenu runs; it stays null until the menu
     * is first built.
     */
    public MenuItem item;
    /**
     * Loaded from preferences in onCreate and flipped by the vibration menu entry; listeners read
     * it on each click instead of caching it.
     */
    public boolean vibrationEnabled;
    /**
     * Created in onCreate and released in onDestroy; the null check there covers the case where
     * onCreate never reached its creation.
     */
    public AdView adView;

    // resolve the remaining string entries when the class loads
    static
    {
        // The return values are discarded, so these calls keep no strings in this class.
        StringTable.decodeString(437);
        StringTable.decodeString(438);
        StringTable.decodeString(439);
        StringTable.decodeString(440);
        StringTable.decodeString(441);
        StringTable.decodeString(442);
        StringTable.decodeString(443);
        StringTable.decodeString(444);
        StringTable.decodeString(445);
        StringTable.decodeString(446);
        StringTable.decodeString(447);
        StringTable.decodeString(448);
        StringTable.decodeString(449);
        StringTable.decodeString(450);
        StringTable.decodeString(451);
        StringTable.decodeString(452);
        StringTable.decodeString(453);
        StringTable.decodeString(454);
        StringTable.decodeString(455);
        StringTable.decodeString(456);
        StringTable.decodeString(457);
        StringTable.decodeString(458);
        StringTable.decodeString(459);
        StringTable.decodeString(460);
        StringTable.decodeString(461);
        StringTable.decodeString(462);
        StringTable.decodeString(463);
        StringTable.decodeString(464);
        StringTable.decodeString(465);
        StringTable.decodeString(466);
        StringTable.decodeString(467);
        StringTable.decodeString(468);
        StringTable.decodeString(469);
        StringTable.decodeString(470);
        StringTable.decodeString(471);
        StringTable.decodeString(472);
        StringTable.decodeString(473);
        StringTable.decodeString(474);
        StringTable.decodeString(475);
        StringTable.decodeString(476);
        StringTable.decodeString(477);
        StringTable.decodeString(478);
        StringTable.decodeString(479);
        StringTable.decodeString(480);
        StringTable.decodeString(481);
        StringTable.decodeString(482);
        StringTable.decodeString(483);
    }

    /**
     * Bundles what ConsumerIrManager.transmit needs: a carrier frequency in hertz and alternating
     * on/off durations in microseconds; the array is stored as passed.
     */
    public class IrPattern
    {
        public final int carrierFrequency;
        public final int[] pattern;

        public IrPattern(int carrierFrequency, int[] pattern)
        {
            this.carrierFrequency = carrierFrequency;
            this.pattern = pattern;
        }
    }

    //listener class for button
    public class IrClickListener implements View.OnClickListener
    {
        /**
         * Fixed at construction, so each button always sends the same pattern for the life of the
         * activity.
         */
        public final IrPattern irPattern;

        public IrClickListener(IrPattern irPattern)
        {
            this.irPattern = irPattern;
        }
        @Override
        public void onClick(View view)
        {
            // Vibration happens before and independently of sending, so the user gets a 50 ms buzz
            // even when the device cannot transmit.
            if(vibrationEnabled)
            {
                vibrator.vibrate(50);
            }
            else
            {
                vibrator.cancel();
            }

            // Nothing is sent on a device with no IR emitter. The BuyOptionsFragment call below runs instead.
            if (ir != null && ir.hasIrEmitter()) {
                // transmit receives the already-converted values from parsePattern, with no
                // further scaling here.
                ir.transmit(irPattern.carrierFrequency, irPattern.pattern);
            }
            if (ir == null || !ir.hasIrEmitter())
            {
                BuyOptionsFragment buytyp = new BuyOptionsFragment();
                buytyp.show(getFragmentManager(), StringTable.decodeString(357));
            }
        }
    }

    /**
     * Turns a space-free, delimiter-separated list of hexadecimal words into an IrPattern: the
     * second word sets the carrier, the first, third and fourth are dropped, and every remaining
     * word becomes a duration; fewer than four words throws IndexOutOfBoundsException and any
     * non-hex word throws NumberFormatException.
     */
    public final IrPattern parsePattern(String csvPattern)
    {
        // The list is copied into an ArrayList because Arrays.asList alone is fixed-size and the
        // remove calls below would fail on it.
        List<String> list = new ArrayList<>(Arrays.asList(csvPattern.split(StringTable.decodeString(434))));
        list.remove(0);  // skip the leading value
        // After the first removal, index 0 holds the original second word, which is read as the
        // carrier value.
        int carrierFrequency = Integer.parseInt(list.remove(0), 16);
        // These two removals drop the next two words, so the loop below sees only duration words.
        list.remove(0);
        list.remove(0);
        // Example: a carrier word 006D is 109, 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈
        // 38028.9, cast down to 38028 Hz; a carrier word of 0 gives division by 0.0, infinity, and
        // Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (carrierFrequency * 0.241246));
        // Integer division of one second in microseconds by the frequency: 1000000 / 38028 = 26 µs
        // per cycle; a frequency of 0 from a very large carrier word would throw
        // ArithmeticException here.
        int period = 1000000 / frequency;
        int[] pattern = new int[list.size()];

        // Convert the pattern values (hexadecimal) and apply the carrier period.
        for (int i = 0; i < list.size(); i++)
        {
            // Each word counts carrier cycles, so multiplying by the period gives microseconds:
            // with period 26, a word 0010 (16) becomes 416 µs.
            pattern[i] = period * Integer.parseInt(list.get(i), 16);
        }

        // The rounded frequency is returned, not the raw carrier word, so transmit and the
        // durations use the same rounding.
        return new IrPattern(frequency, pattern);
    }
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Flags are set before setContentView so the window is secure from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);  // for hiding from recent apps.
        setContentView(R.layout.frag3);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The vibrator must be assigned before any listener can fire, since onClick calls it
        // without a null check.
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(358));
        context = this;
        SharedPreferences prefs = getSharedPreferences(StringTable.decodeString(359), Context.MODE_PRIVATE);
        // Defaults to true, so vibration is on until the user turns it off from the menu.
        vibrationEnabled = prefs.getBoolean(StringTable.decodeString(360), true);
        // The power button carries both a long-click and a click listener, and a long press is the
        // way back to the action bar after the menu item that hides it.
        View v = findViewById(R.id.power);
        v.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                getActionBar().show();
                // Returning true consumes the long press, so releasing it does not also send the
                // power code.
                return true;
            }
        });
        // The ad view is added to the banner container and loaded before the IR buttons are wired,
        // so ad setup does not depend on IR support.
        adView = new AdView(this,StringTable.decodeString(361), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
        // Looked up before the listeners are built; every code string is parsed right here in
        // onCreate, so one malformed string stops the whole activity from starting.
        ir = (ConsumerIrManager) getSystemService(StringTable.decodeString(362));

        // supplying parameters to listener class.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(363))));
        findViewById(R.id.off).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(364))));
        findViewById(R.id.on).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(365))));
        findViewById(R.id.dmode).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(366))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(367))));
        findViewById(R.id.torch).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(368))));
        findViewById(R.id.ele).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(369))));
        findViewById(R.id.sound).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(370))));
        findViewById(R.id.switch_0).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(371))));
        findViewById(R.id.btn_0).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(372))));
        findViewById(R.id.button10).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(373))));
        findViewById(R.id.button11).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(374))));
        findViewById(R.id.button12).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(375))));
        findViewById(R.id.button13).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(376))));
        findViewById(R.id.button14).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(377))));
        findViewById(R.id.button15).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(378))));
        findViewById(R.id.timer0).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(379))));
        findViewById(R.id.timer1).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(380))));
        findViewById(R.id.dtwo).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(381))));
        findViewById(R.id.go).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(382))));
        findViewById(R.id.right).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(383))));
        findViewById(R.id.button22).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(384))));
        findViewById(R.id.ninty).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(385))));
        findViewById(R.id.mhnr).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(386))));
        findViewById(R.id.button25).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(387))));
        findViewById(R.id.xhk).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(388))));
        findViewById(R.id.one).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(389))));
        findViewById(R.id.button28).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(390))));
        findViewById(R.id.button29).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(391))));
        findViewById(R.id.button30).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(392))));
        findViewById(R.id.button31).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(393))));
        findViewById(R.id.button32).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(394))));
        findViewById(R.id.down).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(395))));
        findViewById(R.id.button34).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(396))));
        findViewById(R.id.button35).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(397))));
        findViewById(R.id.button36).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(398))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(399))));
        findViewById(R.id.left).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(400))));
        findViewById(R.id.button38).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(401))));
        findViewById(R.id.button39).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(402))));
        findViewById(R.id.menu).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(403))));
        findViewById(R.id.two).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(404))));
        findViewById(R.id.tpc).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(405))));
        findViewById(R.id.vol).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(406))));
        findViewById(R.id.button40).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(407))));
    }
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // setOptionalIconsVisible is a restricted AppCompat call, which is why the method
        // suppresses RestrictedApi and checks the menu type first.
        getMenuInflater().inflate(R.menu.remfrag3, menu);
        if(menu instanceof MenuBuilder)
        {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // The checkbox mirrors vibrationEnabled from onCreate. The menu resource must contain the
        // viber item, or setChecked fails on null.
        item = menu.findItem(R.id.viber);
        item.setChecked(vibrationEnabled);
        return true;
    }
    @Override
    public void onDestroy()
    {
        // The ad is released before super.onDestroy so its resources go while the activity is
        // still valid.
        if(adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each handled case returns true to mark the selection as consumed; unknown ids fall
        // through to the framework default.
        switch (item.getItemId())
        {
            case R.id.addmb:
                Intent addmb = new Intent(this, AddUser.class);
                startActivity(addmb);
                return true;
            case R.id.exit:
                finish();
                return true;
            case R.id.share:
                String b = getApplicationContext().getPackageName();
                StringTable.decodeString(425);
                try
                {
                    b = StringTable.decodeString(426) + b;
                }
                catch (android.content.ActivityNotFoundException va)
                {
                    b = StringTable.decodeString(427) + b;
                }
                Intent ab = new Intent(StringTable.decodeString(424));
                ab.setType(StringTable.decodeString(428));
                String gt = StringTable.decodeString(429) + b;
                String subject = StringTable.decodeString(430);
                ab.putExtra(StringTable.decodeString(431), subject);
                ab.putExtra(StringTable.decodeString(432), gt);
                startActivity(Intent.createChooser(ab, StringTable.decodeString(433)));
                return true;
            case R.id.rate:
                try
                {
                    // Tries the first intent, and only if no installed activity can handle it does
                    // the catch start the second one built from the package name.
                    Intent intenty = new Intent(StringTable.decodeString(411), Uri.parse(StringTable.decodeString(412) + getPackageName()));
                    startActivity(intenty);
                }
                catch (android.content.ActivityNotFoundException tr)
                {
                    Intent intenty = new Intent(StringTable.decodeString(413), Uri.parse(StringTable.decodeString(414) + getPackageName()));
                    startActivity(intenty);
                }
                return true;
            case R.id.messa:
                Intent b3 = new Intent(StringTable.decodeString(416));
                // setData alone would be overwritten by a later setType, so setDataAndType below
                // re-applies the same data together with the type to keep both.
                b3.setData(Uri.parse(StringTable.decodeString(417)));
                String b4[] = {StringTable.decodeString(418)};
                b3.putExtra(StringTable.decodeString(419), b4);
                b3.putExtra(StringTable.decodeString(420), StringTable.decodeString(421));
                b3.setDataAndType(b3.getData(), StringTable.decodeString(422));
                startActivity(Intent.createChooser(b3, StringTable.decodeString(423)));
                return true;
            case R.id.homeb:
                Intent hybr = new Intent(this, MainActivity.class);
                startActivity(hybr);
                return true;
            case R.id.viber:
                // The new state is written to preferences, held in vibrationEnabled for the
                // listeners, and shown on the checkbox, all in one step.
                SharedPreferences preferenceshared1 = getSharedPreferences(StringTable.decodeString(408), Context.MODE_PRIVATE);
                SharedPreferences.Editor sd = preferenceshared1.edit();
                // isChecked holds the state before this tap, so each branch stores the opposite
                // value.
                if (item.isChecked())
                {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    sd.putBoolean(StringTable.decodeString(409), false);
                }
                else
                {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    sd.putBoolean(StringTable.decodeString(410), true);
                }
                // apply writes in the background and returns at once, unlike the blocking commit
                // used in onPause.
                sd.apply();
                return true;
            case R.id.cat0:
                // Uses the context field set in onCreate; the dialog stays open after a button
                // starts its activity, since none of the listeners dismiss it.
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.buy_options_common);
                Button b1 = dialog.findViewById(R.id.buy_remote);
                b1.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                Button b2 = dialog.findViewById(R.id.buy_ft);
                b2.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                Button shopButton = dialog.findViewById(R.id.buy_shop);
                shopButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return true;
            case R.id.cat1:
                Dialog dialog1 = new Dialog(context);
                dialog1.setContentView(R.layout.buy_options_movies);
                Button moviesButton = dialog1.findViewById(R.id.buy_movies);
                moviesButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });
                Button ac = dialog1.findViewById(R.id.buy_tv_shows);
                ac.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });
                Button ad = dialog1.findViewById(R.id.buy_guide);
                ad.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });
                dialog1.show();
                return true;
            // Hiding the action bar takes the menu away as well, and a long press on the power
            // button shows it again.
            case R.id.toY:
                Toast.makeText(this, StringTable.decodeString(415), Toast.LENGTH_LONG).show();
                getActionBar().hide();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause()
    {
        // The super call runs first, then the class name is stored for this activity.
        super.onPause();
        SharedPreferences sh = getSharedPreferences(StringTable.decodeString(435), Context.MODE_PRIVATE);
        SharedPreferences.Editor myedit = sh.edit();
        myedit.putString(StringTable.decodeString(436), remfrag3.class.getName());
        // commit writes synchronously, so the stored class name is on disk before onPause returns.
        myedit.commit();
    }
}

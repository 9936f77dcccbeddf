package in.dorriza.www.worldtechremotecontrol;

import android.annotation.SuppressLint;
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

import b.b.k.n;
import b.b.o.i.g_2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.screens.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag3 extends n
{
    public ConsumerIrManager ir ;
    public Vibrator v;
    public Context context;
    public MenuItem item;
    public boolean vibi;
    public AdView adView;

    // resolve the remaining string entries when the class loads
    static
    {
        g.a.a.a_2.a(437);
        g.a.a.a_2.a(438);
        g.a.a.a_2.a(439);
        g.a.a.a_2.a(440);
        g.a.a.a_2.a(441);
        g.a.a.a_2.a(442);
        g.a.a.a_2.a(443);
        g.a.a.a_2.a(444);
        g.a.a.a_2.a(445);
        g.a.a.a_2.a(446);
        g.a.a.a_2.a(447);
        g.a.a.a_2.a(448);
        g.a.a.a_2.a(449);
        g.a.a.a_2.a(450);
        g.a.a.a_2.a(451);
        g.a.a.a_2.a(452);
        g.a.a.a_2.a(453);
        g.a.a.a_2.a(454);
        g.a.a.a_2.a(455);
        g.a.a.a_2.a(456);
        g.a.a.a_2.a(457);
        g.a.a.a_2.a(458);
        g.a.a.a_2.a(459);
        g.a.a.a_2.a(460);
        g.a.a.a_2.a(461);
        g.a.a.a_2.a(462);
        g.a.a.a_2.a(463);
        g.a.a.a_2.a(464);
        g.a.a.a_2.a(465);
        g.a.a.a_2.a(466);
        g.a.a.a_2.a(467);
        g.a.a.a_2.a(468);
        g.a.a.a_2.a(469);
        g.a.a.a_2.a(470);
        g.a.a.a_2.a(471);
        g.a.a.a_2.a(472);
        g.a.a.a_2.a(473);
        g.a.a.a_2.a(474);
        g.a.a.a_2.a(475);
        g.a.a.a_2.a(476);
        g.a.a.a_2.a(477);
        g.a.a.a_2.a(478);
        g.a.a.a_2.a(479);
        g.a.a.a_2.a(480);
        g.a.a.a_2.a(481);
        g.a.a.a_2.a(482);
        g.a.a.a_2.a(483);
    }

    /**
     * One IR command: the carrier frequency in Hz and the on/off durations in microseconds, in the
     * form ConsumerIrManager.transmit takes them.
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
        public final IrPattern irPattern;

        public IrClickListener(IrPattern irPattern)
        {
            this.irPattern = irPattern;
        }
        @Override
        public void onClick(View view)
        {
            // The vibration setting is read on every click, so toggling it from the menu takes
            // effect without rebuilding the listeners.
            if(vibi)
            {
                v.vibrate(50);
            }
            else
            {
                v.cancel();
            }

            // Nothing is sent on a device with no IR emitter. The e_2 call below runs instead.
            if (ir.hasIrEmitter()) {
                ir.transmit(irPattern.carrierFrequency, irPattern.pattern);
            }
            if (!ir.hasIrEmitter())
            {
                e_2 buytyp = new e_2();
                buytyp.a(h(), g.a.a.a_2.a(357));
            }
        }
    }

    public final IrPattern parsePattern(String csvPattern)
    {
        // A mutable copy is needed because the list from Arrays.asList has a fixed size, and the
        // remove calls below would throw UnsupportedOperationException on it. Fewer than four
        // separated values also throws, from remove.
        List<String> list = new ArrayList<>(Arrays.asList(csvPattern.split(g.a.a.a_2.a(434))));
        // All values are hexadecimal, and a value that isn't throws NumberFormatException. Only
        // the second value is used; the third and fourth are dropped, and everything after them is
        // burst lengths.
        list.remove(0);  // skip the leading value
        int carrierFrequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // The second value is turned into a carrier in Hz. For example, "006D" is 109, 109 *
        // 0.241246 = 26.2958, and 1000000 / 26.2958 truncates to 38029 Hz. A value of 0 gives
        // Infinity, which casts to Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (carrierFrequency * 0.241246));
        // This is the carrier period in whole microseconds, so 1000000 / 38029 = 26. The fraction
        // is dropped, so each period is slightly short. If frequency truncates to 0, this division
        // throws ArithmeticException.
        int period = 1000000 / frequency;
        int[] pattern = new int[list.size()];

        // Convert the pattern values (hexadecimal) and apply the carrier period.
        for (int i = 0; i < list.size(); i++)
        {
            // Each count becomes microseconds. For example, "0010" is 16, and 16 * 26 = 416 µs.
            pattern[i] = period * Integer.parseInt(list.get(i), 16);
        }

        return new IrPattern(frequency, pattern);
    }
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE also blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);  // for hiding from recent apps.
        setContentView(R.layout.frag3);
        m().c(true);
        // The Vibrator must be set before any IR button can be clicked, because onClick calls it
        // unconditionally.
        v = (Vibrator) getSystemService(g.a.a.a_2.a(358));
        context = this;
        SharedPreferences prefs = getSharedPreferences(g.a.a.a_2.a(359), Context.MODE_PRIVATE);
        // If no value has been stored yet, vibration defaults to on.
        boolean vibstate = prefs.getBoolean(g.a.a.a_2.a(360), true);
        vibi = vibstate;
        // This local View named v hides the Vibrator field v for the rest of onCreate. The field
        // was already assigned above.
        View v = findViewById(R.id.power);
        v.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                m().i();
                // Returning false leaves the long press unconsumed, so releasing it can still fire
                // the power button's click listener and send its code.
                return false;
            }
        });
        adView = new AdView(this,g.a.a.a_2.a(361), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
        // The IR manager is fetched before the listeners are attached, and the listeners only read
        // it when a button is clicked.
        ir = (ConsumerIrManager) getSystemService(g.a.a.a_2.a(362));

        // supplying parameters to listener class.
        findViewById(R.id.power).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(363))));
        findViewById(R.id.off).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(364))));
        findViewById(R.id.on).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(365))));
        findViewById(R.id.dmode).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(366))));
        findViewById(R.id.mute).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(367))));
        findViewById(R.id.torch).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(368))));
        findViewById(R.id.ele).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(369))));
        findViewById(R.id.sound).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(370))));
        findViewById(R.id.switch_0).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(371))));
        findViewById(R.id.btn_0).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(372))));
        findViewById(R.id.button10).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(373))));
        findViewById(R.id.button11).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(374))));
        findViewById(R.id.button12).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(375))));
        findViewById(R.id.button13).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(376))));
        findViewById(R.id.button14).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(377))));
        findViewById(R.id.button15).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(378))));
        findViewById(R.id.timer0).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(379))));
        findViewById(R.id.timer1).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(380))));
        findViewById(R.id.dtwo).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(381))));
        findViewById(R.id.go).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(382))));
        findViewById(R.id.right).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(383))));
        findViewById(R.id.button22).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(384))));
        findViewById(R.id.ninty).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(385))));
        findViewById(R.id.mhnr).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(386))));
        findViewById(R.id.button25).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(387))));
        findViewById(R.id.xhk).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(388))));
        findViewById(R.id.one).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(389))));
        findViewById(R.id.button28).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(390))));
        findViewById(R.id.button29).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(391))));
        findViewById(R.id.button30).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(392))));
        findViewById(R.id.button31).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(393))));
        findViewById(R.id.button32).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(394))));
        findViewById(R.id.down).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(395))));
        findViewById(R.id.button34).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(396))));
        findViewById(R.id.button35).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(397))));
        findViewById(R.id.button36).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(398))));
        findViewById(R.id.up).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(399))));
        findViewById(R.id.left).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(400))));
        findViewById(R.id.button38).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(401))));
        findViewById(R.id.button39).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(402))));
        findViewById(R.id.menu).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(403))));
        findViewById(R.id.two).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(404))));
        findViewById(R.id.tpc).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(405))));
        findViewById(R.id.vol).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(406))));
        findViewById(R.id.button40).setOnClickListener(new in.dorriza.www.worldtechremotecontrol.IrClickListener(parsePattern(g.a.a.a_2.a(407))));
    }
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.remfrag3, menu);
        if(menu instanceof g_2)
        {
            g_2 w = (g_2) menu;
            w.t_2 = true;
        }
        // The checkbox mirrors vibi as loaded in onCreate. The menu resource must contain the
        // viber item, or setChecked fails on null.
        item = menu.findItem(R.id.viber);
        item.setChecked(vibi);
        return true;
    }
    @Override
    public void onDestroy()
    {
        // The ad view is released before super.onDestroy so it does not outlive the activity it
        // was created with.
        if(adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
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
                g.a.a.a_2.a(425);
                try
                {
                    b = g.a.a.a_2.a(426) + b;
                }
                catch (android.content.ActivityNotFoundException va)
                {
                    b = g.a.a.a_2.a(427) + b;
                }
                Intent ab = new Intent(g.a.a.a_2.a(424));
                ab.setType(g.a.a.a_2.a(428));
                String gt = g.a.a.a_2.a(429) + b;
                String subject = g.a.a.a_2.a(430);
                ab.putExtra(g.a.a.a_2.a(431), subject);
                ab.putExtra(g.a.a.a_2.a(432), gt);
                startActivity(Intent.createChooser(ab, g.a.a.a_2.a(433)));
                return true;
            case R.id.rate:
                // If no activity handles the first intent, a second intent built from other
                // strings is tried. An ActivityNotFoundException from that second attempt is not
                // caught.
                try
                {
                    Intent intenty = new Intent(g.a.a.a_2.a(411), Uri.parse(g.a.a.a_2.a(412) + getPackageName()));
                    startActivity(intenty);
                }
                catch (android.content.ActivityNotFoundException tr)
                {
                    Intent intenty = new Intent(g.a.a.a_2.a(413), Uri.parse(g.a.a.a_2.a(414) + getPackageName()));
                    startActivity(intenty);
                }
                return true;
            case R.id.messa:
                Intent b3 = new Intent(g.a.a.a_2.a(416));
                b3.setData(Uri.parse(g.a.a.a_2.a(417)));
                String b4[] = {g.a.a.a_2.a(418)};
                b3.putExtra(g.a.a.a_2.a(419), b4);
                b3.putExtra(g.a.a.a_2.a(420), g.a.a.a_2.a(421));
                b3.setType(g.a.a.a_2.a(422));
                startActivity(Intent.createChooser(b3, g.a.a.a_2.a(423)));
                return true;
            case R.id.homeb:
                Intent hybr = new Intent(this, MainActivity.class);
                startActivity(hybr);
                return true;
            case R.id.viber:
                SharedPreferences preferenceshared1 = getSharedPreferences(g.a.a.a_2.a(408), Context.MODE_PRIVATE);
                SharedPreferences.Editor sd = preferenceshared1.edit();
                // This flips the checkbox, the in-memory flag and the stored value together, so
                // all three stay in step. apply writes to disk in the background.
                if (item.isChecked())
                {
                    item.setChecked(false);
                    vibi = false;
                    sd.putBoolean(g.a.a.a_2.a(409), false);
                }
                else
                {
                    item.setChecked(true);
                    vibi = true;
                    sd.putBoolean(g.a.a.a_2.a(410), true);
                }
                sd.apply();
                return true;
            case R.id.cat0:
                // Each selection builds a new dialog. Its buttons open their screens without
                // dismissing it.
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
                // This works the same way as cat0, with the movie, TV-show and guide purchase
                // screens.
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
            case R.id.toY:
                Toast.makeText(this, g.a.a.a_2.a(415), Toast.LENGTH_LONG).show();
                m().e();
                return true;
            default:
                // Any other item falls through to the default handling, which covers the home/up
                // action.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // This stores this class's name every time the activity pauses. commit writes
        // synchronously, so the value is on disk before onPause returns.
        SharedPreferences sh = getSharedPreferences(g.a.a.a_2.a(435), Context.MODE_PRIVATE);
        SharedPreferences.Editor myedit = sh.edit();
        myedit.putString(g.a.a.a_2.a(436), remfrag3.class.getName());
        myedit.commit();
    }
}

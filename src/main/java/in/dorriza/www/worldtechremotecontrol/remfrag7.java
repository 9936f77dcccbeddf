/*
 * Shows a remote-control keypad whose buttons send infrared codes, plus an options menu of
 * dialogs, links and settings. onCreate reads the vibration setting, loads a banner ad, then
 * parses one hex code string per button into an IrPattern and attaches an IrClickListener to that
 * button. On each click the listener vibrates or cancels vibration depending on vibrateEnabled,
 * then either transmits through the IR service or opens a BuyOptionsFragment when no emitter is
 * present. vibrateEnabled is shared state: onCreate loads it, the menu toggles and saves it, and
 * every listener reads it at click time.
 */
package in.dorriza.www.worldtechremotecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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

/**
 * Keeps the ad view, IR service, vibrator and vibration flag as fields so that the listeners and
 * the menu can reach them after onCreate has set them.
 */
public class remfrag7 extends Activity {
    public AdView adView;
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu has been created.
     */
    public MenuItem vibrateItem;
    /**
     * Loaded from preferences in onCreate with a default of true, and flipped by the vibratecheck
     * menu item.
     */
    public boolean vibrateEnabled;
    /**
     * Holds the activity itself; the menu dialogs are built from it.
     */
    public Context context;

    static {
        StringTable.decodeString(971);
        StringTable.decodeString(972);
        StringTable.decodeString(973);
        StringTable.decodeString(974);
        StringTable.decodeString(975);
        StringTable.decodeString(976);
        StringTable.decodeString(977);
        StringTable.decodeString(978);
        StringTable.decodeString(979);
        StringTable.decodeString(980);
        StringTable.decodeString(981);
        StringTable.decodeString(982);
        StringTable.decodeString(983);
        StringTable.decodeString(984);
        StringTable.decodeString(985);
        StringTable.decodeString(986);
        StringTable.decodeString(987);
        StringTable.decodeString(988);
        StringTable.decodeString(989);
        StringTable.decodeString(990);
        StringTable.decodeString(991);
        StringTable.decodeString(992);
        StringTable.decodeString(993);
        StringTable.decodeString(994);
        StringTable.decodeString(995);
        StringTable.decodeString(996);
        StringTable.decodeString(997);
        StringTable.decodeString(998);
        StringTable.decodeString(999);
        StringTable.decodeString(1000);
        StringTable.decodeString(1001);
        StringTable.decodeString(1002);
        StringTable.decodeString(1003);
        StringTable.decodeString(1004);
        StringTable.decodeString(1005);
        StringTable.decodeString(1006);
        StringTable.decodeString(1007);
        StringTable.decodeString(1008);
        StringTable.decodeString(1009);
        StringTable.decodeString(1010);
        StringTable.decodeString(1011);
        StringTable.decodeString(1012);
        StringTable.decodeString(1013);
        StringTable.decodeString(1014);
        StringTable.decodeString(1015);
        StringTable.decodeString(1016);
        StringTable.decodeString(1017);
    }

    // Long press brings the hidden action bar back.
    public class ShowActionBarLongClickListener implements View.OnLongClickListener {
        public ShowActionBarLongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // Undoes the hide done by the about menu item, so the power key is the way back to the
            // menu after the bar has gone.
            remfrag7.this.getActionBar().show();
            return true;
        }
    }

    /**
     * Each instance carries one pre-parsed pattern, so a click transmits with no further parsing.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // Haptic feedback comes first and runs even when no IR emitter exists; the 50 ms pulse
            // is skipped and any ongoing vibration is cancelled when the setting is off.
            if (vibrateEnabled)
            {
                vibrator.vibrate(50);
            }
            else
            {
                vibrator.cancel();
            }

            // The null check covers a null return from getSystemService; transmit takes the
            // frequency in hertz and alternating on and off durations in microseconds.
            if(irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.timings);
            }
            // This is the exact negation of the check above, so each click either transmits or
            // shows the fragment, never both and never neither.
            if(irManager == null || !irManager.hasIrEmitter())
            {
                BuyOptionsFragment info = new BuyOptionsFragment();
                info.show(getFragmentManager(), StringTable.decodeString(891));
            }
        }
    }

    /**
     * Immutable pair of carrier frequency and pulse durations; the constructor keeps the caller's
     * array reference rather than a copy.
     */
    public static class IrPattern {
        public final int frequency;
        public final int[] timings;

        public IrPattern(int frequency, int[] timings) {
            this.frequency = frequency;
            this.timings = timings;
        }
    }

    // Parses a hex IR code into a carrier frequency and pulse timings.
    public final IrPattern parseIrPattern(String rawIRPattern) {
        // The list is copied into an ArrayList because the list Arrays.asList returns is
        // fixed-size and the remove calls below would throw on it.
        List<String> str = new ArrayList<String>(Arrays.asList(rawIRPattern.split(StringTable.decodeString(968))));
        // Token layout after splitting: one leading word that is dropped, a hex frequency word,
        // two more words that are dropped, then one hex count per pulse. With fewer than four
        // tokens, one of these removes throws IndexOutOfBoundsException.
        str.remove(0);

        // After the first remove, index 0 is the second token, so this reads the frequency word. A
        // token that is not valid hex throws NumberFormatException, and since this runs from
        // onCreate, that stops the activity from starting.
        int frequency = Integer.parseInt(str.remove(0), 16);
        // The two words after the frequency word are discarded and never checked against how many
        // timing tokens follow.
        str.remove(0);
        str.remove(0);
        // Worked example: a frequency word of 0x6D is 109, 109 * 0.241246 = 26.296, and 1000000 /
        // 26.296 truncates to a carrier of 38029 Hz.
        int freq = (int) (1000000 / (frequency * 0.241246));
        // Integer division truncates the period: 1000000 / 38029 gives 26 µs. If freq works out to
        // 0, which happens once the frequency word is large enough, this line throws
        // ArithmeticException.
        int t_in_mus = 1000000 / freq;
        // Sized after the four header removes, so the array holds only the pulse tokens.
        int[] pattern = new int[str.size()];

        for (int i=0; i<str.size(); i++)
        {
            // Each token counts carrier periods; for example 0x16 is 22, and 22 * 26 = 572 µs.
            // Because the truncated period is used, every duration is slightly shorter than the
            // exact product.
            pattern[i] = Integer.parseInt(str.get(i), 16) * t_in_mus;
        }

        return new IrPattern(freq, pattern);
    }

    /**
     * Forces icons to show in the overflow menu through a restricted support-library call, then
     * makes the checkbox match the loaded setting. If the inflated menu had no vibratecheck item,
     * the setChecked call would fail with a null reference.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        this.vibrateItem = menu.findItem(R.id.vibratecheck);
        this.vibrateItem.setChecked(this.vibrateEnabled);
        return true;
    }

    /**
     * setContentView must run before any findViewById. The vibration flag and the IR service must
     * both be set before the user can click, which holds because all listeners are attached at the
     * end of this method.
     */
    @Override
    @SuppressLint({"WrongViewCast"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.layoutremote7);
        // getActionBar is used here and in the menu handlers with no null check, so the activity's
        // theme must provide an action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        this.vibrator = (Vibrator) getSystemService(StringTable.decodeString(892));
        this.context = this;
        // Reads the vibration setting with a default of true, so a fresh install starts with
        // vibration on.
        this.vibrateEnabled = getSharedPreferences(StringTable.decodeString(893), MODE_PRIVATE).getBoolean(StringTable.decodeString(894), true);
        // The same view also gets an IR click listener below. The long-click handler returns
        // true, so the press is consumed and the click listener does not run on release.
        findViewById(R.id.power).setOnLongClickListener(new ShowActionBarLongClickListener());
        // The ad view is created in code and appended to the ad_banner container; onDestroy
        // releases it.
        this.adView = new AdView(this, StringTable.decodeString(895), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.ad_banner)).addView(this.adView);
        // Starts the ad request as soon as the view has been added to the layout.
        this.adView.loadAd();
        // This is the only assignment of irManager. The click listener handles both a null service
        // and one without an emitter.
        this.irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(896));

        // The power key has both listeners: the long-press one from above and this transmitting
        // click listener.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(897))));
        // Each remaining key is looked up by its numeric resource id and bound to its own pattern.
        // All patterns are parsed here, up front, so one bad code string makes onCreate throw.
        findViewById(2131296599).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(898))));
        findViewById(2131296603).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(899))));
        findViewById(2131296638).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(900))));
        findViewById(2131296636).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(901))));
        findViewById(2131296585).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(902))));
        findViewById(2131296584).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(903))));
        findViewById(2131296627).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(904))));
        findViewById(2131296626).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(905))));
        findViewById(2131296578).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(906))));
        findViewById(2131296601).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(907))));
        findViewById(2131296632).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(908))));
        findViewById(2131296644).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(909))));
        findViewById(2131296617).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(910))));
        findViewById(2131296610).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(911))));
        findViewById(2131296629).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(912))));
        findViewById(2131296560).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(913))));
        findViewById(2131296595).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(914))));
        findViewById(2131296631).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(915))));
        findViewById(2131296639).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(916))));
        findViewById(2131296574).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(917))));
        findViewById(2131296593).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(918))));
        findViewById(2131296620).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(919))));
        findViewById(2131296602).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(920))));
        findViewById(2131296580).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(921))));
        findViewById(2131296591).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(922))));
        findViewById(2131296568).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(923))));
        findViewById(2131296565).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(924))));
        findViewById(2131296594).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(925))));
        findViewById(2131296561).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(926))));
        findViewById(2131296628).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(927))));
        findViewById(2131296642).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(928))));
        findViewById(2131296641).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(929))));
        findViewById(2131296616).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(930))));
        findViewById(2131296588).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(931))));
        findViewById(2131296643).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(932))));
        findViewById(2131296564).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(933))));
        findViewById(2131296619).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(934))));
        findViewById(2131296582).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(935))));
        findViewById(2131296612).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(936))));
        findViewById(2131296600).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(937))));
        findViewById(2131296609).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(938))));
        findViewById(2131296634).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(939))));
        findViewById(2131296581).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(940))));
        findViewById(2131296623).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.decodeString(941))));
    }

    /**
     * Returns true for every item it handles and passes unknown ids to the superclass. Both dialog
     * cases reuse the local e, and several cases reuse senddata.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Dialog e;
        Intent senddata;
        switch (item.getItemId()) {
            // Hiding the action bar makes the menu unreachable until the power key is
            // long-pressed.
            case R.id.about:
                Toast.makeText(this, StringTable.decodeString(949), Toast.LENGTH_LONG).show();
                getActionBar().hide();
                return true;
            // Builds a new dialog on each selection; each of its three buttons opens a separate
            // activity, and the dialog stays open behind it.
            case R.id.tvshows:
                e = new Dialog(this.context);
                e.setContentView(R.layout.movieslist);
                e.findViewById(R.id.watnow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(remfrag7.this.getApplicationContext(), buymovies.class);
                        remfrag7.this.startActivity(intent);
                    }
                });
                ((Button) e.findViewById(R.id.tvshows)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(remfrag7.this.getApplicationContext(), buytvshows.class);
                        remfrag7.this.startActivity(intent);
                    }
                });
                ((Button) e.findViewById(R.id.tvguide)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(remfrag7.this.getApplicationContext(), buytvguide.class);
                        remfrag7.this.startActivity(intent);
                    }
                });
                e.show();
                return true;
            // The new state is derived from the item's current check mark, not from the field,
            // which onCreateOptionsMenu keeps in step with it.
            case R.id.vibratecheck /*2131296707*/:
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(942), MODE_PRIVATE).edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    this.vibrateEnabled = false;
                    editor.putBoolean(StringTable.decodeString(943), false);
                } else {
                    item.setChecked(true);
                    this.vibrateEnabled = true;
                    editor.putBoolean(StringTable.decodeString(944), true);
                }
                // apply writes asynchronously, so the in-memory field is what the listeners see
                // right away.
                editor.apply();
                return true;
            // Builds a send intent with a type, two extras and a package-based link, then wraps it
            // in a chooser so the user picks the target app.
            case R.id.share /*2131296535*/:
            	senddata = new Intent(StringTable.decodeString(958));
                String appPackageName = getApplicationContext().getPackageName();
                StringTable.decodeString(959);
                try {
                    appPackageName = StringTable.decodeString(960) + appPackageName;
                } catch (ActivityNotFoundException e2) {
                    appPackageName = StringTable.decodeString(961) + appPackageName;
                }
                senddata.setType(StringTable.decodeString(962));
                String share = StringTable.decodeString(963) + appPackageName;
                String str = StringTable.decodeString(964);
                senddata.putExtra(StringTable.decodeString(965), str);
                senddata.putExtra(StringTable.decodeString(966), share);
                senddata = Intent.createChooser(senddata, StringTable.decodeString(967));
                startActivity(senddata);
                return true;
            case R.id.exit /*2131296388*/:
                finish();
                return true;
            // Tries the first view intent. If no installed app can handle it, startActivity throws
            // ActivityNotFoundException and the second URI is tried instead.
            case R.id.rateme /*2131296501*/:
                try {
                    startActivity(new Intent(StringTable.decodeString(945), Uri.parse(StringTable.decodeString(946) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // This fallback is not itself guarded, so it throws too if no app handles it
                    // either.
                    startActivity(new Intent(StringTable.decodeString(947), Uri.parse(StringTable.decodeString(948) + getPackageName())));
                }
                return true;
            case R.id.contactus /*2131296381*/:
                // Prepares a message intent with one recipient and a subject-style extra.
                senddata = new Intent(StringTable.decodeString(950));
                senddata.setData(Uri.parse(StringTable.decodeString(951)));
                String[] arrayOfString = new String[]{StringTable.decodeString(952)};
                senddata.putExtra(StringTable.decodeString(953), arrayOfString);
                senddata.putExtra(StringTable.decodeString(954), StringTable.decodeString(955));
                // setDataAndType is used because Intent.setType would clear the data set just
                // above; this call keeps the URI and adds the MIME type.
                senddata.setDataAndType(senddata.getData(), StringTable.decodeString(956));
                senddata = Intent.createChooser(senddata,StringTable.decodeString(957) );
                startActivity(senddata);
                return true;
            case R.id.other /*2131296411*/:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            // Same pattern as the tvshows dialog, with a different layout and three other target
            // activities.
            case R.id.tvbox /*2131296484*/:
                e = new Dialog(this.context);
                e.setContentView(R.layout.application);
                ((Button) e.findViewById(R.id.universalremote)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(remfrag7.this.getApplicationContext(), buyremote.class);
                        remfrag7.this.startActivity(intent);
                    }
                });
                ((Button) e.findViewById(R.id.ftabox)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(remfrag7.this.getApplicationContext(), buyftabox.class);
                        remfrag7.this.startActivity(intent);
                    }
                });
                ((Button) e.findViewById(R.id.ipinformation)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(remfrag7.this.getApplicationContext(), buyshop.class);
                        remfrag7.this.startActivity(intent);
                    }
                });
                e.show();
                return true;
            // Reuses the intent variable declared in the other case; Java switch cases share one
            // scope.
            case R.id.like /*2131296323*/:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;
            // Unhandled ids, including the home-as-up button enabled in onCreate, go to the
            // default Activity handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Releases the ad before the activity is torn down; the null check covers an onCreate that
     * failed before adView was assigned.
     */
    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each time the screen is left, stores this class's fully qualified name as a string
     * preference.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(969), MODE_PRIVATE).edit();
        editor.putString(StringTable.decodeString(970), remfrag7.class.getName());
        // commit writes synchronously and blocks until the preference is saved, unlike the apply
        // used by the vibration toggle.
        editor.commit();
    }
}

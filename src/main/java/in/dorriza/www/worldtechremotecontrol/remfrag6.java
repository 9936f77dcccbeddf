/*
 * Shows an IR remote screen. In onCreate it parses one stored code string per button into a
 * carrier frequency and a microsecond pattern, and binds each to a click listener. On a press the
 * listener vibrates and sends the code through the consumer IR service, or shows a
 * BuyOptionsFragment when the device has no emitter. The vibration flag is loaded from preferences
 * in onCreate, flipped by the options menu and read by every listener at click time, so no
 * rebinding is needed. A banner ad is attached in onCreate and released in onDestroy, and onPause
 * records this class name in preferences.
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

import app.strings.StringTable;

import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.screens.BuyOptionsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends the platform Activity rather than an AppCompat one, so getActionBar, getFragmentManager
 * and the options menu below are the framework versions.
 */
public class remfrag6 extends Activity {

    // Set the ir transmit
    public ConsumerIrManager irManager;

    // Vibration in available
    public Vibrator vibrator;

    // Vibration on or off
    public boolean vibrationEnabled;

    //Menu options
    public MenuItem menuItem;

    /**
     * Set to this in onCreate and used as the owner of the menu dialogs; it is null until onCreate
     * has run.
     */
    public Context context;

    // Facebook banner ad
    public AdView adView;

    // Decode the remaining string table entries at class load
    static {
        // Runs once at class initialisation, before any instance exists; each returned string is
        // discarded, and entries 840 to 890 are not read anywhere else in this class.
        StringTable.decodeString(840);
        StringTable.decodeString(841);
        StringTable.decodeString(842);
        StringTable.decodeString(843);
        StringTable.decodeString(844);
        StringTable.decodeString(845);
        StringTable.decodeString(846);
        StringTable.decodeString(847);
        StringTable.decodeString(848);
        StringTable.decodeString(849);
        StringTable.decodeString(850);
        StringTable.decodeString(851);
        StringTable.decodeString(852);
        StringTable.decodeString(853);
        StringTable.decodeString(854);
        StringTable.decodeString(855);
        StringTable.decodeString(856);
        StringTable.decodeString(857);
        StringTable.decodeString(858);
        StringTable.decodeString(859);
        StringTable.decodeString(860);
        StringTable.decodeString(861);
        StringTable.decodeString(862);
        StringTable.decodeString(863);
        StringTable.decodeString(864);
        StringTable.decodeString(865);
        StringTable.decodeString(866);
        StringTable.decodeString(867);
        StringTable.decodeString(868);
        StringTable.decodeString(869);
        StringTable.decodeString(870);
        StringTable.decodeString(871);
        StringTable.decodeString(872);
        StringTable.decodeString(873);
        StringTable.decodeString(874);
        StringTable.decodeString(875);
        StringTable.decodeString(876);
        StringTable.decodeString(877);
        StringTable.decodeString(878);
        StringTable.decodeString(879);
        StringTable.decodeString(880);
        StringTable.decodeString(881);
        StringTable.decodeString(882);
        StringTable.decodeString(883);
        StringTable.decodeString(884);
        StringTable.decodeString(885);
        StringTable.decodeString(886);
        StringTable.decodeString(887);
        StringTable.decodeString(888);
        StringTable.decodeString(889);
        StringTable.decodeString(890);
    }

    // Carrier frequency and pulse pattern of an IR code
    private class IrSignal {
        /**
         * Passed unchanged to ConsumerIrManager.transmit, which takes the carrier in hertz.
         */
        private final int carrierFrequency;
        /**
         * Alternating on and off durations in microseconds, starting with on, as transmit expects;
         * the constructor stores the array it is given without copying it.
         */
        private final int[] pattern;

        private IrSignal(int carrierFrequency, int[] pattern) {
            this.carrierFrequency = carrierFrequency;
            this.pattern = pattern;
        }
    }

    /**
     * Splits the string on the separator from entry 837 and needs at least four tokens. The first
     * is skipped, the second is the hex frequency word, and the third and fourth are skipped.
     * Every remaining token is a hex count of carrier periods. A non-hex token throws
     * NumberFormatException, and fewer than four tokens throws IndexOutOfBoundsException. Since
     * onCreate parses every button's code, one bad entry stops the screen from opening.
     */
    public final IrSignal parseSignal(String str) {
        String[] numStr = str.split(StringTable.decodeString(837));

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> signalStr = new ArrayList<>(Arrays.asList(numStr));

        signalStr.remove(0);

        // Example: a word of 006D is 109, and 109 * 0.241246 is about 26.30, so the carrier
        // becomes 1000000 / 26.30, truncated to 38029 Hz.
        int frequency = Integer.parseInt(signalStr.remove(0), 16);
        signalStr.remove(0);
        signalStr.remove(0);

        int carrierFrequency = (int) (1000000D / (frequency * 0.241246));
        // Length of one carrier cycle in whole microseconds. Integer division gives 1000000 /
        // 38029 = 26 rather than 26.3, so every duration below comes out about 1 percent short.
        int pulse = 1000 * 1000 / carrierFrequency;

        int[] pattern = new int[signalStr.size()];
        for (int i = 0; i < signalStr.size(); i++) {
            // A count of 0010 becomes 16 * 26 = 416 microseconds; tokens keep their order, so the
            // pattern keeps the on/off alternation of the source string.
            pattern[i] = Integer.parseInt(signalStr.get(i), 16) * pulse;
        }

        return new IrSignal(carrierFrequency, pattern);

    }

    /**
     * Each listener holds the signal parsed for its button in onCreate and reads the activity's
     * flag and IR manager only when clicked, so a menu change applies to the very next press.
     */
    private class IrClickListener implements View.OnClickListener {
        private final IrSignal signal;

        private IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Vibrate if vibration is enabled in the menu
            if (remfrag6.this.vibrationEnabled) {
                // Duration in milliseconds; the cancel on the other branch stops any vibration
                // still running when the setting is off.
                remfrag6.this.vibrator.vibrate(50);
            } else {
                remfrag6.this.vibrator.cancel();
            }

            // The emitter is checked on every press, and the next condition is its exact negation,
            // so each press either transmits or shows the dialog, never both.
            if (remfrag6.this.irManager != null && remfrag6.this.irManager.hasIrEmitter()) {
                remfrag6.this.irManager.transmit(signal.carrierFrequency, signal.pattern);
            }

            if (remfrag6.this.irManager == null || !remfrag6.this.irManager.hasIrEmitter()) {
                BuyOptionsFragment noEmitterDialog = new BuyOptionsFragment();
                // A new fragment is created on each press without an emitter, and it is shown
                // through the platform fragment manager under the tag from entry 756.
                noEmitterDialog.show(remfrag6.this.getFragmentManager(), StringTable.decodeString(756));
            }
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.remfrag6);
        // The up arrow is shown, but onOptionsItemSelected has no case for android.R.id.home, so a
        // tap on it reaches the default branch.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Looked up by the service name from entry 757 and cast; the listeners call it without a
        // null check.
        this.vibrator = (Vibrator) getSystemService(StringTable.decodeString(757));

        context = this;
        // Vibration setting, on by default
        SharedPreferences pref = getSharedPreferences(StringTable.decodeString(758), MODE_PRIVATE);
        // True applies when the key has never been written; onCreateOptionsMenu later copies this
        // flag into the menu checkbox.
        this.vibrationEnabled = pref.getBoolean(StringTable.decodeString(759), true);

        // Long press on the power button acts on the action bar
        View view = findViewById(R.id.buttonpower);
        // Returning true consumes the long press. The framework then delivers no click on release,
        // so the power code is not sent.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Shows the bar again after the About item has hidden it; these two are the only
                // places this class changes the bar's visibility.
                remfrag6.this.getActionBar().show();
                return true;
            }
        });

        // Facebook banner ad
        this.adView = new AdView(this, StringTable.decodeString(760), AdSize.BANNER_HEIGHT_50);
        // The banners view must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banners);
        adContainer.addView(adView);
        // Loads asynchronously into the view added above; onDestroy releases it.
        this.adView.loadAd();


        // A null result leaves the listeners on their no-emitter path. The field is read only
        // inside click handlers, so setting it after the ad setup is enough.
        this.irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(761));

        // Each button gets its own signal, parsed once here from entries 762 to 810. The power
        // button keeps this click listener alongside its long-press listener.
        findViewById(R.id.buttonpower).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(762))));
        findViewById(R.id.button1).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(763))));
        findViewById(R.id.button2).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(764))));
        findViewById(R.id.button3).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(765))));
        findViewById(R.id.button4).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(766))));
        findViewById(R.id.button5).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(767))));
        findViewById(R.id.button6).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(768))));
        findViewById(R.id.button7).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(769))));
        findViewById(R.id.button8).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(770))));
        findViewById(R.id.button9).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(771))));
        findViewById(R.id.button0).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(772))));
        findViewById(R.id.buttonag).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(773))));
        findViewById(R.id.buttonmute).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(774))));
        findViewById(R.id.buttonpre).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(775))));
        findViewById(R.id.buttoninfo).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(776))));
        findViewById(R.id.buttoninp).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(777))));
        findViewById(R.id.buttonchup).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(778))));
        findViewById(R.id.buttonchdown).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(779))));
        findViewById(R.id.buttonvolup).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(780))));
        findViewById(R.id.buttonvoldown).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(781))));
        findViewById(R.id.buttonok).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(782))));
        findViewById(R.id.buttonguide).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(783))));
        findViewById(R.id.buttonfav).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(784))));
        findViewById(R.id.buttonmenu).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(785))));
        findViewById(R.id.buttonback).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(786))));
        findViewById(R.id.buttonup).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(787))));
        findViewById(R.id.buttondown).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(788))));
        findViewById(R.id.buttonright).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(789))));
        findViewById(R.id.buttonleft).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(790))));
        findViewById(R.id.buttonres).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(791))));
        findViewById(R.id.buttonpause).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(792))));
        findViewById(R.id.buttonstop).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(793))));
        findViewById(R.id.buttonrec).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(794))));
        findViewById(R.id.buttonplay).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(795))));
        findViewById(R.id.buttonff).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(796))));
        findViewById(R.id.buttonr).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(797))));
        findViewById(R.id.buttonextra).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(798))));
        findViewById(R.id.buttonprofile).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(799))));
        findViewById(R.id.button_g).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(800))));
        findViewById(R.id.buttonb).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(801))));
        findViewById(R.id.buttonred).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(802))));
        findViewById(R.id.buttong).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(803))));
        findViewById(R.id.buttony).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(804))));
        findViewById(R.id.buttonhome).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(805))));
        findViewById(R.id.buttonwib).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(806))));
        findViewById(R.id.buttongo).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(807))));
        findViewById(R.id.buttonvol).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(808))));
        findViewById(R.id.buttonchup2).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(809))));
        findViewById(R.id.buttonchdown2).setOnClickListener(new IrClickListener(parseSignal(StringTable.decodeString(810))));
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            // The null check allows onDestroy to run even if onCreate stopped before the ad view
            // was created.
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each time the screen leaves the foreground, this class's fully qualified name is stored
        // under entry 839. commit writes synchronously on the main thread, and its boolean result
        // is not checked.
        final SharedPreferences pref = getSharedPreferences(StringTable.decodeString(838), MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(StringTable.decodeString(839), remfrag6.class.getName());
        editor.commit();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // setOptionalIconsVisible is a restricted library call, hence the suppression; the
        // instanceof check skips it for any other menu type.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        menuItem = menu.findItem(R.id.vibratecheck);
        // Keeps the checkbox in step with the flag loaded in onCreate; menuItem is not read
        // anywhere else in this class.
        menuItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Cases that break leave their intent here and fall through to the single startActivity at
        // the end; cases that return have finished their work.
        Intent intent = null;
        Dialog dialog = null;
        Button devButton;
        Button firstButton;

        // Handle item selection
        switch (item.getItemId())
        {

            case R.id.rateme:

                try {
                    // If no activity handles this first intent, startActivity throws, and the
                    // catch builds a second intent that the break sends to the shared
                    // startActivity below.
                    intent = new Intent(StringTable.decodeString(814), Uri.parse(StringTable.decodeString(815) + getPackageName()));
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(StringTable.decodeString(816), Uri.parse(StringTable.decodeString(817) + getPackageName()));
                }
                break;
            case R.id.like:
                intent = new Intent(this, AddUser.class);
                break;
            case R.id.about:
                Toast.makeText(this, StringTable.decodeString(818), Toast.LENGTH_LONG).show();
                // The bar stays hidden until a long press on the power button shows it again.
                getActionBar().hide();
                return true;
            case R.id.exit:
                finish();
                return true;
            case R.id.vibratecheck:
                // Stored through entries 811 to 813. The setting survives to the next launch only
                // if these resolve to the same file and key that onCreate reads from 758 and 759.
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(811), MODE_PRIVATE).edit();
                // Toggled by hand because the framework does not flip a checkable menu item's
                // state when it is selected.
                if (item.isChecked())
                {
                    item.setChecked(false);
                    this.vibrationEnabled=false;
                    editor.putBoolean(StringTable.decodeString(812), false);
                }
                else
                {
                    item.setChecked(true);
                    this.vibrationEnabled=true;
                    editor.putBoolean(StringTable.decodeString(813), true);

                }
                // apply writes in the background, but the field above has already changed, so the
                // next button press uses the new setting.
                editor.apply();
                return true;
            case R.id.contactus:

                intent = new Intent(StringTable.decodeString(819));
                intent.setData(Uri.parse(StringTable.decodeString(820)));
                String[] email = {StringTable.decodeString(821)};
                intent.putExtra(StringTable.decodeString(822), email);
                intent.putExtra(StringTable.decodeString(823), StringTable.decodeString(824));
                // setData clears any type and setType clears any data. setDataAndType keeps the
                // URI set above while adding the MIME type from entry 825.
                intent.setDataAndType(intent.getData(), StringTable.decodeString(825));
                // Wraps the send intent in a chooser, and the break passes that chooser to
                // startActivity.
                intent = Intent.createChooser(intent, StringTable.decodeString(826));
                break;
            case R.id.share:

                intent = new Intent(StringTable.decodeString(827));
                StringTable.decodeString(828);
                String app_url;
                try {
                    app_url=StringTable.decodeString(829) +getApplicationContext().getPackageName();
                } catch (ActivityNotFoundException anfe) {
                    app_url=  StringTable.decodeString(830)+getApplicationContext().getPackageName();
                }

                // Type and extras come from entries 831 to 835; the text is entry 832 followed by
                // the link built above from the package name.
                intent.setType(StringTable.decodeString(831));
                String shareBody = StringTable.decodeString(832)+ app_url;
                String sub = StringTable.decodeString(833);
                intent.putExtra(StringTable.decodeString(834), sub);
                intent.putExtra(StringTable.decodeString(835), shareBody);
                intent = Intent.createChooser(intent, StringTable.decodeString(836));
                break;
            case R.id.tvbox:
                // The stored context is this activity, so the dialog is tied to this window.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.firesticks);
                // firstButton and devButton are reused across both dialog cases. Each reference is
                // replaced before its listener is set, so the earlier listeners keep their own
                // targets.
                firstButton = dialog.findViewById(R.id.buyremote);
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The intent names its target through the application context, but
                        // startActivity here is the activity's own, so the new screen opens in
                        // this task.
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                devButton = (Button) dialog.findViewById(R.id.buyfirestick);
                devButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                devButton = (Button) dialog.findViewById(R.id.buyapp);
                devButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                // None of the three buttons calls dismiss, so on return from the launched screen
                // the dialog is still showing.
                dialog.show();
                return true;
            case R.id.tvshows:
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.tvshows);
                // Same three-button pattern as the tvbox dialog, with watnow, livetv and viewguide
                // starting buymovies, buytvshows and buytvguide.
                firstButton = dialog.findViewById(R.id.watnow);
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });
                devButton = (Button) dialog.findViewById(R.id.livetv);
                devButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });
                devButton = (Button) dialog.findViewById(R.id.viewguide);
                devButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return true;
            case R.id.other:
                // Builds an explicit intent for MainActivity, started by the shared call after the
                // switch.
                intent = new Intent(this, MainActivity.class);
                break;

            default:
                // Ids not listed, including the up arrow, get the platform Activity's handling.
                return super.onOptionsItemSelected(item);
        }
        // Reached only from rateme after its fallback, like, contactus, share and other, and each
        // of them sets intent before its break.
        startActivity(intent);
        return true;
    }
}

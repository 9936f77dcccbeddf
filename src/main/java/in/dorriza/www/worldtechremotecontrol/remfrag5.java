/*
 * Runs a full-screen TV remote that sends infrared codes through the phone's IR emitter. During
 * onCreate each button's hex-encoded code is decoded once by parseSignal into an IrPattern, which
 * is bound to the button inside an IrButtonListener. On a tap, the listener reads the shared
 * vibrateEnabled flag and the irManager field, then either transmits the pattern or offers
 * purchase options when no emitter exists. The vibrate setting is loaded from shared preferences
 * in onCreate, mirrored by the menu checkbox and written back when toggled. The options menu also
 * opens purchase dialogs, other screens, share, mail and rating intents, and onPause records this
 * class's name in preferences.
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

import app.remote.screens.BuyOptionsFragment;
import app.strings.StringTable;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag5 extends Activity {

    /**
     * Holds one decoded code in the form ConsumerIrManager.transmit takes: the carrier frequency
     * in hertz and alternating on/off durations in microseconds, starting with "on".
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Null when the system IR service cannot be obtained; the click listener checks for that
     * before each use rather than relying on onCreate.
     */
    public ConsumerIrManager irManager;
    /**
     * Binds one pre-parsed pattern to a button, so taps do no parsing and only vibrate, then
     * transmit or fall back.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrPattern signal;

        public IrButtonListener(IrPattern signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // A 50 ms buzz gives tap feedback only when enabled; otherwise any vibration still
            // running is cancelled.
            if(vibrateEnabled){
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // This check and the next are exact opposites, so each tap either transmits or shows
            // the purchase dialog, never both and never neither.
            if(irManager != null && irManager.hasIrEmitter())
            irManager.transmit(signal.frequency, signal.pattern);
            if(irManager == null || !irManager.hasIrEmitter()){
                BuyOptionsFragment buy = new BuyOptionsFragment();
                buy.show(getFragmentManager(), StringTable.decodeString(619));
            }
        }
    }
    public AdView adView;
    /**
     * Read in onCreate, kept in step with the menu checkbox, and read by every IrButtonListener
     * tap, so a toggle applies to the next press at once.
     */
    public boolean vibrateEnabled;
    public Vibrator vibrator;
    /**
     * Set to this activity in onCreate and used as the context for the menu dialogs.
     */
    public Context context;
    public MenuItem vibrateItem;

    static {
        // Decode string table entries 704 to 755 ahead of use.
        for (int index = 704; index <= 755; index++) {
            StringTable.decodeString(index);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // MenuBuilder is a restricted support-library class; making optional icons visible shows
        // the icons of items placed in the overflow menu.
        getMenuInflater().inflate(R.menu.menu_remfrag5, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // onCreate has already loaded vibrateEnabled by the time the menu is built, so the
        // checkbox starts in the stored state.
        vibrateItem = menu.findItem(R.id.vibrate);
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }
    /**
     * Any failure here is thrown straight out of onCreate, because every button's code is parsed
     * during setup: fewer than four words throws IndexOutOfBoundsException, and a non-hex word
     * throws NumberFormatException.
     */
    public final IrPattern parseSignal(String encodedMessage) {
        // Hex words: the first is skipped, the second is the carrier code, the next two are skipped;
        // the rest are durations in carrier cycles, converted to microseconds.
        List<String> parts = new ArrayList<>(Arrays.asList(encodedMessage.split(StringTable.decodeString(701))));
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList does
        // not support remove.
        parts.remove(0);
        int frequencyK = (int) Integer.parseInt(parts.remove(0), 16);
        parts.remove(0);
        parts.remove(0);

        // For a carrier code of 0x6D (109): 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958
        // truncates to 38029 Hz. A code of 0 divides by 0.0, giving Infinity, which casts to
        // Integer.MAX_VALUE.
        int frequency = (int ) (1000000 / (frequencyK * .241246));
        // With 38029 Hz, 1000000 / 38029 truncates to 26 µs per carrier cycle. With a zero carrier
        // code, the frequency is Integer.MAX_VALUE, so the unit becomes 0 and every duration is
        // zero.
        int timeUnitMicros = (int ) (1000000 / frequency);
        int[] convertedPattern = new int[parts.size()];
        for (int i = 0; i < parts.size(); ++i) {
            // For the word 0156 (342 cycles) with a 26 µs unit, the duration is 342 × 26 = 8892
            // µs. Because the unit was truncated to whole microseconds, long durations come out
            // slightly shorter than cycles times the exact period.
            int pulseCount = Integer.parseInt(parts.get(i), 16);
            convertedPattern[i] = pulseCount * timeUnitMicros;
        }
        return new IrPattern(frequency, convertedPattern);
    }
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content from showing in screenshots and on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remfrag5);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The cast assumes the named service is the vibrator; the listener calls vibrate or cancel
        // on it on every tap.
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(620));
        context = this;
        SharedPreferences vibrateSetting = getSharedPreferences(StringTable.decodeString(621), MODE_PRIVATE);
        // With no stored value, vibration defaults to on.
        vibrateEnabled = vibrateSetting.getBoolean(StringTable.decodeString(622), true);
        // A long press on power is the only place in this class that shows the action bar again
        // after the replay menu item hides it.
        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getActionBar().show();
                // Returning true consumes the long press, so releasing the button does not also
                // run the power click listener set below.
                return true;
            }
        });
        // The banner is added to the layout container and loaded here, and released in onDestroy.
        adView = new AdView(this, StringTable.decodeString(623), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        //Init IR inside onCreate()
        irManager =(ConsumerIrManager) getSystemService(StringTable.decodeString(624));
        // Each button gets its own listener and pattern. If any code fails to parse, the buttons
        // after it are left without listeners.
        findViewById(R.id.power).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(625))));
        findViewById(R.id.ok).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(626))));
        findViewById(R.id.back).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(627))));
        findViewById(R.id.down).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(628))));
        findViewById(R.id.ch_up).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(629))));
        findViewById(R.id.ok2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(630))));
        findViewById(R.id.ch_down).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(631))));
        findViewById(R.id.up).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(632))));
        findViewById(R.id.mute).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(633))));
        findViewById(R.id.tv_input).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(634))));
        findViewById(R.id.six_dot_four).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(635))));
        findViewById(R.id.six_dot_six).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(636))));
        findViewById(R.id.six_dot_two).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(637))));
        findViewById(R.id.six_dot_one).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(638))));
        findViewById(R.id.six_dot_eight).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(639))));
        findViewById(R.id.six_dot_seven).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(640))));
        findViewById(R.id.six_dot_nine).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(641))));
        findViewById(R.id.asterik).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(642))));
        findViewById(R.id.heart).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(643))));
        findViewById(R.id.blue).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(644))));
        findViewById(R.id.yellow).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(645))));
        findViewById(R.id.green).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(646))));
        findViewById(R.id.red).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(647))));
        findViewById(R.id.menu).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(648))));
        findViewById(R.id.pause).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(649))));
        findViewById(R.id.pip).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(650))));
        findViewById(R.id.three_d).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(651))));
        findViewById(R.id.option).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(652))));
        findViewById(R.id.exit).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(653))));
        findViewById(R.id.vol_up).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(654))));
        findViewById(R.id.plus).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(655))));
        findViewById(R.id.homenetflix).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(656))));
        findViewById(R.id.vol_down).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(657))));
        findViewById(R.id.progress).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(658))));
        findViewById(R.id.fast_forward).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(659))));
        findViewById(R.id.rewind).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(660))));
        findViewById(R.id.last).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(661))));
        findViewById(R.id.dot).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(662))));
        findViewById(R.id.six_dot_five).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(663))));
        findViewById(R.id.six_dot_three).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(664))));
        findViewById(R.id.six_dot_six2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(665))));
        findViewById(R.id.six_dot_zero).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(666))));
        findViewById(R.id.six_dot_four2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(667))));
        findViewById(R.id.six_dot_eight2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(668))));
        findViewById(R.id.six_dot_two2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(669))));
        findViewById(R.id.six_dot_seven2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(670))));
        findViewById(R.id.six_dot_one2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(671))));
        findViewById(R.id.six_dot_nine2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(672))));
        findViewById(R.id.space).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(673))));
        findViewById(R.id.six_dot_zero2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(674))));
    }
    //Destroy Adview onDestroy()
    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy. The null check covers a destroy that
        // happens before onCreate reached the assignment.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every handled item returns true so the framework does not process it further. Unknown
        // ids fall through to the superclass at the end.
        if (id == R.id.vibrate) {
            SharedPreferences.Editor editor;
            // For the toggle to survive a restart, the file and key written here must match those
            // read in onCreate.
            SharedPreferences vibrateSetting = getSharedPreferences(StringTable.decodeString(675), MODE_PRIVATE);
            editor = vibrateSetting.edit();
            // The new state is the opposite of the checkbox's current state, and the field, the
            // checkbox and the stored value are all set together so they cannot drift apart.
            if (item.isChecked()) {
                item.setChecked(false);
                vibrateEnabled = false;
                editor.putBoolean(StringTable.decodeString(676), false);
            } else {
                item.setChecked(true);
                vibrateEnabled = true;
                editor.putBoolean(StringTable.decodeString(677), true);
            }
            // apply writes to disk in the background; the in-memory value is visible to later
            // reads at once.
            editor.apply();
            return true;
        } else if (id == R.id.replay) {
            // Hides the action bar, leaving the power-button long press as the way to bring it
            // back.
            Toast.makeText(this, StringTable.decodeString(682), Toast.LENGTH_LONG).show();
            getActionBar().hide();
            return true;
        } else if (id == R.id.atd) {
            // Each of the dialog's three buttons starts a different purchase screen. Nothing here
            // dismisses the dialog.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.buy_action_dialog);
            Button acaction1 = (Button)dialog.findViewById(R.id.acaction1);
            acaction1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buyremote.class);
                    startActivity(intent);
                }
            });
            Button acaction2 = (Button)dialog.findViewById(R.id.acaction2);
            acaction2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                    startActivity(intent);
                }
            });
            Button acaction3 = (Button)dialog.findViewById(R.id.acaction3);
            acaction3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buyshop.class);
                    startActivity(intent);
                }
            });
            dialog.show();
            return true;
        } else if (id == R.id.action_mat) {
            // Same pattern as the purchase dialog above, using a second layout whose three buttons
            // open the three browsing screens.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.action_dialog_2);
            Button action1 = (Button)dialog.findViewById(R.id.action1);
            action1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buymovies.class);
                    startActivity(intent);
                }
            });
            Button action2 = (Button)dialog.findViewById(R.id.action2);
            action2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                    startActivity(intent);
                }
            });
            Button action3 = (Button)dialog.findViewById(R.id.action3);
            action3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                    startActivity(intent);
                }
            });
            dialog.show();
            return true;
        } else if (id == R.id.adduser) {
            // Starts the screen on top of this one without finishing it, so Back returns here; the
            // MainActivity branch below works the same way.
            Intent intent = new Intent(remfrag5.this, AddUser.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.remfrag) {
            Intent intent =new Intent(remfrag5.this,MainActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.exit1) {
            // Only this item finishes the activity; onPause still runs first and records the class
            // name.
            finish();
            return true;
        } else if (id == R.id.share) {
            // The share text is a fixed prefix plus the app's package name, sent with a subject
            // through a chooser so the user picks the target app.
            Intent shareIntent;
            String shareBody=getApplicationContext().getPackageName();
            StringTable.decodeString(692);
            try
            {
                shareBody=StringTable.decodeString(693)+ shareBody;
            } catch (ActivityNotFoundException e) {
                shareBody = StringTable.decodeString(694) +shareBody;
            }
            // The intent is built only after shareBody is finished, so the extras carry the final
            // text.
            shareIntent=new Intent(StringTable.decodeString(691));
            shareIntent.setType(StringTable.decodeString(695));
            String shareText= StringTable.decodeString(696) +shareBody;
            String subject=StringTable.decodeString(697);
            shareIntent.putExtra(StringTable.decodeString(698),subject);
            shareIntent.putExtra(StringTable.decodeString(699), shareText);
            startActivity(Intent.createChooser(shareIntent,StringTable.decodeString(700)));
            return true;
        }
        else if (id == R.id.mail)
        {
            // Builds an email intent with a fixed recipient array and subject, then shows it
            // through a chooser.
            Intent Email = new Intent(StringTable.decodeString(683));
            Email.setData(Uri.parse(StringTable.decodeString(684)));
            String[] s = {StringTable.decodeString(685)};
            Email.putExtra(StringTable.decodeString(686), s);
            Email.putExtra(StringTable.decodeString(687), StringTable.decodeString(688));
            // setDataAndType is used because setType alone would clear the data set above; this
            // keeps the URI and adds the MIME type.
            Email.setDataAndType(Email.getData(), StringTable.decodeString(689));
            startActivity(Intent.createChooser(Email, StringTable.decodeString(690)));
            return true;
        }
        else if (id == R.id.rate) {
            // Tries the first rating intent. If no activity can handle it,
            // ActivityNotFoundException sends control to the fallback intent with a different URI
            // prefix, still built from the package name.
            try {
                Intent play = new Intent(StringTable.decodeString(678), Uri.parse(StringTable.decodeString(679) + getPackageName()));
                startActivity(play);
                return true;
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent Browse = new Intent(StringTable.decodeString(680), Uri.parse(StringTable.decodeString(681)+ getPackageName()));
                startActivity(Browse);
                return true;
            }
        }
        // Items not matched above, including the home-as-up button enabled in onCreate, are left
        // to the default Activity handling.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
        // commit writes synchronously, so the class name is stored before onPause returns, even if
        // the process is stopped soon after.
        SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(702), MODE_PRIVATE).edit();
        editor.putString(StringTable.decodeString(703), remfrag5.class.getName());
        editor.commit();
    }
}

/*
 * Runs one infrared remote-control screen. onCreate turns each stored hex code into a carrier
 * frequency and a microsecond pulse array through parsePattern. It binds each result to a button
 * through IrClickListener, which transmits it with ConsumerIrManager or, when no emitter is
 * available, opens a buy-options dialog. The options menu covers contact, sharing, rating, dialogs
 * that launch other screens, an about toast and a vibration toggle whose state is kept in
 * vibrationEnabled, the cached vibrateItem and shared preferences. A banner ad lives for the
 * activity's lifetime, and every pause stores the activity's own class name in preferences.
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

import app.remote.screens.BuyOptionsFragment;
import app.strings.StringTable;

import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Its fields are filled in onCreate and onCreateOptionsMenu, then read later by the click
 * listeners and menu handlers; none of them is reset after creation.
 */
public class remfrag4 extends Activity {

    /**
     * Null when the system has no IR service. IrClickListener checks for that on every press and
     * falls back to the buy-options dialog.
     */
    public ConsumerIrManager irManager;
    /**
     * Assigned only once the options menu is built, so it stays null until then.
     */
    public MenuItem vibrateItem;
    /**
     * Created in onCreate and released in onDestroy.
     */
    public AdView adView;
    public Vibrator vibrator;
    /**
     * Loaded from preferences in onCreate and flipped by the vibratecheck menu item.
     * IrClickListener reads it at press time, so a change takes effect on the next press.
     */
    public boolean vibrationEnabled;
    /**
     * Holds this activity so the menu handlers have a context to pass to new Dialog.
     */
    public Context context;

    static {
        // Decode string entries 568 to 618 once when the class is loaded.
        for (int index = 568; index <= 618; index++) {
            StringTable.decodeString(index);
        }
    }

    /**
     * RestrictedApi is suppressed because setOptionalIconsVisible belongs to the restricted
     * MenuBuilder API of the AppCompat library.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The cast only happens when the menu is a MenuBuilder. Other Menu implementations skip
        // setting this flag.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        vibrateItem = menu.findItem(R.id.vibratecheck);
        // vibrationEnabled is already loaded in onCreate, which runs before the options menu is
        // created.
        vibrateItem.setChecked(vibrationEnabled);
        // Returning true lets the inflated menu be shown.
        return true;

    }

    // Converts a Pronto-style hex IR code into a carrier frequency and a pulse pattern in microseconds.
    public final IrPattern parsePattern(String codeString) {

        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; otherwise the
        // remove calls below would throw UnsupportedOperationException. Input with fewer than four
        // words makes a later remove throw IndexOutOfBoundsException, and any word that is not hex
        // makes parseInt throw NumberFormatException.
        List<String> map = new ArrayList<>(Arrays.asList(codeString.split(StringTable.decodeString(565))));

        // The first word is dropped unread. After this removal the frequency code is at index 0.
        map.remove(0);
        int frequencyCode = Integer.parseInt(map.remove(0), 16);

        // The third and fourth words are also dropped unread, so every word after them becomes one
        // duration in the output.
        map.remove(0);
        map.remove(0);

        // Converts the code to Hz. Example: a code word of 006D is 109; 109 * 0.241246 = 26.296,
        // and 1000000 / 26.296 truncates to 38029.
        int carrierFrequency = (int) (1000000 / (frequencyCode * 0.241246));

        // Both operands are int, so this is integer division that gives the carrier period in
        // whole microseconds: 1000000 / 38029 = 26, which drops about 0.3 µs per cycle.
        int microseconds = (int) (1000000 / carrierFrequency);

        int[] output = new int[map.size()];

        // Each duration word is a count of carrier cycles. For example, 0155 is 341 cycles, and
        // 341 * 26 = 8866 microseconds. Because the period was truncated, long counts come out
        // slightly shorter than the exact cycle time.
        for (int i = 0; i < map.size(); ++i)
            output[i] = Integer.parseInt(map.get(i), 16) * microseconds;

        return new IrPattern(carrierFrequency, output);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window secure, so the system blocks screenshots and screen
        // recording of it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.remfrag4);
        // The up arrow's click reaches onOptionsItemSelected as android.R.id.home. No case there
        // matches it, so it goes through the default branch to Activity's handler.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The cast holds only if the decoded name is the vibrator service name. Every
        // IrClickListener press uses the result.
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(485));
        context=this;
        // These preferences are opened only to read the vibration flag. The menu toggle and
        // onPause each open their own by a decoded name.
        SharedPreferences prefs = getSharedPreferences(StringTable.decodeString(486), Context.MODE_PRIVATE);
        // Vibration defaults to on when nothing has been stored yet.
        vibrationEnabled = prefs.getBoolean(StringTable.decodeString(487), true);
        // Returning true consumes the long press, so the click listener set on this same view
        // below does not also fire when the finger lifts.
        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on power is how the action bar comes back after the about item
                // hides it.
                getActionBar().show();
                return true;
            }
        });
        // The banner is attached to its container before loadAd so the ad has a place to render,
        // and it is destroyed in onDestroy.
        adView = new AdView(this, StringTable.decodeString(488),  AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.ad_container);
        adContainer.addView(adView);
        adView.loadAd();
        // getSystemService returns null when the service is absent, and the null check in
        // IrClickListener handles that case.
        irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(489));
        // Each pattern is parsed once here, not on every press. The listeners read irManager,
        // vibrator and vibrationEnabled only when clicked, so each is set before any button can
        // be pressed.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(490))));
        // From here on, each line pairs a view with the next string index, 491 up to 538, in
        // order. If a view id is missing from the layout, findViewById returns null and the line
        // throws. A malformed code makes parsePattern throw. Either failure ends onCreate and
        // leaves the rest of the buttons without listeners.
        findViewById(2131296599).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(491))));
        findViewById(2131296613).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(492))));
        findViewById(2131296604).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(493))));
        findViewById(2131296628).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(494))));
        findViewById(2131296571).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(495))));
        findViewById(2131296624).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(496))));
        findViewById(2131296622).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(497))));
        findViewById(2131296606).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(498))));
        findViewById(2131296581).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(499))));
        findViewById(2131296603).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(500))));
        findViewById(2131296638).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(501))));
        findViewById(2131296636).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(502))));
        findViewById(2131296585).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(503))));
        findViewById(2131296584).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(504))));
        findViewById(2131296627).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(505))));
        findViewById(2131296626).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(506))));
        findViewById(2131296578).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(507))));
        findViewById(2131296601).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(508))));
        findViewById(2131296592).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(509))));
        findViewById(2131296644).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(510))));
        findViewById(2131296617).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(511))));
        findViewById(2131296595).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(512))));
        findViewById(2131296568).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(513))));
        findViewById(2131296565).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(514))));
        findViewById(2131296639).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(515))));
        findViewById(2131296593).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(516))));
        findViewById(2131296620).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(517))));
        findViewById(2131296574).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(518))));
        findViewById(2131296602).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(519))));
        findViewById(2131296580).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(520))));
        findViewById(2131296642).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(521))));
        findViewById(2131296641).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(522))));
        findViewById(2131296619).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(523))));
        findViewById(2131296582).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(524))));
        findViewById(2131296612).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(525))));
        findViewById(2131296600).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(526))));
        findViewById(2131296609).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(527))));
        findViewById(2131296634).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(528))));
        findViewById(2131296605).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(529))));
        findViewById(2131296618).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(530))));
        findViewById(2131296625).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(531))));
        findViewById(2131296596).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(532))));
        findViewById(2131296633).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(533))));
        findViewById(2131296557).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(534))));
        findViewById(2131296616).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(535))));
        findViewById(2131296588).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(536))));
        findViewById(2131296643).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(537))));
        findViewById(2131296564).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(538))));

    }

    @Override
    public void onDestroy() {
        // adView is null only if onCreate ended before creating it. destroy releases the ad's
        // resources before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final Dialog dialog;
        Intent intent;
        String subject;
        String shareBody;
        // Each handled item returns true to consume the event. Unmatched ids, including the up
        // arrow, go to the default branch.
        switch (item.getItemId()) {
            case R.id.contactus:
                intent = new Intent(StringTable.decodeString(547));
                intent.setData(Uri.parse(StringTable.decodeString(548)));
                String[] recipients = {StringTable.decodeString(549)};
                intent.putExtra(StringTable.decodeString(550), recipients);
                intent.putExtra(StringTable.decodeString(551), StringTable.decodeString(552));
                // setDataAndType reuses the existing data because setting only a type would clear
                // the URI set above; this call keeps both.
                intent.setDataAndType(intent.getData(), StringTable.decodeString(553));
                // The chooser asks the user which app handles the message each time.
                startActivity(Intent.createChooser(intent, StringTable.decodeString(554)));
                return true;
            case R.id.like:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;
            case R.id.exit:
                finish();
                return true;
            case R.id.tvbox:
                // The dialog uses the activity context stored in onCreate. Each of its three
                // buttons starts a different screen, and none of them dismisses the dialog.
                dialog = new Dialog(context);

                dialog.setContentView(R.layout.firesticks);

                Button remoteButton = dialog.findViewById(R.id.buyremote);
                remoteButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // The intents in these dialog buttons are built from the application
                        // context, not from the dialog.
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });

                Button ftaBoxButton = dialog.findViewById(R.id.buyfirestick);
                ftaBoxButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });

                Button shopButton = dialog.findViewById(R.id.buyapp);
                shopButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });

                dialog.show();
                return true;
            case R.id.other:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.rateme:
                try {
                    // The first intent targets the store URI for this package. If no app handles
                    // it, startActivity throws ActivityNotFoundException and the second URI is
                    // opened instead.
                    Uri uri = Uri.parse(StringTable.decodeString(543) + getPackageName());
                    Intent goToMarket = new Intent(StringTable.decodeString(542), uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringTable.decodeString(544),
                            Uri.parse(StringTable.decodeString(545) + getPackageName())));
                }
                return true;
            // The same item is cached as vibrateItem. Its check, vibrationEnabled and the stored
            // preference are flipped together so the menu, the click feedback and the next launch
            // all agree.
            case R.id.vibratecheck:
                SharedPreferences pref2 = getSharedPreferences(StringTable.decodeString(539), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = pref2.edit();
                // The framework does not toggle a checkable options item on its own, so the
                // current check state decides the new state here.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor2.putBoolean(StringTable.decodeString(540), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor2.putBoolean(StringTable.decodeString(541), true);
                }
                // apply() writes in the background. vibrationEnabled already holds the new value,
                // so presses right after the toggle follow it.
                editor2.apply();
                return true;
            case R.id.about:
                // The about toast also hides the action bar, and the long press on power shows it
                // again.
                Toast.makeText(this, StringTable.decodeString(546), Toast.LENGTH_LONG).show();
                getActionBar().hide();
                return true;
            case R.id.share:
                Intent sharingIntent = new Intent(StringTable.decodeString(555));
                // appLink starts as the package name and gets a decoded prefix below, which forms
                // the shared link.
                String appLink = getApplicationContext().getPackageName();
                StringTable.decodeString(556);
                try {
                    appLink = StringTable.decodeString(557) + appLink;
                } catch (ActivityNotFoundException anfe) {
                    appLink = StringTable.decodeString(558) + appLink;
                }
                // The share body is the decoded text followed by the link. The subject and body
                // are added as extras under decoded keys.
                sharingIntent.setType(StringTable.decodeString(559));
                shareBody = StringTable.decodeString(560) + appLink;
                subject = StringTable.decodeString(561);
                sharingIntent.putExtra(StringTable.decodeString(562), subject);
                sharingIntent.putExtra(StringTable.decodeString(563), shareBody);
                startActivity(Intent.createChooser(sharingIntent, StringTable.decodeString(564)));
                return true;
            case R.id.tvshows:
                // Follows the same pattern as tvbox: a dialog with three buttons, each starting
                // its own screen.
                dialog = new Dialog(context);

                dialog.setContentView(R.layout.tvshows);

                Button moviesButton = dialog.findViewById(R.id.watnow);
                moviesButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });

                Button tvShowsButton = dialog.findViewById(R.id.livetv);
                tvShowsButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });

                Button tvGuideButton = dialog.findViewById(R.id.viewguide);
                tvGuideButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });

                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

        /**
         * Holds a carrier frequency in Hz and alternating on and off durations in microseconds, in
         * the form ConsumerIrManager.transmit takes.
         */
        public class IrPattern {
        public final int carrierFrequency;
        public final int[] pattern;

        public IrPattern(int carrierFrequency, int[] pattern) {
            this.carrierFrequency = carrierFrequency;
            this.pattern = pattern;
        }
    }

    /**
     * As an inner class, it reads the activity's irManager, vibrator and vibrationEnabled at click
     * time. There is one instance per button, each holding a pattern parsed once in onCreate.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // If vibrationEnabled, a press vibrates for 50 ms. Otherwise any running vibration is
            // cancelled.
            if(vibrationEnabled){ vibrator.vibrate( 50 ); }
            else{ vibrator.cancel(); }
            // The two conditions are exact complements, so each press either transmits or shows
            // the buy-options dialog, never both. A null irManager short-circuits before
            // hasIrEmitter is called.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.carrierFrequency, pattern.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                // The dialog is shown through the activity's fragment manager under a decoded tag.
                new BuyOptionsFragment().show(getFragmentManager(), StringTable.decodeString(484));
            }

        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Every pause stores this activity's fully qualified class name under a decoded key.
        SharedPreferences pref2 = getSharedPreferences(StringTable.decodeString(566), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref2.edit();
        editor.putString(StringTable.decodeString(567)  , remfrag4.class.getName());
        // commit writes synchronously, so the value is on disk before onPause returns; its boolean
        // result is ignored.
        editor.commit();
    }

}

/*
 * Turns each on-screen remote button into an infrared transmission and wraps that remote in an
 * options menu with a vibration switch, purchase dialogs and links to other screens and apps.
 * onCreate reads the stored vibration setting, attaches an ad banner, gets the vibrator and
 * consumer IR services, then runs parseSignal once per button on a hex code from StringTable and
 * binds the resulting IrPattern to a new IrClickListener. On a click the listener buzzes when
 * vibrationEnabled is set and sends the pattern through ConsumerIrManager, or shows a
 * BuyOptionsFragment when there is no IR emitter. vibrationEnabled is the state shared by
 * onCreate, the menu toggle and every listener. The menu can hide the action bar, and a long press
 * on the power button shows it again, while onPause saves this class's name to preferences.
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
 * Activity that owns all remote-button wiring; the inner classes IrClickListener and IrPattern are
 * non-static, so each instance is tied to one activity and reads its fields directly.
 */
public class
remfrag1
        extends
        Activity {

    /**
     * Set in onCreate from getSystemService; IrClickListener checks it for null and for an emitter
     * on every click before transmitting.
     */
    public ConsumerIrManager irManager;
    /**
     * Banner created and loaded in onCreate and released in onDestroy, which checks it for null
     * first.
     */
    public AdView adView;
    /**
     * Holds this activity; the menu handlers pass it to the Dialog constructors so the dialogs are
     * built on an activity context.
     */
    public Context context;
    /**
     * Loaded from preferences in onCreate (true when nothing is stored), flipped by the vibrate
     * menu item and read by IrClickListener on each click to choose between vibrate and cancel.
     */
    public boolean vibrationEnabled;
    /**
     * Looked up when the options menu is built; kept so the checked state can be set to match
     * vibrationEnabled.
     */
    public MenuItem vibrateItem;
    /**
     * Set once in onCreate and used by every IrClickListener; no null check guards its use.
     */
    public Vibrator vibrator;

    static {
        StringTable.decodeString(172);
        StringTable.decodeString(173);
        StringTable.decodeString(174);
        StringTable.decodeString(175);
        StringTable.decodeString(176);
        StringTable.decodeString(177);
        StringTable.decodeString(178);
        StringTable.decodeString(179);
        StringTable.decodeString(180);
        StringTable.decodeString(181);
        StringTable.decodeString(182);
        StringTable.decodeString(183);
        StringTable.decodeString(184);
        StringTable.decodeString(185);
        StringTable.decodeString(186);
        StringTable.decodeString(187);
        StringTable.decodeString(188);
        StringTable.decodeString(189);
        StringTable.decodeString(190);
        StringTable.decodeString(191);
        StringTable.decodeString(192);
        StringTable.decodeString(193);
        StringTable.decodeString(194);
        StringTable.decodeString(195);
        StringTable.decodeString(196);
        StringTable.decodeString(197);
        StringTable.decodeString(198);
        StringTable.decodeString(199);
        StringTable.decodeString(200);
        StringTable.decodeString(201);
        StringTable.decodeString(202);
        StringTable.decodeString(203);
        StringTable.decodeString(204);
        StringTable.decodeString(205);
        StringTable.decodeString(206);
        StringTable.decodeString(207);
        StringTable.decodeString(208);
        StringTable.decodeString(209);
        StringTable.decodeString(210);
        StringTable.decodeString(211);
        StringTable.decodeString(212);
        StringTable.decodeString(213);
        StringTable.decodeString(214);
        StringTable.decodeString(215);
        StringTable.decodeString(216);
        StringTable.decodeString(217);
        StringTable.decodeString(218);
        StringTable.decodeString(219);
        StringTable.decodeString(220);
        StringTable.decodeString(221);
        StringTable.decodeString(222);
        StringTable.decodeString(223);
        StringTable.decodeString(224);
        StringTable.decodeString(225);
    }

    /**
     * Builds the options menu; it runs after onCreate, so vibrationEnabled already holds the
     * stored setting when the toggle item is synced below.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean
    onCreateOptionsMenu(
            Menu menu
    ) {
        this.getMenuInflater().inflate(
                R.menu.
                options_menu,
                menu
        );
        // Applied only when the menu is a MenuBuilder. Any other Menu implementation is left as
        // inflated.
        if (
                menu instanceof MenuBuilder
        ) {
            ( (
                    MenuBuilder
            ) menu
            ).setOptionalIconsVisible(true);
        }
        // The toggle item is looked up by id in the menu just inflated, so the id must exist in
        // options_menu.
        this.vibrateItem = menu.
                findItem(
                        R.id.
                        toggle_vibrate
                );
        // Shows the saved vibration state as the item's check mark; onOptionsItemSelected later
        // reads this check mark to decide which way to flip.
        this.vibrateItem.
                setChecked(
                        this.vibrationEnabled
                );
        // Returning true makes the menu displayable.
        return true;
    }

    // Parses a hex-encoded IR code: skips the header words and scales each burst by the carrier period.
    public final IrPattern
    parseSignal(
            String irdata
    ) {
        // Arrays.asList gives a fixed-size list whose remove throws UnsupportedOperationException,
        // so the tokens are copied into an ArrayList before the four leading header tokens are
        // removed below.
        List<String>
                ir = new ArrayList<
                String
        >(
                Arrays.
                        asList(
                                irdata.
                                        split(
                                                StringTable.
                                                        decodeString(
                                                                169
                                                        )
                                        )
                        )
        );
        // Token 0 is dropped unread; after this remove, the word that was at index 1 sits at index
        // 0.
        ir.
                remove(
                        0
                );
        // The second word of the input is read as hex and sets the carrier; for example "006D"
        // gives 109. A non-hex word throws NumberFormatException, and fewer than four words make
        // one of these removes throw IndexOutOfBoundsException.
        int hexin = Integer.
                parseInt(
                        ir.
                                remove(
                                        0
                                ),
                        16
                );
        // The third and fourth input words are removed without being read; only what follows them
        // becomes burst data.
        ir.
                remove(
                        0
                );
        // After this fourth removal, ir holds only the burst words, so its size is the pattern
        // length.
        ir.
                remove(
                        0
                );
        // Derives the carrier frequency in hertz from the hex word. Example: hexin 109 gives 109 *
        // 0.241246 = 26.2958, and 1000000 / 26.2958 is about 38029.2, cast down to 38029. A word
        // of 0 gives infinity, which the int cast clamps to Integer.MAX_VALUE; a word large enough
        // to push the quotient below 1 makes THz 0.
        int THz = (int) (  1000000.0d / ( ( double ) hexin * 0.241246d )
        );
        // Carrier period in microseconds, truncated: 1000000 / 38029 is 26.29, stored as 26. With
        // THz 0 this integer division throws ArithmeticException; with the clamped maximum it
        // gives 0, which zeroes every duration.
        int oHz = 1000000 / THz;
        // One output slot per remaining burst word, so the pattern has exactly as many entries as
        // words after the header.
        int[] result = new
                int[
                ir.
                        size()
                ];
        for (
                int i = 0; i <
                        ir.
                        size();
                i++
        ) {
            // Each word is a cycle count in hex, converted to microseconds by multiplying by the
            // period; "0016" is 22 cycles, and 22 * 26 gives 572. Because the period was
            // truncated, each duration is slightly shorter than the exact cycle time.
            result[(
                    i
            ) ] =
                    oHz * Integer.
                            parseInt(
                                    ir.
                                            get(
                                                    i
                                            ),
                                    16
                            );
        }
        // Pairs the frequency with the duration array in the form ConsumerIrManager.transmit
        // takes: carrier in hertz and alternating on/off times in microseconds.
        return new
                IrPattern(
                    THz,
                    result
        );
    }

    /**
     * Sets up the screen, services and preferences, then binds one pre-parsed IR pattern to each
     * remote button. Every code is parsed here, so a malformed code throws during startup rather
     * than on a later click.
     */
    @Override
    @SuppressLint("WrongViewCast")
    public void
    onCreate(
            Bundle savedInstanceState
    ) {
        // The platform requires the superclass onCreate to run before the window and content view
        // are touched.
        super.
                onCreate(
                        savedInstanceState
                );
        // Using FLAG_SECURE as both value and mask changes only that bit; a secure window is kept
        // out of screenshots and off non-secure displays.
        super.
                getWindow(

                ).
                        setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                        );
        // The layout must be set before any findViewById below, or the lookups would find no
        // views.
        this.setContentView(R.layout.remlay);
        // Shows the up affordance; its selection reaches onOptionsItemSelected, where no case
        // matches it, so it goes to the default branch.
        getActionBar().setDisplayHomeAsUpEnabled(
                true
        );
        // The returned service is cast to Vibrator and shared by every IrClickListener for the
        // click buzz.
        this.vibrator = (
                Vibrator
        ) this.
                getSystemService(
                        StringTable.
                                decodeString(
                                        86
                                )
                );
        // Saved so the menu handlers can build their dialogs on this activity.
        this.context=this;

      // Private preference file opened only to read the vibration flag once at startup.
      SharedPreferences
                settings = this.
                getSharedPreferences(
                        StringTable.
                                decodeString(
                                        87
                                ),
                        Context.MODE_PRIVATE
                );
        // Missing key defaults to true, so vibration is on until the user turns it off. The menu
        // toggle writes through table entries 143 to 145, so this read only sees those writes when
        // both sides yield the same file name and key.
        this.vibrationEnabled = settings.
                getBoolean(
                        StringTable.
                                decodeString(
                                        88
                                ),
                        true
                );
        // Returning true consumes the long press. On release the normal click does not fire, so
        // the power code is not sent after getActionBar().show() runs.
        this.findViewById(
                R.id.
                power
        ).
                setOnLongClickListener(
                        new View.OnLongClickListener(
        ) {
            @Override
            public boolean
            onLongClick(
                    View v
            ) {
                getActionBar().show();
                return true;
            }
        }
        );
        // Banner of 50dp height created with a placement id from table entry 89; it is added to
        // banner_anchor before loading so the loaded ad has a place in the layout.
        this.adView = new AdView(
                this,
                StringTable.
                        decodeString(
                                89
                        ),
                AdSize.
                        BANNER_HEIGHT_50
        );
        (
                (
                        LinearLayout
                ) this.
                        findViewById(
                                R.id.
                                banner_anchor
                )
        ).
                addView(
                        this.adView
                );
        // Starts the ad request; the view is released in onDestroy.
        this.adView.
                loadAd(

                );
        // The returned service is cast to ConsumerIrManager; IrClickListener handles both a null
        // manager and a device without an emitter.
        this.irManager = (
                ConsumerIrManager
        ) this.
                getSystemService(
                        StringTable.
                                decodeString(
                                        90
                                )
                );
        // Short tap on power transmits code 91; the long-press handler above consumes its gesture,
        // so a long press only shows the action bar.
        this.findViewById(
                R.id.
                power
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        91
                                                )
                                )
                        )
        );
        // Each of the following bindings repeats the same step: parse one table entry now, wrap it
        // in a new IrClickListener and set it as that button's only click listener. Entries run in
        // sequence from 91 for power to 142 for stop.
        this.findViewById(
                R.id.
                voldown
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        92
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                volup
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        93
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                chdown
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        94
                                                )
                                )
                        )
        );
        // The digit buttons no1 to no9 take consecutive entries 95 to 103 in order.
        this.findViewById(
                R.id.
                no1
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        95
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no2
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        96
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no3
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        97
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no4
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        98
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no5
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        99
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no6
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        100
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no7
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        101
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no8
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        102
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                no9
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        103
                                                )
                                )
                        )
        );
        // Entries 104 to 106 cover pmode, mute and asp; swapping a code means changing only the
        // number passed to decodeString for that button.
        this.findViewById(
                R.id.
                pmode
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        104
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                mute
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        105
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                asp
        ).setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        106
                                                )
                                )
                        )
        );
        // The button id here is R.id.Menu, a layout view, and it transmits like any other key; it
        // is unrelated to the options menu handled in onOptionsItemSelected.
        this.findViewById(
                R.id.
                Menu
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        107
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                back
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        108
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                Fav
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        109
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                prev
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        110
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                hdd
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        111
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                mode
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        112
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                eye
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        113
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                misc
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        114
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                pause
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        115
                                                )
                                )
                        )
        );
        // R.id.home here is a button in the remote layout; a tap on it sends IR code 116 and does
        // not touch the action-bar up item.
        this.findViewById(
                R.id.
                home
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        116
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                switchs
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        117
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                eject
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        118
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                wide
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        119
                                                )
                                )
                        )
        );
        // Written with the outer class name, but it builds the same inner IrClickListener as the
        // other buttons, bound to this activity.
        this.findViewById(
                R.id.
                note
        ).setOnClickListener(
                        new remfrag1.
                        IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        120
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                SR
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        121
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                ff
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        122
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                rev
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        123
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                subtitle
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        124
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                exit
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        125
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                zoom
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        126
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                angle
        ).setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        127
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                cc
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        128
                                                )
                                )
                        )
        );
        // The ok, back2 and direction keys take entries 129 to 134 in layout order.
        this.findViewById(
                R.id.
                ok
        ).setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        129
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                back2
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        130
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                down
        ).setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        131
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                left
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        132
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                right
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        133
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                up
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        134
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                Info
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        135
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                Guide
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        136
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                exit2
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        137
                                                )
                                )
                        )
        );
        // The four colour keys use consecutive entries 138 to 141.
        this.findViewById(
                R.id.
                red
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        138
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                green
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        139
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                yellow
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        140
                                                )
                                )
                        )
        );
        this.findViewById(
                R.id.
                blue
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        141
                                                )
                                )
                        )
        );
        // Last binding; stop takes entry 142, closing the sequence that began with power at 91.
        this.findViewById(
                R.id.
                stop
        ).
                setOnClickListener(
                        new IrClickListener(
                                this.parseSignal(
                                        StringTable.
                                                decodeString(
                                                        142
                                                )
                                )
                        )
        );
    }

    /**
     * Releases the ad banner before the superclass tears the activity down.
     */
    @Override
    public void
    onDestroy(

    ) {
        if (
                this.adView != null
        ) {
            // Frees the banner's resources; the null check covers a field that was never assigned.
            this.adView.
                    destroy(

                    );
        }
        // Superclass call comes last so the ad is destroyed while the activity is still alive.
        super.
                onDestroy(

                );
    }

    /**
     * Dispatches options-menu selections; every handled case returns true to consume the
     * selection, and anything unmatched goes to the superclass.
     */
    @Override
    public boolean
    onOptionsItemSelected(
            MenuItem item
    ) {
        switch (item.
                getItemId()) {
            // Flips vibration and saves it; the in-memory field is updated at once so the next
            // button click already follows the new setting.
            case R.id.toggle_vibrate:
                SharedPreferences
                        settings = this.
                        getSharedPreferences(
                                StringTable.
                                        decodeString(
                                                143
                                        ),
                                Context.MODE_PRIVATE
                        );
                SharedPreferences.Editor
                        editor = settings.
                        edit(

                        );
                // The item's current check mark decides the direction; onCreateOptionsMenu keeps
                // it in step with vibrationEnabled, so both agree before the flip.
                if (
                        item.
                                isChecked()
                ) {
                    item.
                            setChecked(
                                    false
                            );
                    // Read by IrClickListener on the next click, which will then call cancel
                    // instead of vibrate.
                    this.vibrationEnabled = false;
                    editor.
                            putBoolean(
                                    StringTable.
                                            decodeString(
                                                    144
                                            ),
                                    false
                            );
                } else {
                    item.
                            setChecked(
                                    true
                            );
                    // Turning vibration back on makes the next click buzz for 50 ms.
                    this.vibrationEnabled = true;
                    editor.
                            putBoolean(
                                    StringTable.
                                            decodeString(
                                                    145
                                            ),
                                    true
                            );
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background without blocking the menu.
                editor.
                        apply(

                        );
                return true;
            // Opens a purchase dialog whose three buttons each start a different purchase
            // activity.
            case R.id.order_ftaremote:


                // Built on the saved activity context; a Dialog needs an activity-backed window to
                // show.
                Dialog buy_del_wrong = new Dialog (
                        this.
                                context);
                buy_del_wrong.
                        setContentView(
                                R.layout
                                        .buy_del_wrong
                        );
                // Buttons are looked up inside the dialog's own content view, so these ids must
                // exist in the buy_del_wrong layout.
                Button premium = buy_del_wrong.
                        findViewById(
                                R.id
                                        .PRemote
                        );
                premium.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void
                    onClick(
                            View view
                    ) {
                        // The application context only names the package for the target class;
                        // startActivity is the activity's own method, so no new-task flag is
                        // needed.
                        Intent Premot
                                = new Intent(getApplicationContext(),buyremote.class);
                        startActivity(Premot);
                    }
                });
                Button ftab = buy_del_wrong.
                        findViewById(
                                R.id
                                        .ftaktab
                        );
                ftab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void
                    onClick(
                            View view
                    ) {
                        Intent mof
                                = new Intent(getApplicationContext(),buyftabox.class);
                        startActivity(mof);
                    }
                });
                Button miscel  = buy_del_wrong.
                        findViewById(
                                R.id
                                        .Misc
                        );
                miscel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void
                    onClick(
                            View view
                    ) {
                        Intent shop
                                = new Intent(getApplicationContext(),buyshop.class);
                        startActivity(shop);
                    }
                });

                // None of the button handlers dismisses the dialog, so it is still showing when
                // the user returns from the started activity.
                buy_del_wrong.show();


                return true;
            // Opens the AddUser screen directly, with no dialog.
            case
                    R.id
                            . user:


                Intent p
                        = new Intent(this,
                        AddUser.class);
                startActivity(p);



                return true;
            // Second purchase dialog, laid out like the first, whose buttons start the movie,
            // TV-show and TV-guide purchase activities.
            case R.id.order_movies:


                Dialog buy_del_wr = new Dialog (
                        this.
                                context);
                buy_del_wr.
                        setContentView(
                                R.layout
                                        .buy_del_wr
                        );
                Button mov = buy_del_wr.
                        findViewById(
                                R.id
                                        .or_movies
                        );
                mov.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void
                    onClick(
                            View view
                    ) {
                        // As in the first dialog, each handler only starts its activity and leaves
                        // the dialog open.
                        Intent dial
                                = new Intent(getApplicationContext(),buymovies.class);
                        startActivity(dial);
                    }
                });
                Button tv = buy_del_wr.
                        findViewById(
                                R.id
                                        .or_tvshows
                        );
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void
                    onClick(
                            View view
                    ) {
                        Intent mov
                                = new Intent(getApplicationContext(),buytvshows.class);
                        startActivity(mov);
                    }
                });
                Button show  = buy_del_wr.
                        findViewById(
                                R.id
                                        .or_tvguide
                        );
                show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void
                    onClick(
                            View view
                    ) {
                        Intent guide
                                = new Intent(getApplicationContext(),buytvguide.class);
                        startActivity(guide);
                    }
                });

                buy_del_wr.show();

                return true;

            // Shows a long toast with table entry 150 and hides the action bar; the long-press
            // handler on the power button is the way shown here to bring it back.
            case R.id.genkey:
                Toast.makeText(this, StringTable.
                        decodeString(150), Toast.LENGTH_LONG).show();

                // With the bar hidden its overflow menu is out of reach until a long press on
                // power calls show.
                getActionBar().hide();
                return true;



            // finish closes this activity; onPause and onDestroy then run as usual, saving the
            // class name and destroying the banner.
            case R.id.quit:
                this.finish(

                );
                return true;


            // Builds an intent from table entries for action, data, one-address array extra and
            // subject-style extra, then hands it to a chooser.
            case R.id.contact:
                Intent mailIntent = new Intent(StringTable.decodeString(151));
                mailIntent.setData(Uri.parse(StringTable.decodeString(152)));
                // The extra is a String array even though it holds one value, as list-valued
                // extras expect.
                String[] extraValues = {StringTable.decodeString(153)};
                mailIntent.putExtra(StringTable.decodeString(154), extraValues);
                mailIntent.putExtra(StringTable.decodeString(155), StringTable.decodeString(156));
                // setType alone would clear the data set above and setData alone clears the type,
                // so setDataAndType reuses getData to keep both.
                mailIntent.setDataAndType(mailIntent.getData(), StringTable.decodeString(157));
                // A chooser titled by entry 158 lets the user pick among matching apps.
                startActivity(Intent.createChooser(mailIntent, StringTable.decodeString(158)));
                return true;

            // Tries the intent from entries 146 and 147 with the package name appended; if no
            // activity handles it, the catch builds a second one from entries 148 and 149.
            case R.id.rate:
                try {
                    startActivity(new Intent(StringTable.decodeString(146),
                            Uri.parse(StringTable.decodeString(147) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // Fallback target when the first intent has no handler.
                    Intent i = new Intent(StringTable.decodeString(148),
                            Uri.parse(StringTable.decodeString(149) + getPackageName()));
                    startActivity(i);
                }
                return true;

            // Builds a share-style intent whose link text ends with this app's package name and
            // wraps it in a chooser.
            case R.id.more:
                Intent moreintent = new Intent(StringTable.decodeString(159));
                String packageName = getApplicationContext().getPackageName();
                StringTable.decodeString(160);

                try {
                    // Plain string concatenation; packageName now holds entry 161 followed by the
                    // app's package name.
                    packageName = StringTable.decodeString(161) + packageName;
                } catch (ActivityNotFoundException e) {
                    packageName = StringTable.decodeString(162) + packageName;
                }

                // The MIME type comes from entry 163 and must match what receiving apps accept.
                moreintent.setType(StringTable.decodeString(163));
                // Final link text is entry 164 + entry 161 + package name, since packageName was
                // already prefixed above.
                String linkText = StringTable.decodeString(164) + packageName;
                String headerText = StringTable.decodeString(165);
                // Two extras carry the header text and link text under keys from entries 166 and
                // 167.
                moreintent.putExtra(StringTable.decodeString(166), headerText);
                moreintent.putExtra(StringTable.decodeString(167), linkText);
                // Chooser titled by entry 168; startActivity shows it rather than the raw intent.
                Intent chooser = Intent.createChooser(moreintent, StringTable.decodeString(168));
                startActivity(chooser);
                return true;

            // Opens MainActivity on top of this one; this screen stays in the back stack.
            case R.id.help:
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);


                return true;

            // Items with no case here, including the up item, are passed to the superclass, which
            // returns its own result.
            default:
                return super.
                        onOptionsItemSelected(
                                item
                        );
        }
    }





    /**
     * Records this screen in preferences each time it leaves the foreground.
     */
    @Override
    public void
    onPause(

    ) {
        // Superclass onPause runs first, as the platform requires.
        super.
                onPause(

                );
        // Separate preference file from the vibration one, named by entry 170.
        SharedPreferences.Editor
                editor = this.
                getSharedPreferences(
                        StringTable.
                                decodeString(
                                        170
                                ),
                        Context.MODE_PRIVATE
                ).
                        edit(

                        );
        // Stores the fully qualified class name of this activity under key 171, overwriting
        // whatever was saved before.
        editor.
                putString(
                        StringTable.
                                decodeString(
                                        171
                                ),
                        remfrag1.class.
                                getName(

                                )
        );
        // commit writes synchronously before returning, so the value is on disk before the
        // activity can be stopped or killed; its boolean result is not checked.
        editor.
                commit(

                );
    }

    /**
     * Per-button click handler bound to one parsed pattern; being an inner class it reaches the
     * activity's vibrator, IR manager, vibration flag and fragment manager.
     */
    public class IrClickListener
            implements
            View.
                    OnClickListener {
        /**
         * Parsed once in onCreate and reused on every click; the same frequency and array go to
         * transmit each time.
         */
        public final IrPattern signal;

        public
        IrClickListener(
                remfrag1.
                        IrPattern signal
        ) {
            this.signal = signal;
        }

        /**
         * Gives haptic feedback first, then takes exactly one of two paths, since the two
         * conditions below are exact complements: transmit the signal, or offer purchase options.
         */
        @Override
        public void
        onClick(
                View view
        ) {
            // vibrationEnabled is read on each click, so a change from the menu takes effect
            // immediately without rebuilding the listeners.
            if (
                    remfrag1.this.vibrationEnabled
            ) {
                remfrag1.this.vibrator.
                        vibrate(
                                50L
                        );
            } else {
                // With vibration off, cancel stops any vibration still running instead of starting
                // a new one.
                remfrag1.this.vibrator.
                        cancel(

                        );
            }

            // The null check must come first because && short-circuits; hasIrEmitter is only
            // called on a real manager.
            if (
                    remfrag1.this.irManager != null && remfrag1.this.irManager.
                            hasIrEmitter(

                            )
           ) {
                // Sends the carrier frequency in hertz and the microsecond on/off durations
                // computed by parseSignal.
                remfrag1.this.irManager.
                        transmit(
                                this.signal.frequency,
                                this.signal.pattern
                        );

            }
            // Runs when there is no IR manager or no emitter, the exact opposite of the transmit
            // condition, so each click either transmits or shows this fragment.
            if(remfrag1.this.irManager == null || !remfrag1.this.irManager.
                    hasIrEmitter()){
                // Shown with the activity's platform fragment manager under a tag from entry 85,
                // once per click with no emitter.
                new BuyOptionsFragment(

                ).show(
                        remfrag1.
                                this.getFragmentManager(

                                ),
                        StringTable.
                                decodeString(
                                        85
                                )
                );

            }



        }
    }

    /**
     * Immutable pair of carrier frequency and duration array built by parseSignal; as a non-static
     * inner class it needs an activity instance to be created.
     */
    public class IrPattern {
        /**
         * Alternating on/off durations in microseconds, one per burst word after the header, each
         * word's cycle count times the truncated carrier period.
         */
        public final int[] pattern;
        /**
         * Carrier in hertz, passed unchanged to ConsumerIrManager.transmit; 38029 in the
         * parseSignal example.
         */
        public final int frequency;

        public
        IrPattern(
                int cFrequency,
                int[] cPattern
        ) {
            // Stores the given array reference as is, without a copy, so later changes to that
            // array would show in every transmission.
            this.frequency = cFrequency;
            this.pattern = cPattern;
        }
    }
}

/*
 * Builds the string table the screens read, as one array of entries indexed by position. Each
 * remote's block is placed at its tag and afterCodes from Remote, and the array is then packed
 * into StringTable's three strings. All six screens get the same file and key names, so they share
 * one stored vibration value.
 */
package in.dorriza.www.worldtechremotecontrol;

import android.content.Context;
import android.content.Intent;

import app.strings.StringTable;

import java.util.Arrays;

/**
 * The tests' own entries for the string table, which the product leaves empty. Every remote screen
 * reads its entries in one order from its first one (its buy-options tag): the vibrator, the
 * preference file and key, the ad placement, the IR service, one code per button; then, from the
 * first after its codes, the toggle's file and keys, rate, the toast, contact, share, the code
 * separator and the file and key written on pause.
 */
final class Table {
    static final String TAG = "buy";
    static final String PREFS = "prefs";
    static final String VIBRATE = "vibrate";
    static final String LAST = "last";
    static final String SCREEN = "screen";
    static final String MARKET = "market://details?id=";
    static final String STORE = "https://store.test/details?id=";
    static final String TOAST = "Hidden";
    static final String MAIL = "help@remote.test";
    static final String SUBJECT = "Remote";
    static final String TEXT = "Get ";
    // 0x6D: 1000000 / (109 * 0.241246) truncates to 38028 Hz, a period of 26 microseconds.
    static final int FREQUENCY = 38028;
    static final int PERIOD = 26;

    private Table() {
    }

    // Each button's code: its burst words are its own entry number and 1.
    static String code(int entry) {
        // toHexString writes lowercase hex, so entry 91 gives "0 6D 0 0 5b 1".
        return "0 6D 0 0 " + Integer.toHexString(entry) + " 1";
    }

    static int[] pattern(int entry) {
        // The timings the screen must send for that code: entry 91 gives {2366, 26}.
        return new int[] {entry * PERIOD, PERIOD};
    }

    static void fill() {
        // Leaves room for every block: the highest entry written is 942 + 28 = 970, for remfrag7.
        String[] entries = new String[1020];
        Arrays.fill(entries, "");
        for (Remote remote : Remote.values()) {
            int t = remote.tag;
            int m = remote.afterCodes;
            entries[t] = TAG;
            entries[t + 1] = Context.VIBRATOR_SERVICE;
            entries[t + 2] = PREFS;
            entries[t + 3] = VIBRATE;
            entries[t + 5] = Context.CONSUMER_IR_SERVICE;
            // One code per entry between the header and afterCodes; for remfrag1 these are entries
            // 91 to 142.
            for (int i = t + 6; i < m; i++) {
                entries[i] = code(i);
            }
            entries[m] = PREFS;
            entries[m + 1] = VIBRATE;
            entries[m + 2] = VIBRATE;
            entries[m + 3] = Intent.ACTION_VIEW;
            entries[m + 4] = MARKET;
            entries[m + 5] = Intent.ACTION_VIEW;
            entries[m + 6] = STORE;
            entries[m + 7] = TOAST;
            entries[m + 8] = Intent.ACTION_SENDTO;
            entries[m + 9] = "mailto:";
            entries[m + 10] = MAIL;
            entries[m + 11] = Intent.EXTRA_EMAIL;
            entries[m + 12] = Intent.EXTRA_SUBJECT;
            entries[m + 13] = SUBJECT;
            entries[m + 14] = "message/rfc822";
            entries[m + 16] = Intent.ACTION_SEND;
            entries[m + 18] = STORE;
            entries[m + 20] = "text/plain";
            entries[m + 21] = TEXT;
            entries[m + 22] = SUBJECT;
            entries[m + 23] = Intent.EXTRA_SUBJECT;
            entries[m + 24] = Intent.EXTRA_TEXT;
            entries[m + 26] = " ";
            entries[m + 27] = LAST;
            entries[m + 28] = SCREEN;
        }
        write(entries);
    }

    // Entry i runs from offset i to offset i + 1 (two chars each, low half first) over an index
    // that maps each position to the same place in the characters.
    private static void write(String[] entries) {
        StringBuilder chars = new StringBuilder();
        StringBuilder offsets = new StringBuilder();
        for (String entry : entries) {
            // The high half is always zero, so every offset, and with it the whole character
            // string, must stay under 65536.
            offsets.append((char) chars.length()).append('\0');
            chars.append(entry);
        }
        // One more offset closes the last entry, giving 1021 offsets for 1020 entries.
        offsets.append((char) chars.length()).append('\0');
        StringBuilder index = new StringBuilder();
        for (int i = 0; i < chars.length(); i++) {
            index.append((char) i);
        }
        // Overwrites slot 0 of the static tables on every fill, so each test starts from the same
        // contents.
        StringTable.charTable[0] = chars.toString();
        StringTable.offsetTable[0] = offsets.toString();
        StringTable.indexTable[0] = index.toString();
    }
}

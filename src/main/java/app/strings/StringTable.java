/*
 * Rebuilds strings from packed tables: offsetTable marks where each entry's codes start,
 * indexTable holds those codes, and charTable holds the characters they select.
 */
package app.strings;

public class StringTable {

    public static final String[] charTable = { "" };
    public static final String[] offsetTable = { "" };
    public static final String[] indexTable = { "" };

    // Looks up the start and end offsets of entry i, then maps each index through indexTable into charTable.
    public static String decodeString(int i) {
        // Each offsetTable string stores 4096 offsets of two chars each, so i=4097 reads string 1,
        // slot 1.
        int i1 = i / 4096;
        int i2 = i % 4096;
        // An entry ends where entry i+1 starts.
        i++;
        int i3 = i / 4096;
        int i4 = i % 4096;
        String characters1 = offsetTable[i1];
        String characters2 = offsetTable[i3];
        // The first char gives the low 16 bits and the second gives the high 16.
        int j = (int) characters1.charAt(i2 * 2) | ((int) characters1.charAt(1 + i2 * 2) << 16);
        int k = (int) characters2.charAt(i4 * 2) | ((int) characters2.charAt(1 + i4 * 2) << 16);
        int l = k - j;
        char ac[] = new char[l];
        for (int j1 = 0; j1 < l; j1++) {
            int k1 = j1 + j;
            // Both indexTable and charTable split positions at 8192 chars per string.
            int l1 = k1 / 8192;
            int i5 = k1 % 8192;
            int j5 = (int) indexTable[l1].charAt(i5);
            int k5 = j5 / 8192;
            int l5 = j5 % 8192;
            ac[j1] = charTable[k5].charAt(l5);
        }

        return new String(ac);
    }

}

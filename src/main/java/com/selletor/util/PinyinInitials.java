/*
 * Maps a label's first character to an index letter. ASCII letters become upper case and ASCII
 * digits stay. Other characters are encoded in GBK and placed by code into a range of
 * GB_BOUNDARIES. Anything unmatched, or a null or empty label, gives "#".
 */
package com.selletor.util;

import java.io.UnsupportedEncodingException;

public final class PinyinInitials {

    /**
     * Range i runs from GB_BOUNDARIES[i] up to, but excluding, GB_BOUNDARIES[i + 1] and maps to
     * INITIAL_LETTERS[i], so 24 bounds give 23 letters.
     */
    static final int GB_BOUNDARIES[] = new int[]{
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558,
            4684, 4925, 5249, 5600};

    static final char INITIAL_LETTERS[] = new char[]{
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private static String initialOfChar(char ch) {
        byte[] uniCode = null;
        try {
            uniCode = String.valueOf(ch).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return normalizeChar(ch);
        }
        // The test is true for first bytes 1 to 127, which includes the '?' that getBytes
        // substitutes for an unencodable character.
        if (uniCode[0] < 128 && uniCode[0] > 0) {
            return normalizeChar(ch);
        } else {
            for (int i = 0; i < uniCode.length; i++) {
                // The subtraction wraps within byte, so each byte becomes its unsigned value minus
                // 160; a byte 0xB0 becomes 16.
                uniCode[i] -= 160;
            }
            int index = uniCode[0] * 100 + uniCode[1];
            for (int i = 0; i < GB_BOUNDARIES.length - 1; i++) {
                if (index >= GB_BOUNDARIES[i] && index < GB_BOUNDARIES[i + 1]) {
                    return String.valueOf(INITIAL_LETTERS[i]);
                }
            }
        }
        return "#";
    }

    public static String getInitial(String label) {
        if (label == null || label.length() == 0) {
            return "#";
        }
        char ch1 = label.charAt(0);
        if (ch1 >> 7 == 0) {
            return normalizeChar(ch1);
        } else {
            return initialOfChar(ch1);
        }
    }

    private static String normalizeChar(char ch1) {
        return String.valueOf(ch1).matches("^[A-Za-z]") ?
                String.valueOf(ch1).toUpperCase() : String.valueOf(ch1).matches("\\d")
                ? String.valueOf(ch1) : "#";
    }

}

// Stand-in for MaskedEditText's MaskedFormatter (com.vicmikhailau.maskededittext), which no registry
// here serves. Written for this project from its callers (ValidateSmsViewModel reaches it as
// "Lf.m_2", formatString as "a(String)" and getUnMaskedString as "a()"); not the library's code.
package com.vicmikhailau.maskededittext;

import java.util.Locale;

/**
 * Lays text out by a mask. Mask keys: {@code #} digit, {@code A} letter or digit, {@code ?}
 * letter, {@code U} letter made upper case, {@code L} letter made lower case, {@code H} hex digit,
 * {@code *} anything. Every other mask character is written as it is. Input characters that fit no
 * key are skipped; the mask's own characters are written only up to the last key filled, so "12"
 * in "(##) #####-####" gives "(12".
 */
public class MaskedFormatter {

    private final String mask;

    public MaskedFormatter(String mask) {
        this.mask = mask == null ? "" : mask;
    }

    public IFormattedString formatString(String value) {
        StringBuilder formatted = new StringBuilder();
        StringBuilder unmasked = new StringBuilder();
        StringBuilder pendingLiterals = new StringBuilder();
        String input = value == null ? "" : value;
        int in = 0;
        for (int m = 0; m < mask.length() && in < input.length(); m++) {
            char key = mask.charAt(m);
            if (!isKey(key)) {
                pendingLiterals.append(key);
                if (input.charAt(in) == key) {
                    in++;
                }
                continue;
            }
            while (in < input.length() && !fits(key, input.charAt(in))) {
                in++;
            }
            if (in == input.length()) {
                break;
            }
            char c = transform(key, input.charAt(in++));
            formatted.append(pendingLiterals).append(c);
            pendingLiterals.setLength(0);
            unmasked.append(c);
        }
        return new FormattedString(formatted.toString(), unmasked.toString());
    }

    private static boolean isKey(char c) {
        return c == '#' || c == 'A' || c == '?' || c == 'U' || c == 'L' || c == 'H' || c == '*';
    }

    private static boolean fits(char key, char c) {
        switch (key) {
            case '#':
                return Character.isDigit(c);
            case 'A':
                return Character.isLetterOrDigit(c);
            case '?':
            case 'U':
            case 'L':
                return Character.isLetter(c);
            case 'H':
                return Character.digit(c, 16) >= 0;
            default:
                return true;
        }
    }

    private static char transform(char key, char c) {
        if (key == 'U') {
            return String.valueOf(c).toUpperCase(Locale.ROOT).charAt(0);
        }
        if (key == 'L') {
            return String.valueOf(c).toLowerCase(Locale.ROOT).charAt(0);
        }
        return c;
    }

    private static final class FormattedString implements IFormattedString {
        private final String formatted;
        private final String unmasked;

        FormattedString(String formatted, String unmasked) {
            this.formatted = formatted;
            this.unmasked = unmasked;
        }

        @Override
        public String getUnMaskedString() {
            return unmasked;
        }

        @Override
        public int length() {
            return formatted.length();
        }

        @Override
        public char charAt(int index) {
            return formatted.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return formatted.subSequence(start, end);
        }

        @Override
        public String toString() {
            return formatted;
        }
    }
}

/*
 * Builds static lookup tables once at class load: an SDK-level flag, a hex digit table, a Base64
 * decode table and two 256-entry character-class tables. Each table is indexed by a character
 * code, so a char can be mapped or tested with one array read, as long as its code is below the
 * table's length.
 */
package util.codec;

import java.util.Arrays;

@SuppressWarnings("all")
public abstract class Base64Codec {
    public static boolean atLeastMarshmallow;
    public static final ThreadLocal<byte[]> threadLocalBuffer = new ThreadLocal();
    /**
     * Sized 103 so that 'f' (102), the highest hex character, is a valid index; entries for
     * non-hex characters stay 0.
     */
    public static final int[] hexDigitValues = new int[103];
    public static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    public static final int[] base64DecodeValues = new int[256];

    public static final boolean[] unreservedChars;
    public static final boolean[] alphanumericChars;

    static {
        {
            // Build.VERSION.SDK_INT is read reflectively; stays -1 when it cannot be read
            int sdkInt = -1;
            try {
                sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
            } catch (Exception ignored) {
            }
            // Any failure leaves sdkInt at -1, so the flag is false off Android or when the field
            // can't be read.
            atLeastMarshmallow = sdkInt >= 23;
        }

        {
            // '0'-'9' map to 0-9, and both 'a'-'f' and 'A'-'F' map to 10-15; for example, 'c' (99)
            // gives 99 - 97 + 10 = 12.
            for (int i = 48; i <= 57; i = (char) (i + 1)) {
                hexDigitValues[i] = i - 48;
            }

            for (int i = 97; i <= 102; i = (char) (i + 1)) {
                hexDigitValues[i] = i - 97 + 10;
            }

            for (int i = 65; i <= 70; i = (char) (i + 1)) {
                hexDigitValues[i] = i - 65 + 10;
            }
        }

        {
            // -1 marks every byte outside the alphabet; each alphabet character then gets its
            // position 0-63, e.g. 'a' gets 26.
            Arrays.fill(base64DecodeValues, -1);

            int i = 0;
            for (int index = base64Alphabet.length; i < index; i++) {
                base64DecodeValues[base64Alphabet[i]] = i;
            }

            // Padding '=' decodes as 0, the same value as 'A', so the value alone can't tell them
            // apart.
            base64DecodeValues['='] = 0;
        }

        {
            // Only A-Z, a-z and '_' are marked true.
            unreservedChars = new boolean[(char) 256];

            for (int i = 0; i < unreservedChars.length; i = (char) (i + 1)) {
                if (i >= 65 && i <= 90) { /* A-Z */
                    unreservedChars[i] = true;
                } else if (i >= 97 && i <= 122) { /* a-z */
                    unreservedChars[i] = true;
                } else if (i == 95) { /* _ */
                    unreservedChars[i] = true;
                }
            }
        }

        {
            // Marks the same characters as unreservedChars, plus the digits 0-9.
            alphanumericChars = new boolean[(char) 256];

            for (int i = 0; i < alphanumericChars.length; i = (char) (i + 1)) {
                if (i >= 65 && i <= 90) { /* A-Z */
                    alphanumericChars[i] = true;
                } else if (i >= 97 && i <= 122) { /* a-z */
                    alphanumericChars[i] = true;
                } else if (i == 95) { /* _ */
                    alphanumericChars[i] = true;
                } else if (i >= 48 && i <= 57) { /* 0-9 */
                    alphanumericChars[i] = true;
                }
            }
        }
    }
}

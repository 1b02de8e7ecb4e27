/*
 * Writes a string as a quoted JSON literal, replacing quotes, backslashes and control characters
 * with escapes from a table built once at class load.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public abstract class JsonEscaper {
    public static final String[] escapeTable;
    public static final byte[] escapeFlags;

    static {
        String[] strArr = new String[93];
        for (int i = 0; i < 32; i++) {
            strArr[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
        escapeTable = strArr;
        byte[] bArr = new byte[93];
        for (int i2 = 0; i2 < 32; i2++) {
            bArr[i2] = 1;
        }
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
        escapeFlags = bArr;
    }

    public static final char hexDigit(int i) {
        // Uses only the low four bits: 11 gives 'b', and 26 gives 'a'.
        int digit = i & 15;
        return (char) (digit < 10 ? digit + '0' : digit - 10 + 'a');
    }

    public static final void escapeTo(String str, StringBuilder sb) {
        Intrinsics.checkNotNullParameter(str, "value");
        sb.append('\"');
        int i = 0;
        int runStart = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            String[] strArr = escapeTable;
            // Characters at or above 93, or without an entry, are not appended here; they go out
            // later as part of the run that starts at runStart.
            if (charAt < strArr.length && strArr[charAt] != null) {
                sb.append(str, runStart, i);
                sb.append(strArr[charAt]);
                runStart = i + 1;
            }
            i++;
        }
        // runStart stays 0 only when nothing was escaped, so the whole string is appended in one
        // call.
        if (runStart != 0) {
            sb.append(str, runStart, str.length());
        } else {
            sb.append(str);
        }
        sb.append('\"');
    }
}

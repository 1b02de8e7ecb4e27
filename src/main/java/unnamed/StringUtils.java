/*
 * String helpers; nullToEmpty maps null or empty input to an empty string and otherwise returns a
 * copy built through a StringBuilder.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public abstract class StringUtils {

    public static final int DEFAULT_VALUE = 0;

    static {
        Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");
    }

    public static String nullToEmpty(String str) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        return sb.toString();
    }
}

/*
 * Static pass-throughs to PowerManager.isPowerSaveMode and Locale.toLanguageTag; a null argument
 * throws NullPointerException.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class PlatformUtils {
    public static boolean isPowerSaveEnabled(PowerManager pm) {
        return pm.isPowerSaveMode();
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}

/*
 * Converts locales between Configuration and LocaleListCompat by round-tripping through
 * language-tag strings. applyLocalesIfChanged copies both currentConfig's locale list and its
 * single locale field into mutableConfig, but only when configuration's list differs; otherwise
 * mutableConfig is left as it was.
 */
package unnamed;
import androidx.core.os.LocaleListCompat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class AppLocalesHelper {

    public static void applyLocalesIfChanged(Configuration configuration, Configuration currentConfig, Configuration mutableConfig) {
        LocaleList configurationLocales = configuration.getLocales();
        LocaleList localeList = currentConfig.getLocales();
        if (!configurationLocales.equals(localeList)) {
            mutableConfig.setLocales(localeList);
            mutableConfig.locale = currentConfig.locale;
        }
    }

    public static LocaleListCompat getConfigurationLocales(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setConfigurationLocales(Configuration configuration, LocaleListCompat locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListCompat locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }
}

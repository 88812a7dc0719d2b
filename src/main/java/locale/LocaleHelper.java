/*
 * setLanguage compares the wanted locale with the first locale of the context's current
 * configuration. Only if they differ does it update the JVM default and the context's resources.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language to the context's resources (and as the default locale); returns whether the
 * locale was different before, so callers know a restart is needed.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static boolean setLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // An empty locale list gives null, so any locale then counts as a change.
        Locale current = configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0);
        // Example: a current en_US against Locale.ENGLISH is not equal because the country
        // differs, so the update goes ahead and true is returned.
        if (locale.equals(current)) {
            return false;
        }
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // The configuration changed above is the resources' own object; this call makes the
        // resources use it with the current display metrics.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return true;
    }
}

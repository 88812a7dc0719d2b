/*
 * A static holder. init stores the Application once. wrapContext reads the saved language on every
 * call and returns a new context configured for it, so a change applies to contexts wrapped after
 * it.
 */
package ib;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.corelibs.utils.PreferencesHelper;

import java.util.Locale;

/**
 * Gives every activity a context in the language the user picked on the home page (stored as
 * "LANGUAGES": "en" is English (Locale.ENGLISH), "sw" Kiswahili; the home title names the other one,
 * as HomeFragment stores it). Until init has run (the application's own base context) the
 * context is left as it is.
 */
public final class AppDataBinding {
    /**
     * Set only by init; while null, wrapContext hands back its argument.
     */
    private static Application application;

    private AppDataBinding() {
    }

    /** Called once from MyApplication.onCreate, after the preferences are ready. */
    public static void init(Application app) {
        application = app;
    }

    public static Context wrapContext(Context base) {
        if (application == null || base == null) {
            return base;
        }
        String language = PreferencesHelper.getData("LANGUAGES");
        Locale locale;
        if (TextUtils.equals(language, "en")) {
            locale = Locale.ENGLISH;
        } else if (TextUtils.equals(language, "sw")) {
            locale = new Locale("sw");
        } else {
            // Any other value, including none saved, keeps the device language.
            return base;
        }
        // The configuration is copied, so the base context's own configuration is not changed.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}

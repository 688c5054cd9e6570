/*
 * Builds a context for one language code by copying the current resource configuration, setting
 * its locale and creating a configuration context from the copy.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtils {

    /**
     * A context whose resources use the given language code.
     */
    public static Context wrapContext(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the process-wide default locale, so later Locale.getDefault calls, such as
        // those used for date and number formatting, see this language too.
        Locale.setDefault(locale);
        // Working on a copy leaves the passed context's own configuration unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}

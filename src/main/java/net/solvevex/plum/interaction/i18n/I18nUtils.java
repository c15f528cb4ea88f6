package net.solvevex.plum.interaction.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionUtils;

/**
 * Looks texts up in the "plum" resource bundle for the current session's locale.
 */
public class I18nUtils {
    private static final String BUNDLE_NAME = "plum";

    /**
     * The default text comes back when the key is null or empty, or when no bundle has the key.
     */
    public static String getI18nText(String defaultText, String key) {
        if (key == null || key.isEmpty()) {
            return defaultText;
        }
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME, getLocale());
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        }
        catch (MissingResourceException e) {
            // no bundle: keep the default text
        }
        return defaultText;
    }

    private static Locale getLocale() {
        Session session = SessionUtils.getCurrentSession();
        if (session != null && session.getContext().getLocale() != null) {
            return session.getContext().getLocale();
        }
        return Locale.getDefault();
    }
}

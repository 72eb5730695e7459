package unnamed;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Texts of the user interface, from the messages bundle of AppState.locale.
 */
public final class Messages {
    public static String get(String key) {
        // Reads AppState.locale at each call; a missing key throws.
        return ResourceBundle.getBundle("messages", new Locale(AppState.locale)).getString(key);
    }
}

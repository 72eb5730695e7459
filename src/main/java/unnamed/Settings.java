package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * Program settings: the defaults shipped in settings.properties, overlaid by the user's own
 * settings.properties in the working directory. Values set here stay unsaved until save().
 */
public final class Settings {
    private static final String USER_FILE = "settings.properties";
    /**
     * Static fields initialize in order, so saved is loaded before current clones it.
     */
    private static Properties saved = load();
    private static Properties current = (Properties) saved.clone();

    private static Properties load() {
        Properties p = new Properties();
        try {
            InputStream in = Settings.class.getResourceAsStream("/settings.properties");
            p.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (IOException e) { System.out.println("Cannot read default settings: " + e); }
        // The user's file is missing until the settings are saved once.
        try {
            Reader r = new InputStreamReader(new FileInputStream(USER_FILE), "UTF-8");
            // Loaded into the same Properties, so user values replace defaults key by key and the
            // other keys keep theirs.
            p.load(r);
            r.close();
        } catch (IOException e) { }
        return p;
    }

    public static String get(String key) {
        return current.getProperty(key, "");
    }

    public static int getInt(String key) {
        // A missing or non-numeric value throws NumberFormatException.
        return Integer.parseInt(get(key).trim());
    }

    // Ints and Strings are kept as their text.
    public static void set(String key, Object value) {
        current.setProperty(key, String.valueOf(value));
    }

    public static boolean isSaved() {
        // True when nothing was set since the last load or save, or every change was set back.
        return current.equals(saved);
    }

    public static void save() {
        try {
            Writer w = new OutputStreamWriter(new FileOutputStream(USER_FILE), "UTF-8");
            // current holds the merged values, so the defaults are written into the user's file
            // too.
            current.store(w, "dictionary viewer settings");
            w.close();
            // Only after a successful write, so isSaved stays false when saving fails.
            saved = (Properties) current.clone();
        } catch (IOException e) { System.out.println("Cannot save settings: " + e); }
    }

    public static void discard() {
        // Unsaved changes are dropped.
        current = (Properties) saved.clone();
    }
}

package unnamed;

import java.awt.event.ActionListener;

/**
 * Holds the shared menu listener and creates the document activity listener.
 */
public final class ListenerHub {

    public static ActionListener getMenuListener() {
        return menuListener;
    }

    /**
     * Created once when the class loads and shared by every menu that registers it.
     */
    private static ActionListener menuListener = new MenuCommandListener();

    static {
        // The instance is not kept or attached here; any registration happens inside its own
        // constructor or elsewhere.
        new DocumentActivityListener();
    }

    /**
     * Has no effect beyond the call itself; document edits route here.
     */
    public static void touch() {
        System.currentTimeMillis();
    }
    
}

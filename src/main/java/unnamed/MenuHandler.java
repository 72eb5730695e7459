package unnamed;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Puts the status-bar hint back when the File or Help menu opens.
 */
final class MenuHandler implements MenuListener {
    // Number of the menu this handler was made for.
    private byte menuNumber;

    MenuHandler(byte number) {
        menuNumber = number;
    }

    public final void menuSelected(MenuEvent e) {
        // The same hint for every menu, whatever number it was made with.
        AppState.mainFrame.statusLabel.setText(Messages.get("info.status"));
    }

    /**
     * Closing a menu leaves the status bar as it is.
     */
    public final void menuDeselected(MenuEvent e) {}
    public final void menuCanceled(MenuEvent e) {}
}

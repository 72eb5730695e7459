/*
 * Closing the list dialog, which attaches this listener, resets the main frame's search.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener extends WindowAdapter {
    public final void windowActivated(WindowEvent windowevent) {
    }
    public final void windowClosing(WindowEvent windowevent) {
        AppState.mainFrame.resetSearch();
    }
}

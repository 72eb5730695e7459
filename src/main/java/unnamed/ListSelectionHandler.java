/*
 * Forwards the list dialog's settled selection to the main frame, ignoring events still adjusting
 * and cleared selections, which report index -1.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ListSelectionHandler implements ListSelectionListener {
    private ListDialog dialog;

    ListSelectionHandler(ListDialog dialog) {
        this.dialog = dialog;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent) {
        if (!listselectionevent.getValueIsAdjusting() && dialog.list.getSelectedIndex() >= 0) {
            int row = dialog.list.getSelectedIndex();
            AppState.mainFrame.showWord(row);
        }
    }
}

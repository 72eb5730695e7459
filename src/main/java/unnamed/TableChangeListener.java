package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Rebuilds AppState.activeDictionaries from column 0 of every row after any table change, ignoring the
 * event's row range.
 */
public final class TableChangeListener implements TableModelListener {

    private SearchPanel panel;

    TableChangeListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public final void tableChanged(TableModelEvent e) {
        for (int i = 0; i < panel.table.getRowCount(); i++) {
            // Reset first, so a cell that does not read "true" leaves the dictionary unselected.
            AppState.activeDictionaries[i] = false;
            String checked = panel.table.getValueAt(i, 0).toString();
            // Compares by text, so any value whose toString is "true" counts as ticked.
            if (checked.equals("true")) {
                AppState.activeDictionaries[i] = true;
            }
        }
    }
}

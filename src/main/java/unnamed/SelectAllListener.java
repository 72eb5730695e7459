/*
 * Bulk-select handler for SearchPanel's table; each setValueAt also triggers the table-change
 * resync of the shared flags before the explicit assignment below.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ticks every row and marks each dictionary selected.
 */
final class SelectAllListener implements ActionListener {
    private SearchPanel panel;

    SelectAllListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        for (int i = 0; i < panel.table.getRowCount(); i++) {
            panel.table.setValueAt(new Boolean(true), i, 0);
            // Row index doubles as dictionary index, so the array needs a slot per row.
            AppState.activeDictionaries[i] = true;
        }
        panel.table.repaint();
    }
}

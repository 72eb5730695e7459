package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a found word; its tooltip names the dictionary it was found in.
 */
final class EntryCellRenderer extends DefaultListCellRenderer {
    public final Component getListCellRendererComponent(JList list, Object value, int index,
                                                        boolean selected, boolean focused) {
        super.getListCellRendererComponent(list, value, index, selected, focused);
        // Rows past the end of dictNames keep the tooltip set for the last row that had one, since
        // this renderer is reused.
        if (index < AppState.dictNames.size()) setToolTipText((String) AppState.dictNames.get(index));
        return this;
    }
}

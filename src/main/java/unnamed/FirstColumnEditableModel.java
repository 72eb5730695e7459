/*
 * Table model that allows editing in column 0 only. It reports each column's class from its value
 * in row 0.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class FirstColumnEditableModel extends DefaultTableModel {
    
	public final Class getColumnClass(int index)
    {
        // Throws when row 0 does not exist or holds null in this column.
        return getValueAt(0, index).getClass();
    }
    
    public final boolean isCellEditable(int row, int column)
    {
        return column <= 0;
    }
}

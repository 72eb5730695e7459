/*
 * Search panel with a query field and Search button on top, a two-column dictionary table
 * (checkbox and name) in the middle, and select-all and remove-all buttons below. Table rows line
 * up by index with AppState.dictionaryNames and AppState.activeDictionaries: fillTable adds one
 * row per name with its current flag, and the listeners keep the flags in step with checkbox edits
 * and the bulk buttons. Enter in the field and the Search button both start a lookup, the first
 * through mainFrame.searchWord and the second through the shared action handler.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public final class SearchPanel extends JPanel implements KeyListener {
    public JTextField searchField;
    private JButton searchButton, selectAllButton, deselectAllButton;
    public JTable table;
    private FirstColumnEditableModel model;

    // Constructor
    public SearchPanel() {

        // Field sizes below scale from the configured frame width; with width 800 the field
        // prefers 480 pixels and can shrink to 80.
        int width = Settings.getInt("frame.width");

        // Panel for search field
        JPanel topPanel = new JPanel(new BorderLayout());
        JPanel panel = new JPanel(new FlowLayout());

        selectAllButton = new JButton();
        deselectAllButton = new JButton();

        searchField = new JTextField();
        searchField.addKeyListener(this);

        searchButton = new JButton();
        searchButton.setText(Messages.get("button.search"));
        searchButton.setToolTipText(Messages.get("tip.search"));
        searchButton.addActionListener(AppState.actionHandler);

        // Set button font
        Font font = new Font("Arial", Font.BOLD, 12);
        selectAllButton.setFont(font);
        deselectAllButton.setFont(font);
        selectAllButton.setText(Messages.get("button.select_all"));
        deselectAllButton.setText(Messages.get("button.remove_all"));
        topPanel.add(searchField, BorderLayout.CENTER);
        topPanel.add(searchButton, BorderLayout.SOUTH);

        // Set text field font
        Font f = new Font("Arial", Font.BOLD, 14);
        searchField.setFont(f);
        searchField.setBorder(BorderFactory.createEtchedBorder());
        searchField.setPreferredSize(new Dimension((int)(.6*width), 24));
        searchField.setMinimumSize(new Dimension((int)(.1*width), 24));
        searchField.setText("");

        topPanel.setMinimumSize(new Dimension(10, 24));

        panel.setPreferredSize(new Dimension(40, 30));
        panel.setMinimumSize(new Dimension(10,24));
        panel.add(selectAllButton, null);
        panel.add(deselectAllButton, null);
        this.setLayout(new BorderLayout());

        // Panel for table
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setMinimumSize(new Dimension(10, 24));

        // Set up table
        model = new FirstColumnEditableModel();
        table = new JTable(model);
        table.setRowHeight(20);

        // Add columns to table
        model.addColumn("");
        model.addColumn(Messages.get("ui.dictionary"));

        // Single selection
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Set dictionary column width
        TableColumn col = table.getColumnModel().getColumn(1);
        col.setPreferredWidth(100);
        col.setMinWidth(10);
        col.setMaxWidth(600);

        // Set checkbox column width
        col = table.getColumnModel().getColumn(0);
        col.setPreferredWidth(20);
        col.setMinWidth(10);
        col.setMaxWidth(30);

        // Listeners for updating selection variables
        TableModel tablemodel = table.getModel();
        // Every edit to the model, checkbox clicks included, resyncs AppState.activeDictionaries from the
        // table.
        tablemodel.addTableModelListener(new TableChangeListener(this));
        // The bulk buttons call setValueAt per row, so each call also fires TableChangeListener,
        // which rewrites every flag from the table.
        selectAllButton.addActionListener(new SelectAllListener(this));
        deselectAllButton.addActionListener(new DeselectAllListener(this));

        // Add components to layout
        scrollPane.getViewport().add(table);
        this.add(panel, BorderLayout.SOUTH);
        this.add(scrollPane, BorderLayout.CENTER);
        this.add(topPanel, BorderLayout.NORTH);
    }


    // Load table with dictionaries.
    public final void fillTable() {
        // Row i mirrors dictionaryNames[i] and activeDictionaries[i], so the table rows and those
        // lists share indexes.
        for (int i = 0; i < AppState.dictionaryNames.size(); i++) {
            String name = (String)AppState.dictionaryNames.get(i);
            // Rows are appended after any existing ones; each addRow fires the table listener,
            // which rewrites the flags of rows added so far from the values just copied in,
            // leaving them unchanged.
            model.addRow(new Object[] {new Boolean(AppState.activeDictionaries[i]), name});
        }
    }

    // Watch for "Enter" key and lookup word
    public final void keyTyped(KeyEvent e) {}
    public final void keyReleased(KeyEvent e) {}
    public final void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        // Only Enter acts here, beeping and running the main frame's search; other keys reach the
        // field as usual.
        if (code == KeyEvent.VK_ENTER) {
            Toolkit.getDefaultToolkit().beep();
            AppState.mainFrame.searchWord();
        }
    }
}

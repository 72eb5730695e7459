package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * On-screen keyboard: an alphabet choice, the keyboard's own line and its buttons, with a keys
 * window that holds one key per letter of the chosen alphabet. Keys and the alphabet choice report
 * here.
 */
public final class MainWindow extends GradientPanel implements ActionListener {
    // The alphabets offered, each one string of letters.
    String[] alphabets = Messages.get("keyboard.alphabets").split(";");
    JTextField searchField = new JTextField();
    JButton keyboardButton = new JButton("Hide Keyboard");
    JDialog dialog;
    private JComboBox alphabetBox;
    private GradientPanel keys = new GradientPanel(GradientPanel.defaultColorKey);

    public MainWindow(JFrame owner) {
        super(GradientPanel.defaultColorKey);
        // Field initializers run before this body, so alphabets is ready when the model reads it
        // through this.
        alphabetBox = new JComboBox(new ArrayComboBoxModel(this));
        alphabetBox.addActionListener(this);

        searchField.addFocusListener(new SelectAllOnFocusListener(this));
        // Enter in the line runs the search.
        searchField.addActionListener(new LookupActionListener(this));
        JButton searchButton = new JButton(Messages.get("button.search"));
        searchButton.addActionListener(new SearchActionListener(this));
        JButton insertButton = new JButton(Messages.get("button.insert"));
        insertButton.addActionListener(new ExecuteActionListener(this));
        keyboardButton.addActionListener(new ShowWindowAction(this));

        JPanel buttons = new JPanel();
        buttons.setOpaque(false);
        buttons.add(searchButton);
        buttons.add(insertButton);
        buttons.add(keyboardButton);
        add(alphabetBox, BorderLayout.WEST);
        add(searchField, BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);

        dialog = new JDialog(owner, Messages.get("menu.tools.keyboard"));
        dialog.getContentPane().add(keys);
        dialog.addWindowListener(new KeyboardToggleListener(this, null, null));
        // Only after dialog exists, since layoutKeys packs it.
        layoutKeys();
        // Deferred with invokeLater, so the task runs on the event thread after this constructor
        // returns.
        SwingUtilities.invokeLater(new ShowDialogTask(this));
    }

    // One key per letter of the chosen alphabet.
    private void layoutKeys() {
        String letters = (String) alphabetBox.getSelectedItem();
        // Old keys go first, so switching alphabets replaces the keys instead of adding to them.
        keys.removeAll();
        // Zero rows means as many rows of 12 as needed, e.g. 33 letters make 3 rows.
        keys.setLayout(new GridLayout(0, 12));
        for (int i = 0; i < letters.length(); i++) {
            HoverButton key = new HoverButton(letters.substring(i, i + 1));
            key.addActionListener(this);
            keys.add(key);
        }
        // Packed so the keys window fits the new number of rows.
        dialog.pack();
        keys.repaint();
    }

    public final void actionPerformed(ActionEvent e) {
        // Any other source is a key; its action command is added to the end of the line.
        if (e.getSource() == alphabetBox) layoutKeys();
        else searchField.setText(searchField.getText() + e.getActionCommand());
    }

    // The line goes into the main search field and is looked up there.
    public final void search() {
        // The text is copied before searchWord, which reads the main search field.
        AppState.mainFrame.searchPanel.searchField.setText(searchField.getText());
        AppState.mainFrame.searchWord();
    }

    // The main frame's timer types the line at the caret of its search field.
    public final void execute() {
        AppState.insertChar = searchField.getText();
    }
}

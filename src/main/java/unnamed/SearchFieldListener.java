/*
 * Keeps AppState.word equal to the trimmed text of the search field. It updates on every insert,
 * removal or attribute change of the field's document, so searches read the current input without
 * asking the field.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class SearchFieldListener implements DocumentListener {
    private MainFrame frame;
    
    SearchFieldListener (MainFrame frm) {
        frame = frm;
    }

    public final void changedUpdate (DocumentEvent e) {
        AppState.word = frame.searchPanel.searchField.getText().trim();
    }
      
    public final void removeUpdate (DocumentEvent e) {
        AppState.word = frame.searchPanel.searchField.getText().trim();
    }
     
    public final void insertUpdate (DocumentEvent e) {
        AppState.word = frame.searchPanel.searchField.getText().trim();
    }
   
}

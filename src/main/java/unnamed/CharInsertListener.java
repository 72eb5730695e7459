/*
 * Polled by the 200 ms timer in MainFrame, it puts the character held in AppState.insertChar into
 * the search field at the caret.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CharInsertListener implements ActionListener {
    private MainFrame frame;
    
    CharInsertListener (MainFrame frm) {
        frame = frm;
    }
    
    public final void actionPerformed (ActionEvent e) {
        // A character equal to the last one inserted is skipped, so each pick goes in once until
        // insertChar changes.
        if (!MainFrame.lastChar.equals(AppState.insertChar)) {
            int pos;
            try {
                pos = frame.searchPanel.searchField.getCaretPosition();
                frame.searchPanel.searchField.getDocument().insertString(pos, AppState.insertChar, null);
                // This is recorded only after a successful insert, so a failed insert is tried
                // again on the next tick.
                MainFrame.lastChar = AppState.insertChar;
            } catch (Exception ex) { System.out.println("Cannot set character!"); }
        }
    } 
}

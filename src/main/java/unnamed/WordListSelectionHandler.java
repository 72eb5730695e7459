/*
 * Shows details of the dictionary chosen in the search panel's table in the status bar: its full
 * name, word count and file name. An empty selection restores the default status text.
 */
package unnamed;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class WordListSelectionHandler implements ListSelectionListener {
    private MainFrame frame;
    
    WordListSelectionHandler (MainFrame frm) {
        frame = frm;
    }
    
    public final void valueChanged (ListSelectionEvent e) {
        // Events fired while the selection is still changing are ignored, so the label updates
        // once per finished selection.
        if (e.getValueIsAdjusting()) { return; }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        if (lsm.isSelectionEmpty()) { 
            frame.statusLabel.setText(Messages.get("info.status"));
            
        } else {
            // With several rows selected, only the first is described. The row index is used
            // directly for dictionaryNames, fullNames and wordCounts, so table rows are assumed to
            // follow the order of those lists.
            int index = lsm.getMinSelectionIndex();
            String db = AppState.dictionaryNames.get(index) + ".jdic";
            String fullName   = (String) AppState.fullNames.get(index);
            String countWords = (String) AppState.wordCounts.get(index);
            
            frame.statusLabel.setText(fullName+"; "+"words="+countWords+";  file:"+db);
        } 
    } 
}

package unnamed;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Non-modal note shown over the main frame while a word is looked up; it closes when the work is
 * done. The other wait dialogs do their own work in its place.
 */
class SearchWaitDialog extends JDialog {

    SearchWaitDialog(MainFrame frame, String message) {
        // Non-modal, so setVisible returns and the work can run right here.
        super(frame, message, false);
        getContentPane().add(new JLabel(message + " ..", SwingConstants.CENTER));
        setSize(360, 90);
        IndexEntry.centerComponent(frame, this);
        setVisible(true);
        // Called from this constructor: an override runs before its subclass's own fields are set.
        work(frame);
        setVisible(false);
        dispose();
    }

    void work(MainFrame frame) {
        frame.search();
    }
}

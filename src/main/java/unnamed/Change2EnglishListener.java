package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the language setting; the new texts appear after a restart.
 */
final class Change2EnglishListener implements ActionListener {
    private MainFrame frame;

    Change2EnglishListener(MainFrame frm) {
        frame = frm;
    }

    public final void actionPerformed(ActionEvent e) {
        // Set before storeSettings, so this is the locale written.
        AppState.locale = "en";
        frame.storeSettings();
        // Messages now reads the English bundle, so this note is already in English.
        MainFrame.showInfoAndExit(Messages.get("message.restart"));
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exit button: leaves substring mode and clears the query lists before hiding the dialog.
 */
final class ExitListener implements ActionListener {
    private ListDialog dialog;

    ExitListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        // Reset before mainFrame.resetSearch so the frame acts on cleared state.
        AppState.substringMode = false;
        AppState.resultText = "";
        AppState.foundWords.clear();
        AppState.dictNames.clear();
        AppState.positionList.clear();
        AppState.dataFiles.clear();
        AppState.mainFrame.resetSearch();

        dialog.hideDialog();
    }
}

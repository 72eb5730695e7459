package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener implements ActionListener {

    /**
     * Each listener closes exactly one dialog, given at construction.
     */
    private AboutDialog dialogBox;

    /**
     * Constructor - save the dialog parent here!
     * @param dialog the dialog to close
     */
    DialogCloseListener(AboutDialog dialog) {
	dialogBox = dialog;
    }

    /**
     * hide and dispose of the dialog
     */
    @Override
    public final void actionPerformed(ActionEvent ev) {
        // Hiding before dispose keeps the window from lingering on screen while its resources are
        // released.
        dialogBox.setVisible(false);
        dialogBox.dispose();
    }
}

package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal window with a few words about the program; OK closes it.
 */
final class AboutDialog extends JDialog {

    AboutDialog() {
        // Modal, with the main frame as its owner, so it blocks that frame until closed.
        super(AppState.mainFrame, Messages.get("menu.help.about"), true);
        JLabel text = new JLabel(Messages.get("about.text"));
        text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new DialogCloseListener(this));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Packed before centering, so the position is worked out from the final size.
        pack();
        IndexEntry.centerComponent(AppState.mainFrame, this);
        // Modal, so this returns once the dialog is closed.
        setVisible(true);
    }
}

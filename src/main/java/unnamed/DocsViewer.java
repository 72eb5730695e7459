/*
 * Opens a separate frame with the localized guide as read-only HTML, centred on the main frame;
 * closing it disposes only this window.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Window with the user's guide.
 */
final class DocsViewer extends JFrame {

    DocsViewer() {
        super(Messages.get("menu.help.docs"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JEditorPane pane = new JEditorPane("text/html", Messages.get("help.docs"));
        pane.setEditable(false);
        // Caret at 0 keeps the view at the top of the guide.
        pane.setCaretPosition(0);
        getContentPane().add(new JScrollPane(pane));
        setSize(new Dimension(560, 480));
        IndexEntry.centerComponent(AppState.mainFrame, this);
        setVisible(true);
    }
}

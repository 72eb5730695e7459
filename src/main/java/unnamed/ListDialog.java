/*
 * Secondary window, owned by the main frame, that shows entries in a single-selection list with a
 * custom cell renderer and an Exit button. Picking a row hands its index to the main frame through
 * ListSelectionHandler, while Exit and the window's close control both reset the main frame's
 * search. showNearFrame sizes the dialog from the frame and screen and places it beside the frame
 * before showing it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public final class ListDialog extends JDialog {
    private DefaultListModel model;
    private JButton exitButton;
    public JList list;

    public ListDialog() {
        super(AppState.mainFrame);
        setTitle("List");
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel buttonPanel = new JPanel();
        exitButton = new JButton();
        exitButton.setText("Exit");
        exitButton.addActionListener(new ExitListener(this));
        buttonPanel.add(exitButton, null);

        JScrollPane scrollPane = new JScrollPane();
        // A tiny preferred size keeps the list's length from driving the dialog's layout size; the
        // real size comes from setSize in showNearFrame.
        scrollPane.setPreferredSize(new Dimension(1, 1));
        scrollPane.setMinimumSize(new Dimension(0, 0));
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        model = new DefaultListModel();
        list = new JList(model);
        scrollPane.getViewport().add(list);
        list.setCellRenderer(new EntryCellRenderer());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The model is still empty here, so this selects nothing, and the selection handler is
        // attached only afterwards, so no showWord call results.
        list.setSelectedIndex(0);
        list.setVisibleRowCount(50);
        list.addListSelectionListener(new ListSelectionHandler(this));

        addWindowListener(new DialogWindowListener());
    }

    public final void hideDialog() {
        setVisible(false);
    }

    // Show List window next to main frame, with the same height
    public final void showNearFrame() {

        Dimension frameSize = AppState.mainFrame.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // Set width to 20% of main frame width, or screen width, whichever is smaller.
        int width = Math.min((int)(.2*frameSize.width), screenSize.width);
        int height = Math.min(frameSize.height, screenSize.height);

        // Resize dialog window
        setSize(new Dimension(width, height));

        Dimension size = getSize();
        Rectangle frameBounds = AppState.mainFrame.getBounds();

        Point location = new Point();

        // Start to the right of main frame
        location.x = frameBounds.x + frameBounds.width;
        location.y = frameBounds.y;

        // Shift to the left if necessary
        int dx = screenSize.width - location.x - size.width;
        // Example: a 1000x700 frame at (900,50) on a 1600x900 screen gives a 200x700 dialog
        // starting at x=1900; dx=1600-1900-200=-500 moves it to x=1400, and dy=900-50-700=150
        // leaves y at 50.
        if (dx < 0) {
			location.x += dx;
		}

        // Shift up if necessary
        int dy = screenSize.height - location.y - size.height;
        if (dy < 0) {
			location.y += dy;
		}

        // Keep the top left corner on screen
        location.x = Math.max(0, location.x);
        location.y = Math.max(0, location.y);
        setLocation(location);

        // Show List dialog
        setVisible(true);
    }
}

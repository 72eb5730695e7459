/*
 * Opens a frame that holds a MainWindow panel. It is sized to the main frame's width and a fifth
 * of its height, and placed just below the main frame but kept on screen. Once the frame is
 * placed, it calls startTimer on the main frame.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;

public final class KeyboardDialog extends JFrame
{

    public KeyboardDialog()
    {
    	Dimension size = AppState.mainFrame.getSize();
    	int height = (int)(0.2 * size.height);
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	Dimension newSize = new Dimension(Math.min(size.width, screenSize.width), Math.min(height, screenSize.height));
        MainWindow keyboardPanel = new MainWindow(this);
        
        this.getContentPane().add(keyboardPanel); // Get the JFrame content pane and place the JPanel there
        this.setSize(newSize);
        
        // pack resizes the frame to the panel's preferred size, which is why the computed size is
        // applied again after showing.
        this.pack();
        this.setVisible(true);
        this.setSize(newSize);
        
        // place the keyboard right below the main frame, kept on screen
        Dimension frameSize = this.getSize();
        Rectangle bounds = AppState.mainFrame.getBounds();
        Point location = new Point();
        location.x = bounds.x;
        location.y = bounds.y + bounds.height;
        // With a 1280x1024 screen and a main frame ending at y=1000, an 80-pixel-high keyboard
        // gives dy = 1024 - 1000 - 80 = -56, so y moves up to 944.
        int dx = screenSize.width - location.x - frameSize.width;
        if (dx < 0) location.x += dx;
        int dy = screenSize.height - location.y - frameSize.height;
        if (dy < 0) location.y += dy;
        // Clamps to 0 when the keyboard is larger than the screen, so its top-left corner stays
        // visible.
        location.x = Math.max(0, location.x);
        location.y = Math.max(0, location.y);
        this.setLocation(location);
        
        AppState.mainFrame.startTimer();
    }
}

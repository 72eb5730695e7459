/*
 * Keeps the main window's keyboard button in step with a window's events. While that window is
 * active, the button shows the hide icon and is disabled. When the window starts closing, the
 * button shows the show icon and is enabled again. Text labels are set only when the matching icon
 * is null.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;

final class KeyboardToggleListener extends WindowAdapter
{
	private ImageIcon hideIcon;
	private ImageIcon showIcon;
	private MainWindow window;
	
	KeyboardToggleListener(MainWindow window, ImageIcon hideIcon, ImageIcon showIcon)
	{
		this.window = window;
		this.hideIcon = hideIcon;
		this.showIcon = showIcon;
	}

	public final void windowActivated(WindowEvent windowevent)
	{
		window.keyboardButton.setIcon(hideIcon);
		if(hideIcon == null)
	        window.keyboardButton.setText("Hide Keyboard");
		window.keyboardButton.setEnabled(false);
	}
	
	public final void windowClosing(WindowEvent windowevent)
	{
		window.keyboardButton.setIcon(showIcon);
	    if(showIcon == null)
		    window.keyboardButton.setText("Show Keyboard");
	    window.keyboardButton.setEnabled(true);
	}	
}

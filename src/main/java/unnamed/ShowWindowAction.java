/*
 * Makes the window's dialog visible on any action event, without moving it, unlike ShowDialogTask,
 * which centres it first.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowWindowAction implements ActionListener
{

	private MainWindow window;
	
	ShowWindowAction(MainWindow window)
	{
		this.window = window;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
	    window.dialog.setVisible(true);
	}
	
}

/*
 * Sends every action event to the window's execute method, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExecuteActionListener implements ActionListener
{
	private MainWindow window;
	
	ExecuteActionListener(MainWindow window)
	{ this.window = window; }

	public final void actionPerformed(ActionEvent ev)
	{ window.execute(); }
}

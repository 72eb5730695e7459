/*
 * Runs the window's search whenever an action event arrives. The event's details are not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchActionListener implements ActionListener
{
	private MainWindow window;
	
	SearchActionListener(MainWindow window)
	{ this.window = window; }

	public final void actionPerformed(ActionEvent ev)
	{ window.search(); }
}

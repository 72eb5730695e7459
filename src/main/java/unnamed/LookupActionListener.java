/*
 * Calls the window's search method on each action event, without reading the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LookupActionListener implements ActionListener
{
	private MainWindow window;
	
	LookupActionListener(MainWindow window)
	{ this.window = window; }

	public final void actionPerformed(ActionEvent ev)
	{ window.search(); }
}

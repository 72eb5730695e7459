package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchActionListener implements ActionListener
{
	private MainWindow window;
	
	SearchActionListener(MainWindow window1)
	{ window = window1; }

	/**
	 * Runs the same search() as LookupActionListener.
	 */
	public final void actionPerformed(ActionEvent ev)
	{ window.search(); }
}

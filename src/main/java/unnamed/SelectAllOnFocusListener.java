/*
 * Selects the whole text of the window's search field whenever the field gains focus, so the next
 * keystroke replaces the previous query.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocusListener extends FocusAdapter
{

	private MainWindow window;
	
	SelectAllOnFocusListener(MainWindow window)
	{ this.window = window; }

	public final void focusGained(FocusEvent fev)
	{
		window.searchField.setSelectionStart(0);
		window.searchField.setSelectionEnd(window.searchField.getText().length());
	}
	
}

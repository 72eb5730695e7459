/*
 * Passes the string "Browse Unicode" to the StoredAction constructor and gives its event handler
 * an empty body.
 */
package unnamed;

import java.awt.event.ActionEvent;

final class BrowseUnicodeAction extends StoredAction
{

	public BrowseUnicodeAction()
	{
		super("Browse Unicode");
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
	}
}

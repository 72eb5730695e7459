/*
 * A Runnable that centres the window's dialog over the main frame and then makes it visible.
 */
package unnamed;

final class ShowDialogTask implements Runnable
{
	private MainWindow window;

	ShowDialogTask(MainWindow window)
	{
		this.window = window;
	}

	public final void run()
	{
		IndexEntry.centerComponent(AppState.mainFrame, window.dialog);
	    window.dialog.setVisible(true);
	}
}

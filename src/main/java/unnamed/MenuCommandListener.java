/*
 * Routes menu and button action commands by comparing the command string with fixed keys, then
 * opens a dialog, calls the main frame, or updates shared AppState. The first match returns, so
 * later tests are skipped.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuCommandListener implements ActionListener {

	public final void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		if (command.equals(""))
			return;

		if (command.equals("menu.help.about")) {
			new AboutDialog();
			return;
		}
		if (command.equals("menu.help.docs")) {
			new DocsViewer();
			return;
		}
		if (command.equals("menu.file.exit")) {
			AppState.mainFrame.saveAndClose();
			return;
		}
		if (command.equals("menu.file.save")) {
			AppState.mainFrame.saveArticleAs();
			return;
		}
		if (command.equals("menu.tools.makedb")) {
			new DatabaseMaker();
			return;
		}
		if (command.equals("menu.tools.keyboard")) {
			new KeyboardDialog();
			return;
		}
		if (command.equals("menu.options.fonts")) {
			AppState.mainFrame.chooseFont();
			return;
		}
		if (command.equals("menu.options.foreground")) {
			AppState.mainFrame.chooseForeground();
			return;
		}
		if (command.equals("menu.options.background")) {
			AppState.mainFrame.chooseBackground();
			return;
		}
		// These last three keys are fetched through Messages.get on every event, so they match
		// text supplied by that class rather than fixed strings.
		if (command.equals(Messages.get("button.search"))) {
			AppState.mainFrame.searchWord();
			return;
		}
		// Exact-match mode resets the frame's search, then clears the current word and all four
		// shared result lists.
		if (command.equals(Messages.get("menu.exactmatch"))) {
			AppState.mainFrame.resetSearch();
			AppState.currentWord = "";
			AppState.foundWords.clear();
			AppState.positionList.clear();
			AppState.dictNames.clear();
			AppState.dataFiles.clear();
			return;
		}
		if (command.equals(Messages.get("menu.substring"))) {
                        AppState.substringMode = true;
			return;
		}

		// Any command not matched above is only logged to standard output.
		System.out.println("** unrecognized command: " + command);
	}
}

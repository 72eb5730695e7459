package unnamed;

/**
 * Shown while the HTML tab turns the words of the article into links.
 */
final class LinkWaitDialog extends SearchWaitDialog {

    LinkWaitDialog(MainFrame frame, String message) {
        super(frame, message);
    }

    /**
     * Runs inside the superclass constructor while the note is shown.
     */
    final void work(MainFrame frame) {
        frame.htmlPanel.decorate();
    }
}

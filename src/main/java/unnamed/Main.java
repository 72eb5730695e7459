package unnamed;

/**
 * Start of the program: the main window, the list of found words, placed where it was left.
 */
public final class Main {
    public static void main(String[] args) {
        AppState.mainFrame = new MainFrame();
        // Built after the main frame, which AppState.mainFrame already holds.
        AppState.listDialog = new ListDialog();
        // getInt throws if either position key is missing.
        AppState.mainFrame.setLocation(Settings.getInt("frame.x"), Settings.getInt("frame.y"));
        AppState.mainFrame.setVisible(true);
    }
}

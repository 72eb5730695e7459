/*
 * Tests the on-screen keyboard dialog on a program started over one small ruen dictionary. start()
 * builds that dictionary, starts the program, fires the Tools menu command through the shared
 * action handler and finds the keyboard panel inside the showing KeyboardDialog. Every test then
 * uses that one frame and panel from static fields. The tests press letter keys and search or
 * insert the typed line, switch alphabets, close and reopen the dialog, and open the Help windows.
 * A test that changes shared state puts it back afterwards, because the tests share the frame, the
 * panel and the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class KeyboardTest {
    private static MainFrame frame;
    private static MainWindow keyboard;

    @BeforeClass
    public static void start() throws Exception {
        File folder = new File("keyboard-dicts");
        // The two entries are the words the search and insert tests type.
        TestKit.build(folder, "ruen", TestKit.dictionaryLines("ruen", "дом|house", "ёж|hedgehog"));
        frame = TestKit.start(folder, "ruen;");
        menu("menu.tools.keyboard");
        // window returns null when no KeyboardDialog is showing yet, and find then fails on it, so
        // the menu command must have shown the dialog by this point.
        keyboard = (MainWindow) TestKit.find((Container) window(KeyboardDialog.class), MainWindow.class);
        // waitFor polls every 50 ms, 100 times at most, so it gives up after about five seconds.
        assertTrue(TestKit.waitFor(new TestKit.Condition() {
            public boolean holds() { return keyboard.dialog.isShowing(); }
        }));
    }

    /**
     * The command key is sent as it stands, not translated through Messages.
     */
    private static void menu(String command) {
        AppState.actionHandler.actionPerformed(new ActionEvent(frame, 0, command));
    }

    /**
     * Hidden or disposed windows of the type are skipped, and the first showing one in
     * Window.getWindows order wins.
     */
    private static Window window(Class type) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (type.isInstance(windows[i]) && windows[i].isShowing()) return windows[i];
        }
        return null;
    }

    /**
     * Each character is one button label: "дом" clicks "д", "о", then "м". A missing key makes
     * findButton return null, and doClick then throws.
     */
    private static void press(String letters) {
        for (int i = 0; i < letters.length(); i++) {
            TestKit.findButton(keyboard.dialog.getContentPane(), letters.substring(i, i + 1)).doClick();
        }
    }

    @Test
    public void keysBuildTheLineAndSearchShowsItsArticle() throws Exception {
        // Cleared first so the three clicks make up the whole line.
        keyboard.searchField.setText("");
        press("дом");
        assertEquals("дом", keyboard.searchField.getText());
        keyboard.search();
        assertEquals("дом", frame.searchPanel.searchField.getText());
        assertTrue(TestKit.tab(frame, 0).contains("house"));
    }

    @Test
    public void insertTypesTheLineIntoTheMainSearchField() throws Exception {
        frame.searchPanel.searchField.setText("");
        keyboard.searchField.setText("ёж");
        keyboard.execute();
        // The main field is polled rather than read once, so text that reaches it a little later
        // still passes.
        assertTrue(TestKit.waitFor(new TestKit.Condition() {
            public boolean holds() { return frame.searchPanel.searchField.getText().equals("ёж"); }
        }));
    }

    @Test
    public void anotherAlphabetLaysOutItsLetters() {
        JComboBox alphabets = (JComboBox) TestKit.find(keyboard, JComboBox.class);
        // Index 1 is a layout with the Latin "q" and no Cyrillic "ж". Resetting to 0 afterwards
        // leaves Cyrillic keys for the other tests.
        alphabets.setSelectedIndex(1);
        assertTrue(TestKit.findButton(keyboard.dialog.getContentPane(), "q") != null);
        assertTrue(TestKit.findButton(keyboard.dialog.getContentPane(), "ж") == null);
        alphabets.setSelectedIndex(0);
    }

    @Test
    public void theKeyboardButtonShowsTheClosedKeysAgain() throws Exception {
        // Closed on the event thread, after the window events already queued there.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                keyboard.dialog.dispatchEvent(new WindowEvent(keyboard.dialog, WindowEvent.WINDOW_CLOSING));
            }
        });
        // Closing hides the dialog and relabels the button.
        assertFalse(keyboard.dialog.isShowing());
        assertEquals("Show Keyboard", keyboard.keyboardButton.getText());
        keyboard.keyboardButton.doClick();
        // The dialog is left showing again for the tests that follow.
        assertTrue(keyboard.dialog.isShowing());
    }

    /**
     * The timeout ends the test if a modal window is never answered.
     */
    @Test(timeout = 20000)
    public void docsAndAboutOpenAndClose() throws Exception {
        menu("menu.help.docs");
        DocsViewer docs = (DocsViewer) window(DocsViewer.class);
        assertTrue(((JEditorPane) TestKit.find(docs, JEditorPane.class)).getText().contains("###"));

        // The About dialog is modal, so the menu call blocks until it closes. The answering thread
        // starts first, waits for the dialog and presses OK.
        TestKit.answer("OK");
        menu("menu.help.about");
        assertTrue(window(AboutDialog.class) == null);
    }
}

package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.Document;

/**
 * Test helpers: dictionaries built as Tools > Make database builds them, the program started as
 * Main starts it, and answers to its modal dialogs.
 */
final class TestKit {

    // The three header lines, then the entries.
    static List dictionaryLines(String name, String... entries) {
        // The tests look for the full name, which is always "Full " followed by the short name.
        List lines = new ArrayList();
        lines.add("?jslovo-shortname|" + name);
        lines.add("?jslovo-fullname|Full " + name);
        lines.add("?jslovo-info|Info " + name);
        lines.addAll(Arrays.asList(entries));
        return lines;
    }

    // Writes NAME.txt beside the folder and builds NAME.jdic into it.
    static void build(File folder, String name, List lines) throws Exception {
        folder.mkdirs();
        // The source text goes in a sibling "-src" folder, so the dictionary folder holds only
        // built files.
        File source = new File(folder.getPath() + "-src");
        source.mkdirs();
        Files.write(new File(source, name + ".txt").toPath(), lines, StandardCharsets.UTF_8);
        DatabaseBuilder.createDatabase(source.getPath() + File.separator, name + ".txt", folder.getPath());
    }

    // Starts the program on the folder with the given dictionaries ticked; exit keeps the JVM.
    static MainFrame start(File folder, String active) {
        AppState.dictionaryDir = folder.getPath();
        AppState.keepOpen = true;
        // This must come before Main.main, which starts the program with these ticks.
        Settings.set("dictionary.active", active);
        Main.main(new String[0]);
        // The frame that main left in the shared state.
        return AppState.mainFrame;
    }

    // Types the word into the search field and presses Search.
    static void search(MainFrame frame, String word) {
        frame.searchPanel.searchField.setText(word);
        findButton(frame, Messages.get("button.search")).doClick();
    }

    // The text pane of tab 0 (article), 1 (HTML) or 2 (links).
    static JTextPane pane(MainFrame frame, int index) {
        return (JTextPane) ((JScrollPane) frame.tabbedPane.getComponentAt(index)).getViewport().getView();
    }

    // The text that pane shows, without its markup.
    static String tab(MainFrame frame, int index) throws Exception {
        Document document = pane(frame, index).getDocument();
        return document.getText(0, document.getLength());
    }

    /**
     * Searches depth first and returns the first button whose text matches exactly, or null when
     * none does. text must not be null.
     */
    static AbstractButton findButton(Container root, String text) {
        Component[] children = root.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText())) {
                return (AbstractButton) children[i];
            }
            if (children[i] instanceof Container) {
                AbstractButton found = findButton((Container) children[i], text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches depth first for the first component of the type. The root itself is never checked.
     */
    static Component find(Container root, Class type) {
        Component[] children = root.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) return children[i];
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Waits up to five seconds for a modal dialog to show.
    static JDialog modalDialog() throws InterruptedException {
        // 100 tries, 50 ms apart, make five seconds.
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int k = 0; k < windows.length; k++) {
                // Only a showing modal JDialog counts, and the first one found in window order is
                // returned.
                if (windows[k] instanceof JDialog && windows[k].isShowing() && ((JDialog) windows[k]).isModal()) {
                    return (JDialog) windows[k];
                }
            }
            Thread.sleep(50);
        }
        // When thrown on the thread that answer starts, this ends only that thread, and the test
        // never sees it.
        throw new AssertionError("no modal dialog showed");
    }

    // Presses the button named text in the next modal dialog, from a thread of its own.
    static Thread answer(final String text) {
        // A thread of its own is needed because the test thread blocks inside the call that shows
        // the modal dialog. Start this before that call.
        Thread thread = new Thread() {
            public void run() {
                try {
                    // If the dialog has no button with this text, findButton returns null and this
                    // thread dies on doClick.
                    findButton(modalDialog(), text).doClick();
                } catch (InterruptedException e) { }
            }
        };
        thread.start();
        return thread;
    }

    // Waits up to five seconds for the condition to hold.
    static boolean waitFor(Condition condition) throws InterruptedException {
        // After the loop the condition is checked once more, so one that becomes true during the
        // last sleep still counts. Otherwise the result is false after about five seconds.
        for (int i = 0; i < 100 && !condition.holds(); i++) Thread.sleep(50);
        return condition.holds();
    }

    /**
     * Polled from the test thread, not from the event thread.
     */
    interface Condition {
        boolean holds();
    }
}

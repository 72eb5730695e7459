/*
 * Tests dictionary lookup on a program started over three dictionaries in one folder, all of them
 * ticked. The start method builds enru, ende and ruen, and they overlap on purpose. Both enru and
 * ende have "cat", and ende adds "car", so exact and prefix searches can match in more than one
 * dictionary. Searches go through the search field and the Search button. The exact and substring
 * modes are switched by sending their translated labels to the shared action handler. The tests
 * share the frame and the AppState fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class LookupTest {
    private static MainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        File folder = new File("lookup-dicts");
        TestKit.build(folder, "enru", TestKit.dictionaryLines("enru",
            "cat|кошка", "category|категория", "dog\tсобака"));
        TestKit.build(folder, "ende", TestKit.dictionaryLines("ende", "cat|Katze", "car|Auto"));
        TestKit.build(folder, "ruen", TestKit.dictionaryLines("ruen", "кошка|cat"));
        frame = TestKit.start(folder, "ende;enru;ruen;");
    }

    private static void mode(String key) {
        // The action command is the translated label from Messages, not the key itself.
        AppState.actionHandler.actionPerformed(new ActionEvent(frame, 0, Messages.get(key)));
    }

    @Test
    public void exactSearchShowsEachArticleAndListsTheMisses() throws Exception {
        // "Cat" finds the lower-case "cat" in both enru and ende, so both articles share tab 0.
        TestKit.search(frame, "Cat");
        String text = TestKit.tab(frame, 0);
        assertTrue(text, text.contains("кошка") && text.contains("Katze"));
        assertTrue(frame.statusLabel.getText().startsWith(Messages.get("message.dbtime")));

        // Only ruen holds "кошка", so its article shows "cat" and none from ende.
        TestKit.search(frame, "Кошка");
        text = TestKit.tab(frame, 0);
        assertTrue(text, text.contains("cat") && !text.contains("Katze"));

        TestKit.search(frame, "zebra");
        text = TestKit.tab(frame, 0);
        assertTrue(text, text.contains("Not found:") && text.contains("zebra"));
    }

    @Test
    public void withNoDictionaryTickedTheArticleAsksForOne() throws Exception {
        // The array is cloned because fill changes it in place. The ticks are put back before the
        // assertion, so a failing check still leaves them restored.
        boolean[] ticks = AppState.activeDictionaries.clone();
        java.util.Arrays.fill(AppState.activeDictionaries, false);
        TestKit.search(frame, "cat");
        AppState.activeDictionaries = ticks;
        assertTrue(TestKit.tab(frame, 0).contains("Did you select a database?"));
    }

    @Test
    public void infoCommandListsTheTickedDictionaries() throws Exception {
        // "###" is the info command, and its result lists the ticked dictionaries.
        TestKit.search(frame, "###");
        // Runs of whitespace are collapsed, so the layout of the info text does not matter.
        String text = TestKit.tab(frame, 0).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("file=enru.jdic") && text.contains("full name =Full enru"));
        // The ruen source has four lines: the three header lines from dictionaryLines and one
        // entry.
        assertTrue(text, text.contains("file=ruen.jdic") && text.contains("definitions =4"));
    }

    @Test
    public void substringModeListsEveryWordWithThePrefixAndShowsTheChosenOne() throws Exception {
        mode("menu.substring");
        TestKit.search(frame, "ca");

        List words = new ArrayList(AppState.foundWords);
        // Prefix "ca" gives cat and category from enru, plus cat and car from ende. That makes 4,
        // with "cat" counted once per dictionary.
        assertEquals(4, words.size());
        assertTrue(words.toString(), words.contains("cat") && words.contains("category") && words.contains("car"));
        assertTrue(AppState.listDialog.isShowing());
        assertEquals(4, AppState.listDialog.list.getModel().getSize());
        assertTrue(frame.statusLabel.getText().startsWith(Messages.get("message.found") + " 4"));

        // Picking a word in the list shows its article and copies the word into the search field.
        AppState.listDialog.list.setSelectedIndex(words.indexOf("category"));
        assertTrue(TestKit.tab(frame, 0).contains("категория"));
        assertEquals("category", frame.searchPanel.searchField.getText());

        // Going back to exact mode clears the flag and hides the list.
        mode("menu.exactmatch");
        assertFalse(AppState.substringMode);
        assertFalse(AppState.listDialog.isShowing());
    }

    @Test
    public void theListsExitButtonGoesBackToExactMode() {
        mode("menu.substring");
        TestKit.search(frame, "do");
        assertTrue(AppState.listDialog.isShowing());
        // The list's own Exit button does the same as choosing exact match from the menu.
        TestKit.findButton(AppState.listDialog.getContentPane(), "Exit").doClick();
        assertFalse(AppState.substringMode);
        assertFalse(AppState.listDialog.isShowing());
    }
}

/*
 * Checks that start restores the saved frame bounds, lists every dictionary in the folder, ticks
 * only those named in the setting and greets with their full names.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StartTest {

    @Test
    public void startListsTheDictionariesOfTheFolderTickedAsTheSettingSays() throws Exception {
        File folder = new File("start-dicts");
        TestKit.build(folder, "enru", TestKit.dictionaryLines("enru", "cat|кошка"));
        TestKit.build(folder, "ruen", TestKit.dictionaryLines("ruen", "кошка|cat"));

        // The bounds are stored before start, so the frame must open at x 30, y 20, 700 by 500.
        Settings.set("frame.width", 700);
        Settings.set("frame.height", 500);
        Settings.set("frame.x", 30);
        Settings.set("frame.y", 20);
        MainFrame frame = TestKit.start(folder, "ruen;");

        assertTrue(frame.isShowing());
        assertEquals(new java.awt.Rectangle(30, 20, 700, 500), frame.getBounds());
        // Both dictionaries are listed, enru first, and only ruen is ticked, as "ruen;" says.
        assertEquals(2, frame.searchPanel.table.getRowCount());
        assertEquals("enru", frame.searchPanel.table.getValueAt(0, 1));
        assertEquals(Boolean.FALSE, frame.searchPanel.table.getValueAt(0, 0));
        assertEquals(Boolean.TRUE, frame.searchPanel.table.getValueAt(1, 0));
        String welcome = TestKit.tab(frame, 0);
        // The full names come from the "Full " header line that dictionaryLines writes.
        assertTrue(welcome, welcome.contains("Full enru") && welcome.contains("Full ruen"));
    }
}

/*
 * Drives the main frame's dictionary table with two built dictionaries and checks that only ticked
 * ones are searched, select-all and remove-all, the status line of a selected row, saving an
 * article, and exit with and without saving settings. One frame is shared by all tests, so ticks
 * changed in one test carry into the next, while the user settings file in the working directory
 * is deleted after each. Answers to modal questions are queued before the call that opens them,
 * since that call blocks until the dialog closes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class DictionaryTableTest {
    private static MainFrame frame;
    private static File settingsFile = new File("settings.properties");

    @BeforeClass
    public static void start() throws Exception {
        File folder = new File("table-dicts");
        TestKit.build(folder, "enru", TestKit.dictionaryLines("enru", "cat|кошка", "dog|собака"));
        TestKit.build(folder, "ende", TestKit.dictionaryLines("ende", "cat|Katze"));
        // Files load in name order, so row 0 is ende and row 1 is enru.
        frame = TestKit.start(folder, "ende;enru;");
    }

    @After
    public void removeSavedSettings() {
        // Each test starts with no user settings file, whatever an earlier test saved.
        settingsFile.delete();
    }

    @Test
    public void onlyTickedDictionariesAreSearched() throws Exception {
        // Unticking row 0 (ende) leaves only enru, which has кошка for cat.
        frame.searchPanel.table.setValueAt(Boolean.FALSE, 0, 0);
        TestKit.search(frame, "cat");
        String text = TestKit.tab(frame, 0);
        assertTrue(text, text.contains("кошка") && !text.contains("Katze"));

        // Row 0 is ticked again, since the first half left it off.
        frame.searchPanel.table.setValueAt(Boolean.TRUE, 0, 0);
        frame.searchPanel.table.setValueAt(Boolean.FALSE, 1, 0);
        TestKit.search(frame, "cat");
        text = TestKit.tab(frame, 0);
        assertTrue(text, text.contains("Katze") && !text.contains("кошка"));
    }

    @Test
    public void selectAllAndRemoveAllChangeEveryTick() {
        // Remove-all must clear both AppState.activeDictionaries and the table cells.
        TestKit.findButton(frame, Messages.get("button.remove_all")).doClick();
        assertFalse(AppState.activeDictionaries[0] || AppState.activeDictionaries[1]);
        assertEquals(Boolean.FALSE, frame.searchPanel.table.getValueAt(1, 0));

        TestKit.findButton(frame, Messages.get("button.select_all")).doClick();
        assertTrue(AppState.activeDictionaries[0] && AppState.activeDictionaries[1]);
        assertEquals(Boolean.TRUE, frame.searchPanel.table.getValueAt(0, 0));
    }

    @Test
    public void aSelectedRowNamesItsDictionaryInTheStatusLine() {
        // Row 1 is enru, so the status names its full name and file.
        frame.searchPanel.table.setRowSelectionInterval(1, 1);
        assertEquals("Full enru; words=5;  file:enru.jdic", frame.statusLabel.getText());
    }

    @Test(timeout = 20000)
    public void saveWritesTheArticleToTheChosenFile() throws Exception {
        TestKit.search(frame, "dog");
        final File report = new File("report.html");
        // The file chooser is modal and saveArticleAs blocks until it closes, so another thread
        // finds it and approves the file; the timeout ends a hang.
        Thread chooser = new Thread() {
            public void run() {
                try {
                    JFileChooser fileChooser = (JFileChooser) TestKit.find(TestKit.modalDialog(), JFileChooser.class);
                    fileChooser.setSelectedFile(report.getAbsoluteFile());
                    fileChooser.approveSelection();
                } catch (InterruptedException e) { }
            }
        };
        chooser.start();
        frame.saveArticleAs();
        String html = new String(Files.readAllBytes(report.toPath()), "UTF-8");
        assertTrue(html, html.contains("dog") && html.contains("<html>"));
    }

    @Test(timeout = 20000)
    public void exitWritesTheSettingsAndSavesThemOnYes() throws Exception {
        // Leaves only enru ticked, which must be written as "enru;".
        frame.searchPanel.table.setValueAt(Boolean.FALSE, 0, 0);
        frame.searchPanel.table.setValueAt(Boolean.TRUE, 1, 0);
        // Queued before saveAndClose, whose question would otherwise block.
        TestKit.answer("Yes");
        frame.saveAndClose();

        assertFalse(frame.isDisplayable());
        Properties saved = new Properties();
        saved.load(new FileInputStream(settingsFile));
        assertEquals("enru;", saved.getProperty("dictionary.active"));
        assertEquals(Integer.toString(frame.getWidth()), saved.getProperty("frame.width"));
        assertEquals(Integer.toString(frame.getX()), saved.getProperty("frame.x"));
        assertTrue(Settings.isSaved());
    }

    @Test(timeout = 20000)
    public void exitAnsweredNoLeavesTheSettingsFileAsItWas() throws Exception {
        // Saving first creates the file, so its bytes can be compared after the exit.
        Settings.save();
        byte[] before = Files.readAllBytes(settingsFile.toPath());
        // A change not yet stored, which answering No must not write.
        AppState.fontSize = "31";
        TestKit.answer("No");
        // Sends the exit command to the shared menu listener.
        AppState.actionHandler.actionPerformed(new ActionEvent(frame, 0, "menu.file.exit"));

        assertFalse(frame.isDisplayable());
        assertArrayEquals(before, Files.readAllBytes(settingsFile.toPath()));
        // After No the current settings match the file again.
        assertTrue(Settings.isSaved());
    }
}

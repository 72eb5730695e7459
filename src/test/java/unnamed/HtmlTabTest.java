/*
 * Checks the HTML tab of the main frame over two built dictionaries: that it links the words of
 * the last article only, and that activating a link looks up the word with surrounding punctuation
 * removed. click sends an ACTIVATED event carrying just the href text straight to the pane's
 * listeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.BeforeClass;
import org.junit.Test;

public class HtmlTabTest {
    private static MainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        File folder = new File("html-dicts");
        TestKit.build(folder, "enru", TestKit.dictionaryLines("enru",
            "cat|домашняя кошка\\nживотное", "dog|собака, друг", "house|дом"));
        TestKit.build(folder, "ruen", TestKit.dictionaryLines("ruen", "собака|dog", "кошка|cat"));
        frame = TestKit.start(folder, "enru;ruen;");
    }

    private static void click(String href) {
        HyperlinkListener[] listeners = frame.htmlPanel.textPane.getHyperlinkListeners();
        HyperlinkEvent event = new HyperlinkEvent(frame.htmlPanel.textPane,
                                   HyperlinkEvent.EventType.ACTIVATED, null, href);
        for (int i = 0; i < listeners.length; i++) listeners[i].hyperlinkUpdate(event);
    }

    @Test
    public void theHtmlTabTurnsTheWordsOfTheLastArticleIntoLinks() throws Exception {
        TestKit.search(frame, "house");
        // house comes first, so links from its article would show the tab kept an older article.
        TestKit.search(frame, "cat");
        assertTrue(TestKit.pane(frame, 0).getText().contains("<br>"));

        frame.tabbedPane.setSelectedIndex(1);
        String html = frame.htmlPanel.textPane.getText();
        assertTrue(html, html.contains("href=\"домашняя\"") && html.contains("href=\"животное\""));
        // домашняя starts with дом, so only дом as a whole link or before a tag points to the
        // house article.
        assertFalse(html, html.contains("дом<") || html.contains("href=\"дом\""));
    }

    @Test
    public void aClickedLinkLooksItsWordUpWithoutThePunctuation() throws Exception {
        TestKit.search(frame, "dog");
        frame.tabbedPane.setSelectedIndex(1);
        // The link keeps the comma; it is stripped only when clicked.
        assertTrue(frame.htmlPanel.textPane.getText().contains("href=\"собака,\""));

        click("собака,");
        assertEquals(2, frame.tabbedPane.getSelectedIndex());
        assertEquals("собака", AppState.word);
        String text = TestKit.tab(frame, 2);
        // ruen has собака and enru does not, so the tab holds dog and a Not found note.
        assertTrue(text, text.contains("dog") && text.contains("Not found:"));

        // Brackets are stripped too, and a word in neither dictionary is reported as not found.
        click("(друзья)");
        text = TestKit.tab(frame, 2);
        assertTrue(text, text.contains("Not found:") && text.contains("друзья"));
    }
}

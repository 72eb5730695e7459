/*
 * Tests the options on a program started with no dictionary ticked: look and feel, language,
 * article font size and colours. The look selectors are run directly, and the test waits until the
 * chosen look is installed. Changing the language must store the ticks, look and font size that
 * are current at that moment. Font and colour settings are checked in the "body" rule of the
 * article pane's style sheet, which bodyRule reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;

import javax.swing.JColorChooser;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLEditorKit;

import org.junit.BeforeClass;
import org.junit.Test;

public class OptionsTest {
    private static MainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        File folder = new File("options-dicts");
        TestKit.build(folder, "enru", TestKit.dictionaryLines("enru", "cat|кошка"));
        // The empty active list leaves every row unticked, so only the tick set at 278 counts.
        frame = TestKit.start(folder, "");
    }

    private static AttributeSet bodyRule() {
        HTMLEditorKit kit = (HTMLEditorKit) TestKit.pane(frame, 0).getEditorKit();
        return kit.getStyleSheet().getRule("body");
    }

    @Test
    public void aChosenLookIsAppliedByTheTimer() throws Exception {
        // The selectors ignore their event, so null is enough. The look changes later, so each
        // check polls.
        new NimbusLookSelector().actionPerformed(null);
        assertTrue(TestKit.waitFor(new TestKit.Condition() {
            public boolean holds() { return UIManager.getLookAndFeel().getName().equals("Nimbus"); }
        }));
        new MotifLookSelector().actionPerformed(null);
        assertTrue(TestKit.waitFor(new TestKit.Condition() {
            public boolean holds() { return UIManager.getLookAndFeel().getName().equals("CDE/Motif"); }
        }));
    }

    @Test(timeout = 20000)
    public void choosingALanguageStoresItWithTheOtherChoicesForTheNextStart() throws Exception {
        frame.searchPanel.table.setValueAt(Boolean.TRUE, 0, 0);
        new MotifLookSelector().actionPerformed(null);
        AppState.fontSize = "24";
        // The language change opens a modal question. The Cancel answer is queued first, because
        // the call blocks until that dialog closes.
        TestKit.answer("Cancel");
        new Change2RussianListener(frame).actionPerformed(null);
        assertEquals("ru", AppState.locale);
        assertEquals("ru", Settings.get("user.locale"));
        // Row 0 is enru, ticked just above, and it is stored as "enru;".
        assertEquals("enru;", Settings.get("dictionary.active"));
        // The Motif choice from 279 is stored as "3", while LookAtStartTest shows 2 standing for
        // Nimbus.
        assertEquals("3", Settings.get("gui.lookfeel"));
        assertEquals("24", Settings.get("article.font.size"));
        // The locale is reset so later tests run in English again.
        AppState.locale = "en";
    }

    @Test(timeout = 20000)
    public void fontSizeAndColoursReachTheArticlesStyleRule() throws Exception {
        AppState.fontSize = "20";
        AppState.backgroundColor = "#ffff00";
        new ArticlePanel().applyStyles();
        // The font size value is trimmed before it is compared.
        assertEquals("20 pt", bodyRule().getAttribute(CSS.Attribute.FONT_SIZE).toString().trim());
        assertEquals("#ffff00", bodyRule().getAttribute(CSS.Attribute.BACKGROUND_COLOR).toString());

        // A colour is written with six hex digits.
        Thread chooser = new Thread() {
            public void run() {
                try {
                    // chooseBackground blocks the test thread while its modal chooser is open.
                    // This thread waits for that dialog, sets blue and presses OK.
                    java.awt.Container dialog = TestKit.modalDialog();
                    ((JColorChooser) TestKit.find(dialog, JColorChooser.class)).setColor(Color.BLUE);
                    // The OK button is found by the look's own label from UIManager.
                    TestKit.findButton(dialog, UIManager.getString("ColorChooser.okText")).doClick();
                } catch (InterruptedException e) { }
            }
        };
        chooser.start();
        frame.chooseBackground();
        // Color.BLUE gives red 0, green 0 and blue 255, written as "#0000ff".
        assertEquals("#0000ff", AppState.backgroundColor);
        assertEquals("#0000ff", bodyRule().getAttribute(CSS.Attribute.BACKGROUND_COLOR).toString());
    }
}

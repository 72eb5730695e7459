/*
 * Scrollable, read-only HTML view of query results. showResults clears the shared result state in
 * AppState, runs IndexEntry.search for each ticked dictionary, and for exact-match queries appends
 * a heading plus entry text per hit while collecting missed words. It then sets the pane to one of
 * three outcomes: a hint when nothing was gathered, the results with a footer, or the results
 * followed by a not-found list inserted line by line.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.Style;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLEditorKit;

public final class ResultsPane extends JScrollPane {
    private JTextPane textPane;
    private StyledDocument document;
    private Style textStyle;
    private HTMLEditorKit editorKit;

    public ResultsPane() {
        textPane = new AntialiasedTextPane();
        editorKit = new HTMLEditorKit();
        textPane.setEditorKit(editorKit);
        document = (StyledDocument)textPane.getDocument();
        textStyle = document.getStyle("text/html");
        getViewport().add(textPane);

        // Set initial text style and contents
        Font font = new Font("Arial", Font.BOLD, 14);
        textPane.setEditable(false);
        textPane.setFont(font);
        textPane.setText("");
        textPane.setCaretPosition(0);
    }

    public final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        super.paintComponent(g2);
    }

    // Display results of running query.
    public final void showResults() {

        // Clear results
        AppState.resultHtml = "";
        AppState.bodyHtml = "";
        AppState.resultText = "";
        AppState.foundWords.clear();
        AppState.positionList.clear();
        AppState.entryDictionaries.clear();
        AppState.dictNames.clear();
        AppState.dataFiles.clear();
        AppState.notFound.clear();


        // Assemble html for all results
        for (int i = 0; i < AppState.dictionaryNames.size(); i++) {

            // Dictionaries whose checkbox is unticked are skipped; activeDictionaries must be at
            // least as long as dictionaryNames.
            if (AppState.activeDictionaries[i] == false) {
                continue;
            }

            // Lookup fills the shared state (currentWord, resultText, currentDictionary) that the
            // lines below read for dictionary i.
            IndexEntry.search(i, AppState.substringMode);

            String html;

            // Exact match query
            if (!AppState.substringMode) {
                // A result of length 0 or 1 counts as a miss, so the word goes to notFound
                // instead.
                if (AppState.resultText.length() > 1) {
                    html = "<H2> <FONT COLOR=\"#008000\"> " + AppState.currentWord + " </FONT> </SPAN>";
                    html += " <FONT COLOR=\"#000080\"> " + AppState.currentDictionary + " </FONT> </H2> \n";
                    html += AppState.resultText;
                    AppState.resultHtml += html;
                    // decode runs after each append while resultHtml holds everything gathered so
                    // far; bodyHtml is copied only after it returns.
                    LinkDecoder.decode();
                    AppState.bodyHtml = AppState.resultHtml;
                }
                else {
                    // currentWord is what the lookup left, so one entry is added per ticked
                    // dictionary that missed, and the same word may repeat.
                    AppState.notFound.add(AppState.currentWord);
                }
            }
        }

        // With no database ticked nothing was looked up, and only this hint is shown.
        if (AppState.resultHtml.length() <= 0 && AppState.notFound.size() <= 0) {
            textPane.setText("Did you select a database?");
        }

        // Add "not found" words
        else if (AppState.substringMode || AppState.notFound.size() <= 0) {
            // Substring queries, and exact queries where every ticked dictionary matched, end with
            // this footer.
            String s = "\n <p> <hr><div style=\"margin-left:20px;text-align:right;\">"+
                    "<FONT COLOR=\"#FFCC33\"><b>JSlovo 1.0</b></FONT></div>";
            textPane.setText(AppState.resultHtml + s);
        }
        else {
          // setText replaces the whole document, so the missed words are then appended at its end,
          // one per line.
          textPane.setText(AppState.resultHtml + "\n<p><hr> <FONT COLOR=\"#FF6633\"> <b>Not found: </b></FONT><br>");
          // A failed insert stops the list at that word and leaves the text shown so far.
          try {
             for (int i = 0; i < AppState.notFound.size(); i++) {
                 String word = (String)AppState.notFound.get(i);
                 document.insertString(document.getLength(), word + "\n", textStyle);
             }
          }
          catch (Exception e) {}
        }

        // Moves the caret to the start so the view opens at the first result.
        textPane.setCaretPosition(0);
    }
}

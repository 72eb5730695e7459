/*
 * Shows HTML in a read-only pane. decorate turns the words of AppState.bodyHtml into links: it
 * splits the text on whitespace and wraps each token that passes its filters in an anchor whose
 * target is the token itself. It then replaces the pane's text with the joined result.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.StringTokenizer;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLEditorKit;

public final class HtmlPanel extends JScrollPane
{ 
	public JTextPane textPane;
	private StyledDocument document;
    private HTMLEditorKit htmlKit;
    
    
  public HtmlPanel() // Constructor
  {
    textPane = new PlainTextPane();
    htmlKit = new HTMLEditorKit();
    textPane.setEditorKit(htmlKit);
    document = (StyledDocument)textPane.getDocument();
    document.addStyle("StyleName", null);
    getViewport().add(textPane);
    Font font = new Font("Arial", Font.BOLD, 14);
    textPane.setEditable(false);
    textPane.setFont(font);
    textPane.setText("");
    textPane.setCaretPosition(0);
   }

    public final void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        super.paintComponent(g2); 
    }

   // turn the words of the current entry into links
    public final void decorate()
    {   
        // StringTokenizer splits on whitespace only, so a tag with attributes breaks into pieces
        // such as "<FONT" and "COLOR=...". The filters below copy those pieces unchanged.
        StringTokenizer st = new StringTokenizer(AppState.bodyHtml);
        String token;
        String html = "";
  	
        while (st.hasMoreTokens())
        {
           token = st.nextToken();
      	   int tokLeng = token.length();
      	   // A token becomes a link only if it is longer than two characters, is not the current
      	   // word or AppState.word, and is not a tag piece or a listed marker. For example,
      	   // "house," becomes a link to "house,", while "<H2>" and "adj." are copied as they are.
      	   if(tokLeng > 2 && !token.equals(AppState.currentWord) && !token.equals(AppState.word) 
      		 && !token.startsWith("COLOR=") && !token.equals("FONT") && !token.startsWith("<") && !token.endsWith(">")
      		 && !token.startsWith("--") & !token.equals("adj.") & !token.startsWith("."))
           {
        	 String link = "<a HREF=\"" + token + "\">" + token + "</a>";
             // Tokens are joined with single spaces, so the original line breaks and runs of
             // spaces are lost.
             html += link + " "; // append to output html result
           }   
      	   else html += token + " ";
        }
		     textPane.setText(html); 
         textPane.setCaretPosition(0);
  }

}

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
    Font font2 = new Font("Arial", Font.BOLD, 14);
    textPane.setEditable(false);
    textPane.setFont(font2);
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
        // Splits on whitespace; the output rejoins tokens with single spaces.
        StringTokenizer st = new StringTokenizer(AppState.bodyHtml);
        String token2;
        String fresh = "";
  	
        while (st.hasMoreTokens())
        {
           token2 = st.nextToken();
      	   int tokLeng = token2.length();
      	   // Skips tokens of one or two characters, the current word and headword, markup
      	   // fragments and a few labels; "cat on" becomes a link for cat followed by plain on.
      	   if(tokLeng > 2 && !token2.equals(AppState.currentWord) && !token2.equals(AppState.word) 
      		 && !token2.startsWith("COLOR=") && !token2.equals("FONT") && !token2.startsWith("<") && !token2.endsWith(">")
      		 && !token2.startsWith("--") & !token2.equals("adj.") & !token2.startsWith("."))
           {
        	 // The link target is the word itself.
        	 String tokenRef = "<a HREF=\"" + token2 + "\">" + token2 + "</a>";
             fresh += tokenRef + " "; // append to output html result
           }   
      	   else fresh += token2 + " ";
        }
		     textPane.setText(fresh); 
         textPane.setCaretPosition(0);
  }

}

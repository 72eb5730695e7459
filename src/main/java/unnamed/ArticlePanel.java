/*
 * Shows dictionary results as HTML in a read-only pane and builds that HTML from lookups through
 * shared AppState fields. showSelected searches every ticked dictionary for the current word, adds
 * a heading and the result text to AppState.resultHtml for each hit, and then shows the results, a
 * not-found list or a hint. showEntry instead shows one entry, picked by index from the parallel
 * result lists that a search leaves behind. Both methods overwrite AppState.resultHtml and
 * bodyHtml. applyStyles adds a CSS body rule built from the AppState settings, and saveReport
 * writes the pane's current HTML to a file.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.Style;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public final class ArticlePanel extends JScrollPane
{ 
	public JTextPane textPane;
	private StyledDocument document;
    private Style textStyle;
    private HTMLEditorKit htmlKit;
    private StyleSheet styleSheet;
    
    /**
     * Applies the AppState font to the pane, then shows the welcome text from Messages followed by
     * AppState.welcomeSuffix.
     */
    public ArticlePanel() // Constructor
    {
    	textPane = new HtmlTextPane();
    	htmlKit = new HTMLEditorKit();
        textPane.setEditorKit(htmlKit);
        document = (StyledDocument)textPane.getDocument();
        // Used as the attributes when missed words are appended in showSelected.
        textStyle = document.getStyle("text/html");
        getViewport().add(textPane);
        textPane.setEditable(false); // text cannot be edited by user
        
        // Any fontFace other than these three exact, case-sensitive names leaves the style PLAIN.
        int style = Font.PLAIN;
        if(AppState.fontFace.equals("plain")) style = Font.PLAIN;
        if(AppState.fontFace.equals("bold")) style = Font.BOLD;
        if(AppState.fontFace.equals("italic")) style = Font.ITALIC;

    	// parseInt throws NumberFormatException for a size that is not a whole number, e.g.
    	// "12.5", and the panel is then never built.
    	int size = Integer.parseInt(AppState.fontSize);      
        Font font = new Font(AppState.fontFamily, style, size);
        this.textPane.setFont(font);
        
        String welcome = Messages.get("ui.welcome1") + "<hr>";
	    String dictionaries = Messages.get("ui.welcome2") + AppState.welcomeSuffix;
        textPane.setText(welcome + dictionaries);
        // Moving the caret to 0 scrolls the view back to the top of the new text. The other
        // display methods do the same.
        textPane.setCaretPosition(0);
    }

    public final void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;
        // The hints are set before super paints, so they apply to this paint.
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        super.paintComponent(g2); 
    }

    public final void showSelected()
    {
         // Every result list and both HTML strings are reset first, so hits from an earlier search
         // never mix with this one. showEntry later reads the lists at matching indexes.
         AppState.resultHtml = "";
         AppState.bodyHtml = "";
         AppState.dictNames.clear();
         AppState.entryDictionaries.clear();
         AppState.foundWords.clear();
         AppState.positionList.clear();
         AppState.dataFiles.clear();
         AppState.notFound.clear();
         
         // q indexes both dictionaryNames and activeDictionaries, so activeDictionaries must have
         // at least as many entries as dictionaryNames.
         for(int q = 0; q < AppState.dictionaryNames.size(); q++)
         {
           if(AppState.activeDictionaries[q])
           {
        	 IndexEntry.search(q, AppState.substringMode);
        	 // In substring mode this loop adds nothing and records no misses. The output below
        	 // shows resultHtml as it stands after the search calls.
        	 if(!AppState.substringMode)
        	 {
        	   // A resultText of length 0 or 1 counts as a miss. The word is added once for each
        	   // ticked dictionary that misses it, so the same word can appear in notFound several
        	   // times.
        	   if(AppState.resultText.length() > 1) 
        	   {  
                 	String heading = "<H2> <FONT COLOR=\"#008000\"> "+AppState.currentWord+" </FONT> </SPAN>";
                 	String dictionary = " <FONT COLOR=\"#000080\"> "+AppState.currentDictionary+" </FONT> </H2> \n";
                 	  
                 	// Results accumulate across databases; bodyHtml holds this search's page.
                 	AppState.resultHtml += heading + dictionary + AppState.resultText; 
                 	
                 	LinkDecoder.decode();
                 	// bodyHtml ends up holding everything collected up to the last hit.
                 	// HtmlPanel.decorate reads it later.
                 	AppState.bodyHtml = AppState.resultHtml;
        	   }
        	   else AppState.notFound.add(AppState.currentWord);
             }//substringMode  
          }//activeDictionaries 
        }//for
        // With no database ticked nothing was looked up, and only this hint is shown.
        if(AppState.resultHtml.length() <= 0 && AppState.notFound.size() <= 0 && !AppState.substringMode)
        {
         	textPane.setText("Did you select a database?"); 
        }
        else if(AppState.substringMode || AppState.notFound.size() <= 0)  
        {
        	// Reached in substring mode, or when every ticked dictionary found the word. The
        	// collected results are shown with a rule and a footer.
        	String rule = "\n<p> <hr>";
        	String footer = "<div style=\"margin-left:20px;text-align:right;\"><FONT COLOR=\"#FFCC33\"><b>JSlovo 2.0</b></FONT></div>";
        	textPane.setText(AppState.resultHtml + rule + footer); 
        }
        else
        {
         	// Some dictionaries missed the word. The results come first, then this heading, and
         	// each missed word is added at the end of the document followed by a newline.
         	String notFoundHeading = "\n<p><hr> <FONT COLOR=\"#FF6633\"> <b>Not found: </b></FONT><br>";
        	textPane.setText(AppState.resultHtml + notFoundHeading);
        	try 
        	{
        		// If an insertion throws, the loop stops at that word, and the catch below reports
        		// nothing.
        		for(int x = 0; x < AppState.notFound.size(); x++)
        		{
        			String word = (String)AppState.notFound.get(x);
         			document.insertString(document.getLength(), word + "\n", textStyle);
        		}
        	}
        	catch (Exception er)
        	{}
        }  
        textPane.setCaretPosition(0);
    }

    // show the given text on the panel
    public final void showText(String line)
    {
      textPane.setText(line);
      textPane.setCaretPosition(0);
    }

    /**
     * index must be valid in all five result lists. They are read at the same position, so they
     * must stay in step.
     */
    public final void showEntry(int index) // index into the result lists
    {
    	  String dictionary; // dictionary named in the entry
    	  String offsetText; // byte offset as text
    	  // Stays -1 when the offset text is blank or not a number, and is passed on to
    	  // findFromIndex as it is. For example, " 1024 " trims to "1024" and gives 1024.
    	  long offset = -1; //offsetText to long offset
    	  dictionary = (String)AppState.entryDictionaries.get(index);
    	  AppState.currentWord = (String)AppState.foundWords.get(index);
    	  AppState.currentDictionary = (String)AppState.dictNames.get(index);
          offsetText = (String)AppState.positionList.get(index);
          String dataFile = (String)AppState.dataFiles.get(index); 
          dataFile = dataFile.trim(); //trim spaces
          
          if(offsetText.trim().length() > 0)
          {
             try 
         	 {
                offset = Long.parseLong(offsetText.trim());                   
         	 } 
         	  catch (NumberFormatException nfe)
         	 { 
              offset = -1; 
              nfe.printStackTrace(); 
          	 }
           }
                     
           // resultHtml is replaced here, not added to, so the page shows this one entry only.
           AppState.resultHtml = DictionaryLookup.findFromIndex(AppState.currentDictionary, dictionary, dataFile, offset);
           if(AppState.resultHtml.length() > 0)
           {
             String heading = "<H2><FONT COLOR=\"#008000\">" +AppState.currentWord+ "</FONT></SPAN>";
             String dictionaryName = " <FONT COLOR=\"#000080\">:  " +AppState.currentDictionary+ "</FONT></H2> \n";
             // bodyHtml is set before decode runs, and is what the pane then shows.
             AppState.bodyHtml = heading + dictionaryName + AppState.resultHtml;
             LinkDecoder.decode();
        	 
             textPane.setText(AppState.bodyHtml);
             textPane.setCaretPosition(0);
           }
           else 
           {
        	 String heading = "<H3> <FONT COLOR=\"#008000\">" +AppState.currentWord+ "</FONT> ";
        	 String notFound = "<FONT COLOR=\"#000080\"> " +AppState.currentDictionary+ " cannot be found</FONT> </H3> \n";
        	 // On a miss only resultHtml is set to the message, and bodyHtml keeps its earlier
        	 // value.
        	 AppState.resultHtml = heading + notFound;
         
        	 textPane.setText(AppState.resultHtml);
             textPane.setCaretPosition(0);
           } 
    }
    
    // saves the panel's text as a report
    public final void saveReport(String reportPath)
    {
    	try 
        {	
    		// Writes the HTML that getText returns, overwriting any existing file at reportPath.
    		// PrintStream encodes the text with the platform default charset.
    		FileOutputStream fos = new FileOutputStream(reportPath);
    		PrintStream ps = new PrintStream(fos);
    		ps.print(textPane.getText());
    		ps.close();
    	} 
    	catch (IOException e1) 
        {
    		System.out.println("Error creating report.html" + e1);
    	}
    }
     
    /**
     * Values go into the rule as they stand. For example, fontSize "14" gives "font-size: 14 pt ;
     * ", and fontFace fills font-weight.
     */
    public final void applyStyles()
    {
       this.styleSheet = htmlKit.getStyleSheet();
       String family = "font-family: " + AppState.fontFamily + "; ";
       String style = "font-weight: " + AppState.fontFace + "; ";
       String size = "font-size: " + AppState.fontSize + " pt ; ";
       String brdc = "background-color: " + AppState.backgroundColor + "; ";
       String txtc = "color: " + AppState.foregroundColor + "; ";
       String italic = "font-style: " + AppState.fontStyle + "; ";
       String layout = "body { " + family + style + size + brdc + txtc + italic +"} ";
       
       // The rule lands in the style sheet the kit returns, which by default is shared by every
       // HTMLEditorKit in the program.
       styleSheet.addRule(layout);
    }

}

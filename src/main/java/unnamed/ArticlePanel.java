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
    
    public ArticlePanel() // Constructor
    {
    	textPane = new HtmlTextPane();
    	htmlKit = new HTMLEditorKit();
        textPane.setEditorKit(htmlKit);
        document = (StyledDocument)textPane.getDocument();
        textStyle = document.getStyle("text/html");
        getViewport().add(textPane);
        textPane.setEditable(false); // text cannot be edited by user
        
        // Any weight other than bold or italic leaves the font plain.
        int Style = Font.PLAIN;
        if(R.fontWeight.equals("plain")) Style = Font.PLAIN;
        if(R.fontWeight.equals("bold")) Style = Font.BOLD;
        if(R.fontWeight.equals("italic")) Style = Font.ITALIC;

    	// fontSize must be a plain integer string, or parseInt throws.
    	int Size = Integer.parseInt(R.fontSize);      
        Font fcA = new Font(R.fontFamily, Style, Size);
        this.textPane.setFont(fcA);
        
        String welcom1 = Messages.get("ui.welcome1") + "<hr>";
	    String welcom2 = Messages.get("ui.welcome2") + R.welcomeSuffix;
        textPane.setText(welcom1 + welcom2);
        textPane.setCaretPosition(0);
    }

    public final void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;
        // Hints are set on the Graphics before super paints, so the painting uses them.
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        super.paintComponent(g2); 
    }

    /**
     * Builds one page from every selected database, clearing the shared result lists first.
     */
    public final void showSelected()
    {
         R.resultHtml = "";
         R.dictNames.clear();
         R.keyList.clear();
         R.wordList.clear();
         R.positionList.clear();
         R.extraList.clear();
         R.notFound.clear();
         
         for(int q = 0; q < R.selectedDbs.size(); q++)
         {
           if(R.selectedFlags[q])
           {
        	 IndexEntry.setFlag(q, R.foundFlag);
        	 if(!R.foundFlag)
        	 {
        	   // A definition of 0 or 1 characters counts as not found.
        	   if(R.definition.length() > 1) 
        	   {  
                 	String word = "<H2> <FONT COLOR=\"#008000\"> "+R.currentWord+" </FONT> </SPAN>";
                 	String section = " <FONT COLOR=\"#000080\"> "+R.currentDict+" </FONT> </H2> \n";
                 	  
                 	// Results accumulate across databases and are also appended to bodyHtml.
                 	R.resultHtml += word + section + R.definition; 
                 	
                 	LinkDecoder.decode();
                 	R.bodyHtml += R.resultHtml;
        	   }
        	   else R.notFound.add(R.currentWord);
             }//foundFlag  
          }//selectedFlags 
        }//for
               
        if(R.resultHtml.length() <= 0)
        {
         	textPane.setText("Did you select a database?"); 
        }
        // The footer appears when no word is missing; otherwise the missing words are listed after
        // the results.
        if(R.foundFlag || R.notFound.size() <= 0)  
        {
        	String s9 = "\n<p> <hr>";
        	String s10 = "<div style=\"margin-left:20px;text-align:right;\"><FONT COLOR=\"#FFCC33\"><b>JSlovo 2.0</b></FONT></div>";
        	textPane.setText(R.resultHtml + s9 + s10); 
        }
        else
        {
         	String s7 = "\n<p><hr> <FONT COLOR=\"#FF6633\"> <b>Not found: </b></FONT><br>";
        	textPane.setText(R.resultHtml + s7);
        	try 
        	{
        		for(int x = 0; x < R.notFound.size(); x++)
        		{
        			String s11 = (String)R.notFound.get(x);
         			// Appended at the end of the document as plain text; insertion errors are
         			// ignored.
         			document.insertString(document.getLength(), s11 + "\n", textStyle);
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
     * index must be valid in all five parallel result lists.
     */
    public final void showEntry(int index) // index into the result lists
    {
    	  String cWd; // key of the entry
    	  String byte_str; // byte offset as text
    	  long byte_offset = -1; //byte_str to long byte_offset
    	  cWd = (String)R.keyList.get(index);
    	  R.currentWord = (String)R.wordList.get(index);
    	  R.currentDict = (String)R.dictNames.get(index);
          byte_str = (String)R.positionList.get(index);
          String maskElem = (String)R.extraList.get(index); 
          maskElem = maskElem.trim(); //trim spaces
          
          // A blank or non-numeric position leaves the offset at -1; " 1234 " parses to 1234.
          if(byte_str.trim().length() > 0)
          {
             try 
         	 {
                byte_offset = Long.parseLong(byte_str.trim());                   
         	 } 
         	  catch (NumberFormatException nfe)
         	 { 
              byte_offset = -1; 
              nfe.printStackTrace(); 
          	 }
           }
                     
           R.resultHtml = DictionaryLookup.lookup(R.currentDict, cWd, maskElem, byte_offset);
           // An empty lookup result shows a "cannot be found" heading instead.
           if(R.resultHtml.length() > 0)
           {
             String specs = "<H2><FONT COLOR=\"#008000\">" +R.currentWord+ "</FONT></SPAN>";
             String blocks = " <FONT COLOR=\"#000080\">:  " +R.currentDict+ "</FONT></H2> \n";
             R.bodyHtml = specs + blocks + R.resultHtml;
             LinkDecoder.decode();
        	 
             textPane.setText(R.bodyHtml);
             textPane.setCaretPosition(0);
           }
           else 
           {
        	 String s2 = "<H3> <FONT COLOR=\"#008000\">" +R.currentWord+ "</FONT> ";
        	 String s3 = "<FONT COLOR=\"#000080\"> " +R.currentDict+ " cannot be found</FONT> </H3> \n";
        	 R.resultHtml = s2 + s3;
         
        	 textPane.setText(R.resultHtml);
             textPane.setCaretPosition(0);
           } 
    }
    
    // saves the panel's text as a report
    public final void saveReport(String rep_path)
    {
    	// Writes the pane's HTML markup. Only a failure to open the file reaches the catch, since
    	// PrintStream records later write errors instead of throwing.
    	try 
        {	
    		FileOutputStream fos = new FileOutputStream(rep_path);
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
     * Builds one CSS body rule such as "body { font-family: Arial; font-weight: bold; font-size:
     * 12 pt ; ... }".
     */
    public final void applyStyles()
    {
       this.styleSheet = htmlKit.getStyleSheet();
       String family = "font-family: " + R.fontFamily + "; ";
       String style = "font-weight: " + R.fontWeight + "; ";
       String size = "font-size: " + R.fontSize + " pt ; ";
       String brdc = "background-color: " + R.bgColor + "; ";
       String txtc = "color: " + R.textColor + "; ";
       String italic = "font-style: " + R.fontStyle + "; ";
       String layout = "body { " + family + style + size + brdc + txtc + italic +"} ";
       
       // HTMLEditorKit shares its default style sheet across instances, so this rule also reaches
       // other panes that use it.
       styleSheet.addRule(layout);
    }

}

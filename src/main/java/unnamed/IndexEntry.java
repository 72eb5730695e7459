package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * One line of a data file together with the byte offset where that line starts.
 */
public final class IndexEntry {
 public final String line;
 public final long   offset;
 public IndexEntry(final String line, final long offset) {
  this.line = line;
  this.offset = offset;
 }

 /**
  * With substring false, only the first matching result goes into AppState.resultText; with
  * true, every match is split into the AppState result lists.
  */
 public static void search(int index, boolean substring)
 {
   if (!substring)
   {
    DictionaryLookup.setDictionary(( String ) AppState.dictionaryNames.get(index), AppState.dictionaryDir);
    AppState.currentDictionary = ( String ) AppState.dictionaryNames.get(index);
    AppState.currentWord = AppState.word.toLowerCase();
    try { AppState.resultText = DictionaryLookup.find(AppState.currentWord); } catch (Exception Ex) { AppState.resultText = ""; System.out.println("cannot do search"); return; }
   } // if (!substring)

   if (substring)
   {
     DictionaryLookup.setDictionary(( String ) AppState.dictionaryNames.get(index), AppState.dictionaryDir);
     AppState.currentDictionary = ( String ) AppState.dictionaryNames.get(index);
     AppState.currentWord = AppState.word.toLowerCase();

     try { DictionaryLookup.findAll(AppState.currentWord); } catch (Exception Ex) { System.out.println("cannot do search"); return; }

    // each result has the form: keyword |1| offset |2| dictionary |3| data file
    for (int i=0; i<DictionaryLookup.results.size();i++)
    {
         String result = (DictionaryLookup.results.get(i)).toString();
            int mark1 = result.indexOf("|1|");
             // Each result must contain "|1|", "|2|" and "|3|" in that order, or substring throws;
             // the +4 skips the marker and one following space.
             String keyword = result.substring(0,mark1);
             keyword = keyword.trim();
             int mark2 = result.indexOf("|2|");
             String offset = result.substring(mark1+4,mark2);
             offset = offset.trim();
             int mark3 = result.indexOf("|3|");
             String dictionary = result.substring(mark2+4,mark3);
             dictionary = dictionary.trim();
             String dataFile = result.substring(mark3+4,result.length());
             dataFile = dataFile.trim();
             if (!(keyword.length() > 0 && offset.length() > 0 && dictionary.length() > 0 && dataFile.length() > 0))
             {
              continue; // bad record, skip it
             }
             AppState.foundWords.add(keyword); // keyword
             AppState.positionList.add(offset);  // offset in the data file
             AppState.entryDictionaries.add(dictionary); // dictionary named in the entry
             AppState.dictNames.add(AppState.currentDictionary); // dictionary searched
             AppState.dataFiles.add(dataFile);  // data file in the archive
    }
 }
} //search

public static void centerComponent(final Component frame, final Component toCenter) {
   final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
   final Dimension size = toCenter.getSize();
   final Rectangle bounds = frame.getBounds();
   final Point location = new Point();
   // Centres toCenter on frame, then pulls it back so it stays inside the screen; a shift of one
   // halves the difference.
   location.x = bounds.x + ((bounds.width - size.width) >> 1);
   location.y = bounds.y + ((bounds.height - size.height) >> 1);

   int overflow = screenSize.width - location.x - size.width;
   if (overflow < 0) location.x += overflow;

   overflow = screenSize.height - location.y - size.height;
   if (overflow < 0) location.y += overflow;

   // When toCenter is larger than the screen, the top-left corner is kept on screen.
   location.x = Math.max(0, location.x);
   location.y = Math.max(0, location.y);

   toCenter.setLocation(location);
}
}

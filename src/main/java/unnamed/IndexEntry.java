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
  * With last_try false, only the first matching result goes into AppState.resultText; with
  * true, every match is split into the SearchState result lists.
  */
 public static void search(int listid, boolean last_try)
 {
   if (!last_try)
   {
    DictionaryLookup.setDictionary(( String ) AppState.dictionaryNames.get(listid), AppState.dictionaryDir);
    AppState.currentDictionary = ( String ) AppState.dictionaryNames.get(listid);
    AppState.currentWord = AppState.word.toLowerCase();
    try { AppState.resultText = DictionaryLookup.find(AppState.currentWord); } catch (Exception Ex) { AppState.resultText = ""; System.out.println("cannot do search"); return; }
   } // if (!last_try)

   if (last_try)
   {
     DictionaryLookup.setDictionary(( String ) AppState.dictionaryNames.get(listid), AppState.dictionaryDir);
     AppState.currentDictionary = ( String ) AppState.dictionaryNames.get(listid);
     AppState.currentWord = AppState.word.toLowerCase();

     try { DictionaryLookup.findAll(AppState.currentWord); } catch (Exception Ex) { System.out.println("cannot do search"); return; }

    // each result has the form: keyword |1| num |2| count |3| definition
    for (int i=0; i<DictionaryLookup.results.size();i++)
    {
         String addResult2 = (DictionaryLookup.results.get(i)).toString();
            int mark1 = addResult2.indexOf("|1|");
             // Each result must contain "|1|", "|2|" and "|3|" in that order, or substring throws;
             // the +4 skips the marker and one following space.
             String keyword = addResult2.substring(0,mark1);
             keyword = keyword.trim();
             int mark2 = addResult2.indexOf("|2|");
             String num = addResult2.substring(mark1+4,mark2);
             num = num.trim();
             int mark3 = addResult2.indexOf("|3|");
             String count = addResult2.substring(mark2+4,mark3);
             count = count.trim();
             String to = addResult2.substring(mark3+4,addResult2.length());
             to = to.trim();
             if (!(keyword.length() > 0 && num.length() > 0 && count.length() > 0 && to.length() > 0))
             {
              continue; // bad record, skip it
             }
             AppState.foundWords.add(keyword); // keyword
             AppState.positionList.add(num);  // chosen dictionary
             AppState.keyList.add(count); // counter
             AppState.dictNames.add(AppState.currentDictionary); // dictionary name
             AppState.extraList.add(to);  // definition
    }
 }
} //search

public static void centerComponent(final Component f, final Component toCenter) {
   final Dimension ščirinaE = Toolkit.getDefaultToolkit().getScreenSize();
   final Dimension ščirinaP = toCenter.getSize();
   final Rectangle útD = f.getBounds();
   final Dimension v = ščirinaP;
   final Rectangle útK = útD;
   final Point p = new Point();
   // Centres toCenter on f, then pulls it back so it stays inside the screen; a shift of one
   // halves the difference.
   p.x = útK.x + ((útK.width - v.width) >> 1);
   p.y = útK.y + ((útK.height - v.height) >> 1);

   final Point location = p;
   int jérazliko = ščirinaE.width - location.x - ščirinaP.width;
   if (jérazliko < 0) location.x += jérazliko;

   jérazliko = ščirinaE.height - location.y - ščirinaP.height;
   if (jérazliko < 0) location.y += jérazliko;

   // When toCenter is larger than the screen, the top-left corner is kept on screen.
   location.x = Math.max(0, location.x);
   location.y = Math.max(0, location.y);

   toCenter.setLocation(location);
}
}

package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 *  Dictionary lookup routine.
 *
 *  This class uses an index-based lookup routine
 * to find a Word in a .jdic archive.
 */

public final class DictionaryLookup {

    /**
     * All lookups share this one buffer and the static path fields, so concurrent calls would
     * overwrite each other's state; call from one thread at a time.
     */
    private static int BUFFER_SIZE = 4096;
    private static String NEWLINE = "\n";
    private static byte[] buffer = new byte[BUFFER_SIZE];

    //define data file information
        private static String indexPath = "";
        private static String zipPath = "";
        private static String infoPath = "";
        private static String dataPath = "";
        private static String entryPath = "";
        private static int bytesRead = 0;
        private static JarFile zipFile = null;
        private static JarEntry zipEntry = null;
        private static InputStream entryStream = null;

    private static String topIndexPath = "";
    private static String dictName = "";
    private static String word = "";
    /**
     * Replaced by a new list on every findAll call; each element is "term |1| offset |2| dictName
     * |3| entryPath".
     */
    public static ArrayList results;
    private static HashMap topIndex;
    private static String firstKey = "";
    private static String secondKey = "";
    private static String dictDir = "";

/**
 * Manage method for dictionary name and directory
 * @param theDictionary name of the dictionary
 * @param theDictDir name of directory where the dictionary is found
 */
    public static void setDictionary(String theDictionary, String theDictDir) {
        // Entry names inside the archive use "/" regardless of platform; only zipPath is a
        // file-system path and uses File.separator.
        dictName = theDictionary;
        String dataDir = theDictionary;
        String dicDir = theDictionary + ".dic";
        infoPath = dataDir + "/" + dictName + ".info";
        topIndexPath = dataDir + "/" + dictName + ".idxtop";
        // Example: setDictionary("en", "/d") gives zipPath "/d/en.jdic" and topIndexPath
        // "en/en.idxtop".
        zipPath = theDictDir + File.separator + dictName + ".jdic";
        dictDir = theDictDir;
    }

/**
 * Find a Word; load the top index entry, then theword's subordinate index,
 * then return the actual data line
 * @param theWord the word to look up
 * @return the actual data line for the term found
 */

    public static String find(String theWord) {

        word = theWord;
        String answer = "";
        String topResult = "";
        long result = -1;

        try {
            // Any failure here leaves topResult empty, which makes find return "" rather than
            // throw.
            topResult =   loadTopIndex();  //Load the individual top-level (f##) index file
        } catch (Exception e) {
        }

        if (topResult.length() > 0) { //We got a result, so access the Lower index entries
            try {
                result = findIndexOffset(topResult); //Load the subordinate index file, then find word
            } catch (Exception e) {
            }

            // An offset of 0 is treated as not found, so a word whose line starts at byte 0 of the
            // data file cannot be returned.
            if (result > 0) { //Got offset, so retrieve the actual data line
                try {
                    answer = readWordAt(result);
                } catch (Exception e) {
                    System.out.println("Cannot find word");
                }
                return answer;
            } else {
                return answer;
            }
        } else {
            return answer;
        }
    }

/**
 * Find word using only the index entry data
 * @param theWord key
 * @param theDict dictionary
 * @param theFile file id
 * @param theOffset offset
 * @return Definition string
 */
    public static String findFromIndex(String theWord, String theDict, String theFile, long theOffset) {
        word = theWord;
        // Unlike find, this bypasses both indexes and uses the file id and offset exactly as
        // collected by findAll.
        zipPath = dictDir + File.separator + theDict + ".jdic";
        entryPath = theFile;
        String answer = "";
        try {
            answer = readWordAt(theOffset);
        } catch (Exception e) {
            System.out.println("FindFromIndex: Cannot find word: " + word);
        }
        return answer;
    }

/**
 * Look up all the matches to a Word
 * @param theWord word to look up
 */
    public static void findAll(String theWord) {
        word = theWord;
        String topResult = "";
        try {
            topResult =   loadTopIndex();   //load individual top-level index file
        } catch (Exception e) {
        }

        // Callers read results after this returns; it is empty (not null) when nothing matches or
        // loading fails.
        results = new ArrayList();
        if (topResult.length() > 0) { //got a result, so access lower index entries
            try {
               collectMatches(topResult);  //load the subordinate index file, then collect all matches
            } catch (Exception e) {
            }
        }
    }

    //==============================================
    // Internal support methods
    //==============================================


/**
 * load the top-level (alphabetical) index file and retrieve the number
 * of the subordinate index file according to the target Word. The initial characters
 * of the Word determine which top-level file is selected, and the index entries
 * are stored in the map topIndex.
 * @return the number of the associated subordinate index file
 */

    private static String loadTopIndex() {
        topIndex = new HashMap();
        // Throws on an empty word; find and findAll swallow that and return no result.
        firstKey = word.substring(0,1);
        if (Character.isLetterOrDigit(word.charAt(0))) {
        } else { //initial char is NOT alphanumeric, so = symbol index
            firstKey = "$";
        }
        try {
            zipFile = new JarFile(zipPath);
            zipEntry = zipFile.getJarEntry(topIndexPath);
            entryStream =  zipFile.getInputStream(zipEntry);
            byte[] bytes = new byte[BUFFER_SIZE];
            StringBuffer strBuffer = new StringBuffer();
            int bytesRead;
            while ((bytesRead = entryStream.read(bytes, 0, BUFFER_SIZE)) > 0) {
                String strRead = new String(bytes, 0, bytesRead, "UTF-8"); //read a chunk of data
                strBuffer.append(strRead); // append to word buffer
            }
            StringTokenizer toks = new StringTokenizer(strBuffer.toString(),NEWLINE);
            while (toks.hasMoreTokens()) {
                String line = toks.nextToken();
                int endL = line.length();
                int bar = line.indexOf("|");
                // Lines of two characters or fewer, or with the bar at position 0 or 1, are
                // skipped; the key is only the first character.
                if (endL <= 2 || bar <= 1) {// allow for empty entry
                } else {
                    String firstChars = line.substring(0, 1);
                    String number = line.substring(bar + 1, endL);
                    try {
                        int indexNum = Integer.parseInt(number.trim());
                        topIndex.put(firstChars, new Integer(indexNum));
                    } catch (NumberFormatException e) {
                        System.out.println("Error in reading top index");
                    }
                }
            }
            entryStream.close();
        } catch (IOException ex) {
            System.out.println("Error in public static String FindTopIndex");
        } finally {
            closeArchive();
        }
        int lowerIndex=-1;
        try {
            // A missing key leaves lowerIndex at -1, so "-1" is returned; callers only test for a
            // non-empty string, so this still goes on to a subordinate lookup that normally fails.
            lowerIndex = ((Integer) topIndex.get(firstKey)).intValue();
        } catch (Exception ee) {
        }
       return Integer.toString(lowerIndex);
    }


    
//=============================================================================

/** 
 * Load the appropriate subordinate index file and find the offset of the
 * required word.
 * @param topResult the number of the top-level index file
 * @return the file offset (cast as long)
 */


    private static long findIndexOffset(String topResult) {
        long result = -1;
        String lowerIndex = "";
        // Leading newline anchors the match to a line start, so "cat" does not match inside
        // "bobcat |..."; a word on the very first line of the file therefore cannot be found.
        String theWord = NEWLINE + word + " |";
        int wordLength = theWord.length();
        if (word.length() > 1) {
            secondKey = word.substring(1, 2);
            if (Character.isLetterOrDigit(word.charAt(1))) {
            } else {
                secondKey = "$";
            }
            // The second character is looked up in the same topIndex map as the first, so both
            // levels share one table of character-to-number.
            lowerIndex = Integer.toString(((Integer) topIndex.get(secondKey)).intValue());
            entryPath = dictName + "/f" + topResult + "/s" + lowerIndex;
            indexPath = entryPath + ".idx";
        } else {
            // Single-character words always go to the fixed f00 index regardless of topResult.
            entryPath = dictName + "/f00";
            indexPath = entryPath + ".idx";
        }

        try {
            zipFile = new JarFile(zipPath);
            zipEntry = zipFile.getJarEntry(indexPath);
            entryStream =  zipFile.getInputStream(zipEntry);
            // The whole index is read and decoded as UTF-8, so no entry is split between reads.
            String strBuffer = new String(entryStream.readAllBytes(), "UTF-8");
            int wordPos = strBuffer.indexOf(theWord);
            if (wordPos >= 0) {
                int posStart = wordPos + wordLength;
                String preLine = strBuffer.substring(posStart,strBuffer.indexOf(NEWLINE,posStart));
                if (preLine.trim().length() > 0) {
                    try{
                        result = Long.parseLong(preLine.trim());
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
            }
            entryStream.close();
        } catch (IOException ex) {
            System.out.println("NO Real index file");
        } finally {
            closeArchive();
        }
        return result;
    }

//=============================================================================

/**
 * Collect all index entries found in the specified index file 
 * matching the specified word
 * @param topResult the number of the top-level index file
 */


    private static void collectMatches(String topResult) {
        String lowerIndex = "";
        if (word.length() > 1) {
            secondKey = word.substring(1, 2);
            if (Character.isLetterOrDigit(word.charAt(1))) {
            } else {
                secondKey = "$";
            }
            lowerIndex = Integer.toString(((Integer) topIndex.get(secondKey)).intValue());
            entryPath = dictName + "/f" + topResult + "/s" + lowerIndex;
            indexPath = entryPath + ".idx";
        } else {
            entryPath = dictName + "/f00";
            indexPath = entryPath + ".idx";
        }
        
        try {
            zipFile = new JarFile(zipPath);
            zipEntry = zipFile.getJarEntry(indexPath);
            entryStream =  zipFile.getInputStream(zipEntry);
            // Decoded whole, so no two-byte character is split between two reads.
            String strBuffer = new String(entryStream.readAllBytes(), "UTF-8");
            StringTokenizer toks = new StringTokenizer(strBuffer,NEWLINE);
            String indexLine[] = new String[toks.countTokens()];
            int lineNo = 0;
            while (toks.hasMoreTokens()) {
		indexLine[lineNo] = toks.nextToken();
                int endL = indexLine[lineNo].length();
                int bar = indexLine[lineNo].indexOf("|");
                int fb4bar = bar - 1;
                // A line without a bar makes fb4bar -2 and this throws, ending the whole
                // collection with what was gathered so far.
                String theTerm = indexLine[lineNo].substring(0,fb4bar);
                String number = indexLine[lineNo].substring(bar + 1, endL);
                // Matching is by prefix: every line starting with the word is collected, not only
                // exact matches.
                if (indexLine[lineNo].startsWith(word) & bar > 0 && bar < endL) {
                    String entry = theTerm + " |1| " + number +  " |2| " + dictName + " |3| " + entryPath;
		    results.add(entry);//add entry to results
		    try{
			// The parsed value is discarded; this only reports offsets that are not numeric.
			Long.parseLong(number.trim());//convert String offset to Long
		    } catch (NumberFormatException e){
			e.printStackTrace();
		    }
                }
		lineNo++;
            }
            entryStream.close();
        } catch (IOException ex) {
        } finally {
            closeArchive();
        }
    }

//=============================================================================

/**
 * Read the data line found at the given offset of the data file
 * @param offset offset of the line in the data file
 * @return the text after the first bar of that line
 */
    private static String readWordAt(long offset) {
        String answer = "";
        
        try {
            zipFile = new JarFile(zipPath);
            zipEntry = zipFile.getJarEntry(entryPath);
            entryStream =  zipFile.getInputStream(zipEntry);
            // skip may skip fewer bytes than asked; its return value is not checked.
            entryStream.skip(offset);
            answer = "";
            boolean ongoing = true;
            while (ongoing && (bytesRead = entryStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                String strBuffer = new String(buffer, 0, bytesRead, "UTF-8");
                answer = answer + strBuffer;
                    int endLine = strBuffer.indexOf(NEWLINE);
                    // Only the newline position in the latest chunk is checked; a newline at chunk
                    // position 0 keeps reading.
                    if (endLine > 0) {
                        ongoing = false;
                        int nextBar = answer.indexOf("|") + 1;
                        int nextCR = answer.indexOf(NEWLINE, nextBar);
                        // Returns the text between the first bar and the following newline, so a
                        // data line "word|definition" yields "definition".
                        answer = answer.substring(nextBar, nextCR);
                    }
                  }
            entryStream.close();
        } catch (IOException ex) {
            System.out.println("FindWord Error in dataFile: " + dataPath);
        } finally {
            closeArchive();
        }
        return answer;
    }

//=============================================================================

/**
 * Close the archive opened last, and with it its entry stream
 */
    private static void closeArchive() {
        try {
            if (zipFile != null) zipFile.close();
        } catch (IOException ex) {
        }
    }

//=============================================================================

/**
 * Get the dictionary information from the info file
 *
 * @return dictionary info as String[4], ie: short name, full name,
 *  description and number of entries
 */
    public static String[] getDictInfo() {
        String shortName = "not-found"; //?jslovo-shortname
        String fullName = "not-found"; //?jslovo-fullname
        String info = "not-found"; //?jslovo-info
        // Stays "0" when the file has no newline or the first line is empty.
        String infoSize = "0"; //first line of the info file

        String answerStr = ""; //place to build result strings
        int nextCR = -1;
        int nextBar = -1;
        try {
            zipFile = new JarFile(zipPath);

            zipEntry = zipFile.getJarEntry(infoPath);
            entryStream =  zipFile.getInputStream(zipEntry);

            byte[] bytes = new byte[1024];
            StringBuffer strBuffer = new StringBuffer();
            int bytesRead;
            while ((bytesRead = entryStream.read(bytes)) > 0) {
                String strRead = new String(bytes, 0, bytesRead, "UTF-8"); //read a chunk of data
                strBuffer.append(strRead); // append to word buffer
            }
                entryStream.close();
                int endLine = strBuffer.indexOf(NEWLINE);
                if (endLine > 0){  //first line holds the number of entries
                    infoSize = strBuffer.substring( 0, endLine).trim();
                    }
                nextCR = strBuffer.indexOf("?jslovo-shortname");                //get the short name
                    if (nextCR >= 0) {
                        answerStr = strBuffer.substring(nextCR,strBuffer.length());
                        nextBar = answerStr.indexOf("|");
                        nextCR = answerStr.indexOf(NEWLINE);
                        if (nextCR >= 0) {
                              // When no bar exists, nextBar is -1 and the value starts at the tag
                              // itself.
                              shortName = answerStr.substring(  nextBar+1,nextCR).trim();
                       }
                    }

                nextCR = strBuffer.indexOf("?jslovo-fullname");                  //get the dictionary name
                    if (nextCR >= 0) {
                        answerStr = strBuffer.substring(nextCR,strBuffer.length());
                        nextBar = answerStr.indexOf("|");
                        nextCR = answerStr.indexOf(NEWLINE);
                        if (nextCR >= 0) {
                              fullName = answerStr.substring(  nextBar+1,nextCR).trim();
                       }
                    }

                nextCR = strBuffer.indexOf("?jslovo-info");                  //get the dictionary info line
                    if (nextCR >= 0) {
                        answerStr = strBuffer.substring(nextCR,strBuffer.length());
                        nextBar = answerStr.indexOf("|");
                        nextCR = answerStr.indexOf(NEWLINE);
                        if (nextCR >= 0) {
                              info = answerStr.substring(  nextBar+1,nextCR).trim();
                       }
                    }
        } catch (IOException ex){
            System.out.println("Cannot find zipFile  "+zipPath);
        } finally {
            closeArchive();
        }
        // Fields not found keep "not-found"; the array always has four elements in the order short
        // name, full name, info, size.
        String[] answer = new String[4];
        answer[0] = shortName;            //short name of the dictionary
        answer[1] = fullName;           //name of the dictionary
        answer[2] = info;            //string giving brief info on dictionary
        answer[3] = infoSize;           //number of entries in the dictionary
        return answer;
    }
}

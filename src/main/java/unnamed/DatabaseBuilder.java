/*
 * Turns a text dictionary, one entry per line with the keyword split from its text by a bar or
 * tab, into a packed JAR archive. createDatabase runs four steps in a fixed order, and they pass
 * results through shared static fields. analyse sorts entries into data files named by the
 * keyword's first two characters. writeInfoFile copies header entries, writeIndexFiles builds a
 * sorted byte-offset index per data file, and zipDatabase packs everything. Work happens in a
 * temporary directory in the current directory, which is removed before the archive is moved to
 * the target directory, while progress goes to ProgressState and an HTML-style log string.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

public final class DatabaseBuilder {
    /**
     * Size of the copy buffer used when packing files into the archive.
     */
    private static int bufferSize = 4096;
    /**
     * Temporary working directory, relative to the current directory, named after the input file
     * without its .dic or .txt suffix; it also starts every archive entry name.
     */
    private static String dictDir = "";

    /**
     * Number of entry lines accepted in the first pass of analyse; writeInfoFile puts it on the
     * first line of the info file.
     */
    private static int rowCount = 0;

    private static String inputPath    = "";
    private static String currentIndexPath  = ""; // index file for specific data file
    private static String jarPath   = "";
    private static String infoPath      = "";  // info file in the dictDir
    private static String indexTopPath  = "";  // index file in the dictDir
    private static String propertyPath = "";
    /**
     * Prefix of the per-letter data directories, e.g. dict/f3 for the character numbered 3, and of
     * the single-character file dict/f00.
     */
    private static String dataDirPrefix = "";
    /**
     * Line being parsed, shared by both reading passes of analyse.
     */
    private static String currentLine;
    /**
     * Sorted data file names, set by writeIndexFiles and read by zipDatabase, so indexing must run
     * before packing.
     */
    private static String[] dataFiles;
    /**
     * Build report with <br> line breaks; step 1 resets it on each createDatabase call.
     */
    public static String log = "";
    private static String outputPath = "";


    /**
     * Every data file written by analyse, sorted by name; it includes the header file infoPath +
     * "with_index" when header entries exist.
     */
    private static TreeSet dataFileSet;

/**
 * theDir is concatenated directly with theFile, so it must end with a separator. Each step catches
 * its own exception and only logs it, so later steps still run and fail in turn on missing inputs;
 * only a missing JAR stops the move.
 */
public static void createDatabase(String theDir, String theFile, String targetDir) {
        File toDelete;
        ProgressState.progress = 0;

// 1) define main output files

        inputPath     = theDir + theFile;
        // Example: theFile "words.dic" gives dictDir "words", files such as words/words.idxtop,
        // and the archive words.jdic.
        dictDir       = theFile.replace(".dic", "").replace(".txt", "");
        indexTopPath  = dictDir + "/" + dictDir + ".idxtop";
        infoPath      = dictDir + "/" + dictDir + ".info";
        propertyPath = dictDir + "/" + dictDir + ".property";
        dataDirPrefix = dictDir + "/" + "f";

        jarPath = dictDir + ".jdic";
        outputPath = targetDir + File.separator + dictDir + ".jdic";

        // Kept so the whole temporary tree can be deleted at the end; a failed mkdir is only
        // printed, and it also fails when the directory already exists.
        toDelete      = new File(dictDir);

// first, make temporary directory
        if (!toDelete.mkdir())
        {
            System.out.println("Cannot make :" + dictDir);
        }

/*
 analyse the input file (entries delimited by '|' or tab), write one data file
 per first and second letter of the keyword, build an index file for each data
 file and pack everything into a jar file
*/

         try {
           log = "Step 1 out of 5: Analysing file:<br>" + inputPath + "<br>";
           ProgressState.progress = 10;
           ProgressState.status  = "wait..";
           analyse();
           log = log + "Step 1 out of 5: No of rows: " + rowCount + "<br>";
         } catch (Exception E) {log = log + "Cannot analyse this file<br>";}

         try {
           log = log + "Step 2 out of 5: Making description files<br>";
           ProgressState.progress = 15;
           ProgressState.status  = "wait..";
           writeInfoFile();
         } catch (Exception E) {log = log + "Cannot make Info File<br>";}

         try {
           log = log + "Step 3 out of 5: Making index files<br>";
           ProgressState.progress = 20;
           ProgressState.status  = "wait..";

           writeIndexFiles();
         } catch (Exception E) {log = log + "Cannot make Index Files<br>";}

         try {
           log = log + "Step 4 out of 5: Compacting database<br>";
           ProgressState.progress = 98;
           ProgressState.status  = "wait..";
           // A failed pack deletes any partial JAR, so the exists check below skips the move.
           zipDatabase();
         } catch (Exception E) {log = log + "Cannot make ZIP file<br>"; new File(jarPath).delete();}

        log = log + "Step 5 out of 5: Clean temporary files<br>";
        ProgressState.progress = 0;
        ProgressState.status  = "all done!";
        // Temporary files are removed before the move, whether or not the earlier steps succeeded.
        if (!deleteRecursive(toDelete))
        {
          log = log + "cannot remove directory: " + dictDir  + "<br>";
        }

        // Without a ZIP file step 4 has said why, and no dictionary is replaced.
        if (!new File(jarPath).exists()) return;
        log = log + "A new Database created. Check: " + outputPath + "<br>";
        File jarFile = new File(jarPath);
        File outputFile = new File(outputPath);
        if (outputFile.exists())
        {
         // The old archive is deleted first because File.renameTo can fail when the target exists
         // on some platforms; the rename can also fail across file systems, leaving the JAR in the
         // current directory.
         outputFile.delete();
         log = log + "<br>Note:<br>File:" + outputPath + "<br>ALREADY EXISTS. It was overwritten!<br>";
        }
        if (!jarFile.renameTo(outputFile))
        {
          log = log + "Error in moving DB file: " + jarPath + "<br>";
          System.out.println("Error in moving DB file: " + jarPath);
          return;
        }

        log = log + "ALL DONE!<br>";
        log = log + "Now restart JSlovo";
 }


 /**
  * Deletes depth first and stops at the first entry that cannot be deleted, so a false result may
  * leave part of the tree in place.
  */
 private static boolean deleteRecursive(File toDelete)
 {

   if (toDelete.isDirectory())
   {
     String[] children = toDelete.list();
     for (int i=0; i<children.length; i++)
     {
         boolean success = deleteRecursive(new File(toDelete, children[i]));
         if (!success)
         {
             return false; // cannot delete, exit the recursive subroutine
         }
     }
  }
   return toDelete.delete(); // delete the file or the now empty directory
 }

 /**
  * Reads the input twice: the first pass collects and numbers the characters that start or follow
  * in a keyword, and the second appends each entry to the data file for its first two characters.
  */
 private static void analyse() throws IOException { // analyse the dic file and
                                                  // generate data files
   String[] indexes;
   String token1, token2;
   TreeSet letters = new TreeSet();
   TreeSet firstLetters = new TreeSet();
   dataFileSet = new TreeSet();

   FileInputStream firstPassInput = new FileInputStream(inputPath);

   BufferedReader firstPassReader = new BufferedReader(new InputStreamReader(firstPassInput));

   rowCount = 0;
   while((currentLine = firstPassReader.readLine()) != null) {
     currentLine = currentLine.trim();

     int barPos = currentLine.indexOf("|");
     int tabPos = currentLine.indexOf("\t");
     int posSplit = -1;
     // When both separators appear past position 0 the tab wins, because it is assigned last; e.g.
     // "a|b<tab>c" splits at the tab.
     if (barPos > 0) posSplit = barPos;
     if (tabPos > 0) posSplit = tabPos;

     // Only the first two characters of accepted lines are collected here; firstLetters holds
     // first characters, letters both, and each gets a data directory or a row number in the top
     // index.
     if (posSplit > 0)
     {
          token1 = currentLine.substring(0,1).toLowerCase();
          if (Character.isLetterOrDigit(token1.charAt(0)))
          {
            firstLetters.add(token1);
            letters.add(token1);
          }
     if (currentLine.length() > 1)
     {
      token2 = currentLine.substring(1,2).toLowerCase();
      if (Character.isLetterOrDigit(token2.charAt(0)))
      {

       letters.add(token2);
      }
      }
      // Counts every accepted line, including header entries that end up in the info file rather
      // than in the data files.
      rowCount++;
     }
    }

   // $ stands for every character that is not a letter or digit, so it gets a number and a
   // directory even when no line uses one.
   letters.add("$");
   firstLetters.add("$");

   firstPassReader.close();
   FileOutputStream topIndexOutput = new FileOutputStream(indexTopPath);
   PrintWriter     topIndexWriter = new PrintWriter(topIndexOutput);

   // TreeSet order fixes the numbering: $ sorts before digits and letters, so the set {$, a, b} is
   // written as $ | 0, a | 1 and b | 2 in the top index.
   indexes  = (String[]) letters.toArray(new String[letters.size()]);

   String[] firstIndexes  = (String[]) firstLetters.toArray(new String[firstLetters.size()]);

   HashMap hashMap = new HashMap();

   for (int i=0; i<indexes.length; i++)
   {
       String num = Integer.toString(i);
       topIndexWriter.println(indexes[i] + " | " + num);
       hashMap.put(indexes[i], new Integer(i));
       // Only characters that start a keyword get a directory f<n>; characters seen only in second
       // place just get a number used in file names.
       for (int j=0; j<firstIndexes.length; j++)
       {
        if (indexes[i].equals(firstIndexes[j]))
        {
                   File newDir = new File(dataDirPrefix + num);
         if (!newDir.mkdir())
         {
            System.out.println("Cannot make :" + dataDirPrefix + num);
         }
        }
      }
   }

   topIndexWriter.flush();
   topIndexWriter.close();

   FileInputStream secondPassInput = new FileInputStream(inputPath);
   BufferedReader secondPassReader = new BufferedReader(new InputStreamReader(secondPassInput));
   try {
   while((currentLine = secondPassReader.readLine()) != null) {

    String keyword ;
    String to;

     currentLine      = currentLine.trim();
     int barPos = currentLine.indexOf("|");
     int tabPos = currentLine.indexOf("\t");
     int posSplit = -1;
     if (barPos > 0) posSplit = barPos;
     if (tabPos > 0) posSplit = tabPos;

     // The second pass repeats the separator rule so that it accepts the same lines the first pass
     // counted.
     if (posSplit > 0 && posSplit < currentLine.length())
     {
         keyword          = currentLine.substring(0,posSplit);
         to               = currentLine.substring(posSplit+1,currentLine.length());
         keyword          = keyword.trim();
         to               = to.trim();

         keyword          = keyword.toLowerCase();
         String firstLetter  = keyword;

         // The keyword is never empty, because the line is trimmed and the split lies past
         // position 0.
         char   firstChar    = firstLetter.charAt(0);

         firstLetter  = firstLetter.substring(0,1);

         if (!Character.isLetterOrDigit(firstChar))
         {
             firstLetter  = "$";
         }

         int indexNumber = ((Integer) hashMap.get(firstLetter)).intValue();
         int indexNumber2 = -1;

         if (keyword.length() > 1) {
             char secondChar    = keyword.charAt(1);
             String secondLetter  = keyword.substring(1,2);

             if (!Character.isLetterOrDigit(secondChar))
             {
             secondLetter  = "$"; // second character is not a letter or digit
             }
             indexNumber2 = ((Integer) hashMap.get(secondLetter)).intValue();
         }

        String dataFileName = "";
         // Example: with a = 1 and b = 2, keyword "abc" goes to dict/f1/s2, while a one-character
         // keyword goes to dict/f00 directly in the temporary directory.
         if (indexNumber2 >= 0)
          {
           dataFileName = dataDirPrefix + Integer.toString(indexNumber) + "/s" + Integer.toString(indexNumber2);
          }
         else
          {
           dataFileName = dataDirPrefix + "00"; // single-character keywords
          }

 // header entries of the dictionary go to the info file
  if (keyword.length() > 8)
  {
      if (firstLetter.equals("$"))
      {
        // Keywords longer than 8 characters that start with "?jslovo-" are headers, redirected to
        // the with_index file that writeInfoFile reads; the $ check holds because ? is not a
        // letter or digit.
        if (keyword.substring(0,8).equals("?jslovo-"))
        {
          dataFileName = infoPath + "with_index";
        }
      }
    }

      dataFileSet.add(dataFileName);
      File workingFile = new File(dataFileName);
      // Each entry reopens its file and appends at the end, so no file stays open from one line to
      // the next.
      RandomAccessFile raf = new RandomAccessFile(dataFileName,"rw");
      try {
      long dataFileSize = workingFile.length();
      raf.seek(dataFileSize);
        // add terminator in the beginning
      if (dataFileSize < 1) // new file, add terminator
      {
                        raf.write(("\n").getBytes("UTF-8"));
      }
      // Entries are written as "keyword | text" with one space on either side of the bar;
      // writeIndexFile relies on the space before the bar when it cuts out the keyword.
      raf.write((keyword + " | " + to + "\n").getBytes("UTF-8"));
      } finally {
      raf.close();
      }
     } // if (posSplit > 0)
   }
   } finally {
  secondPassReader.close(); // end while
   }

    try {
       // write system properties to the property file
        FileOutputStream propertyOutput = new FileOutputStream(propertyPath);
       PrintStream      propertyWriter   = new PrintStream(propertyOutput);
       propertyWriter.println("os.name " + System.getProperty("os.name"));
       propertyWriter.println("os.arch " + System.getProperty("os.arch"));
       propertyWriter.println("os.version " + System.getProperty("os.version"));
       propertyWriter.println("java.vendor " + System.getProperty("java.vendor"));
       propertyWriter.println("java.version " + System.getProperty("java.version"));
       propertyWriter.println("java.specification.name " + System.getProperty("java.specification.name"));
       propertyWriter.println("java.specification.vendor " + System.getProperty("java.specification.vendor"));
       propertyWriter.println("java.specification.version " + System.getProperty("java.specification.version"));
       propertyWriter.println("java.vm.name " + System.getProperty("java.vm.name"));
       propertyWriter.println("java.vm.version " + System.getProperty("java.vm.version"));
       propertyWriter.println("java.vm.specification.name " + System.getProperty("java.vm.specification.name"));
       propertyWriter.println("java.vm.specification.vendor " + System.getProperty("java.vm.specification.vendor"));
       propertyWriter.println("java.vm.specification.version " + System.getProperty("java.vm.specification.version"));
       propertyWriter.println("file.separator " + System.getProperty("file.separator"));
       propertyWriter.println("line.separator " + System.getProperty("line.separator"));
       propertyWriter.println("path.separator " + System.getProperty("path.separator"));
       propertyWriter.close();
     } catch (IOException e) {System.out.println("Cannot make propery file: " + e);}

 } // end of analyse

 /**
  * Writes rowCount on the first line, then each header line in input order. The header file starts
  * with the newline terminator, so a blank line follows the count. Without header entries the
  * header file is absent and this step fails; because the info file is then missing, packing fails
  * too.
  */
 private static void writeInfoFile() throws IOException { // write info file about the database
    FileInputStream fisWithIndex = new FileInputStream(infoPath + "with_index");
    BufferedReader  brWithIndex = new BufferedReader(new InputStreamReader(fisWithIndex));
    FileOutputStream fosInfoFile = new FileOutputStream(infoPath);
    PrintStream wrInfoFile       = new PrintStream(fosInfoFile);
    wrInfoFile.println(rowCount);

    String headerLine;
    while((headerLine = brWithIndex.readLine()) != null) {
     wrInfoFile.println(headerLine);
    }

    wrInfoFile.close();
    brWithIndex.close();
 } // writeInfoFile


 /**
  * Also indexes the header file, which packing later leaves out. A progress mark fires when i
  * reaches floor(length × tenth): 25 files hit 10% at i = 2 and 50% at i = 12, while a single file
  * fires every mark at i = 0 and ends at 95.
  */
 private static void writeIndexFiles() throws IOException {
      dataFiles = (String[]) dataFileSet.toArray(new String[dataFileSet.size()]);
      for (int i=0;i<dataFiles.length;i++) {
       if (i == (int) (dataFiles.length*.1)) {log = log + "10%"; ProgressState.progress = 25;}
       if (i == (int) (dataFiles.length*.2)) {log = log + " 20%"; ProgressState.progress = 30;}
       if (i == (int) (dataFiles.length*.3)) {log = log + " 30%"; ProgressState.progress = 37;}
       if (i == (int) (dataFiles.length*.4)) {log = log + " 40%"; ProgressState.progress = 48;}
       if (i == (int) (dataFiles.length*.5)) {log = log + " 50%"; ProgressState.progress = 58;}
       if (i == (int) (dataFiles.length*.6)) {log = log + " 60%"; ProgressState.progress = 65;}
       if (i == (int) (dataFiles.length*.7)) {log = log + " 70%"; ProgressState.progress = 72;}
       if (i == (int) (dataFiles.length*.8)) {log = log + " 80%"; ProgressState.progress = 79;}
       if (i == (int) (dataFiles.length*.9)) {log = log + " 90%"; ProgressState.progress = 88;}
       if (i == dataFiles.length-1) {log = log + " 100%<br>"; ProgressState.progress = 95;}

       writeIndexFile(dataFiles[i]);
      }
      }  // writeIndexFiles

 /**
  * Writes dataFileName.idx as a leading newline, then one "keyword | offset" line per entry in
  * sorted order, where offset is the byte position of the entry in the data file.
  */
 private static void writeIndexFile(String dataFileName) throws IOException { // create an index file for the data file dataFileName

 // make dataFileName.idx
  currentIndexPath = dataFileName+".idx";
  RandomAccessFile raf = new RandomAccessFile(dataFileName,"r");
  long filePointer = 0;

    List lines = new LinkedList();
    List positions = new ArrayList();
    // RandomAccessFile.readLine is used only for byte offsets: positions[k] is where line k
    // starts, and one extra offset at the end of the list is the file length.
    filePointer = raf.getFilePointer();
    positions.add(new Long(filePointer));

    while (raf.readLine() != null) { // remember the byte offset of the data
     filePointer = raf.getFilePointer();
     positions.add(new Long(filePointer));
    }

    raf.close(); // raf is not necessary any more

    // Lines are read again through a decoding reader and paired with offsets by line number; both
    // readers end lines on the same terminators.
    FileInputStream fis = new FileInputStream(dataFileName);
    BufferedReader  br  = new BufferedReader(new InputStreamReader(fis));
    String dataLine;
    int lineNo = 0;
    while((dataLine = br.readLine()) != null) {
        Long position = (Long) positions.get(lineNo);
        lines.add(new IndexEntry(dataLine, position.longValue()));
        lineNo ++;
    }
    br.close();

    FileOutputStream indexOutput = new FileOutputStream(currentIndexPath);
    PrintStream      indexWriter  = new PrintStream(indexOutput);
    // Sorting compares whole lines, and the space before the bar sorts below letters and digits,
    // so "ab | x" comes before "abc | x".
    Collections.sort(lines, new KeyComparator());

    indexWriter.print("\n");
    Iterator it = lines.iterator();
    while(it.hasNext()){
     IndexEntry line = (IndexEntry) it.next();
     int barPos = line.line.indexOf("|");
     int lineLength = line.line.length();
     // The leading empty line, and any line without a bar, is left out of the index.
     if (barPos > 0 && barPos < lineLength)
     {
      // Drops the space written before the bar by analyse; e.g. line "ab | xy" at offset 1 has
      // barPos 3 and gives "ab | 1".
      String keyword  = line.line.substring(0,barPos-1);
      indexWriter.println(keyword + " | " + line.offset);
     }
// keyword | offset
        }
    indexWriter.close();
 } // writeIndexFile

 /**
  * Packs the info, top index and property files, then each data file with its index, using their
  * relative paths as entry names. The header file is left out because its lines are already in the
  * info file. Any file that cannot be opened aborts the pack, and the caller then deletes the
  * partial JAR.
  */
 private static void zipDatabase() throws IOException {
        Vector fileVec = new Vector();
        fileVec.addElement(infoPath);
        fileVec.addElement(indexTopPath);
        fileVec.addElement(propertyPath);

        for (int i=0; i<dataFiles.length; i++)
        {
         if (!dataFiles[i].equals(infoPath + "with_index"))
         {
          fileVec.addElement(dataFiles[i]);
          fileVec.addElement(dataFiles[i]+".idx");
         }
        }

        byte buffer[] = new byte[bufferSize];
            JarOutputStream out = new
                JarOutputStream(new FileOutputStream(jarPath));
        try {

            for (int i=0; i<fileVec.size(); i++) {
                FileInputStream in = new FileInputStream((String) fileVec.elementAt(i));
                try {
                JarEntry ze = new JarEntry((String) fileVec.elementAt(i));
                out.putNextEntry(ze);
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.closeEntry();
                } finally {
                in.close();
                }
            }
        }
        finally { out.close(); }
    } // zipDatabase
}

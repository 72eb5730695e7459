package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.UIManager;

/**
 * Global state shared by the windows, the lookup and the listeners; settings-backed fields start
 * from Settings and are written back by MainFrame.storeSettings.
 */
public final class AppState {
    public static MainFrame      mainFrame;
    public static ListDialog     listDialog;
    /**
     * Built when this class is first used, from whatever ListenerHub hands out.
     */
    public static ActionListener actionHandler = ListenerHub.getMenuListener();

    // Text of the search field, and the same lower-cased as it is looked up.
    public static String word = "";
    public static String currentWord = "";
    // Dictionary being read, the definition of an exact lookup and the article HTML.
    public static String currentDictionary = "";
    public static String resultText = "";
    public static String resultHtml = "";
    public static String bodyHtml = "";
    public static ArrayList notFound = new ArrayList();
    public static boolean substringMode = false;

    // Substring matches, one entry per match in each of the five lists.
    public static ArrayList foundWords = new ArrayList();
    public static ArrayList positionList = new ArrayList();
    public static ArrayList entryDictionaries = new ArrayList();
    /**
     * EntryCellRenderer reads this by row index of the found-word list, so it must stay in step
     * with foundWords.
     */
    public static ArrayList dictNames = new ArrayList();
    public static ArrayList dataFiles = new ArrayList();

    // Loaded dictionaries: .jdic names without extension, their info, and which are ticked.
    public static String dictionaryDir = Settings.get("dictionary.dir");
    public static ArrayList dictionaryNames = new ArrayList();
    public static ArrayList shortNames = new ArrayList();
    public static ArrayList fullNames = new ArrayList();
    public static ArrayList infos = new ArrayList();
    public static ArrayList wordCounts = new ArrayList();
    /**
     * One flag per entry of dictionaryNames, in the same order; BootWaitDialog sizes it after
     * loading, all false.
     */
    public static boolean[] activeDictionaries = new boolean[0];
    /**
     * Gets "<br>" plus the full name of each loaded dictionary.
     */
    public static String welcomeSuffix = "";

    public static String statusText = "";
    public static String dbInfo = "";
    // Text the on-screen keyboard hands to the main frame's timer.
    public static String insertChar = "";
    // Closing the main frame leaves the JVM running.
    public static boolean keepOpen = false;

    /**
     * Read once, when this class is first used; later changes to Settings do not reach these
     * fields.
     */
    public static String locale = Settings.get("user.locale");
    public static String fontName = Settings.get("article.font.name");
    public static String fontFamily = Settings.get("article.font.family");
    public static String fontStyle = Settings.get("article.font.style");
    public static String fontSize = Settings.get("article.font.size");
    public static String fontFace = Settings.get("article.font.face");
    public static String backgroundColor = Settings.get("article.backg.color");
    public static String foregroundColor = Settings.get("article.foreg.color");

    // 0 Metal, 1 system, 2 Nimbus, 3 Motif.
    public static int lookFeel = Settings.getInt("gui.lookfeel");
    public static String systemLookClass = UIManager.getSystemLookAndFeelClassName();
    public static String motifLookClass = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
    public static String metalLookLabel = "Metal";
    public static String systemLookLabel = "System";
    public static String nimbusLookLabel = "Nimbus";
    public static String motifLookLabel = "Motif";
    public static String englishLabel = "English";
    public static String russianLabel = "Русский";
}

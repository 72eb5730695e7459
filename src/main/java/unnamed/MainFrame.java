/*
 * Builds and runs the dictionary window: a search panel and three tabs in a split pane, a status
 * bar, and a menu bar that also carries the exact/substring mode buttons. Most state is shared
 * through static AppState fields. Listeners in other classes write the current word, mode and look
 * there, and search, applyLookAndFeel and storeSettings read them. Two Swing timers poll AppState:
 * one applies a newly chosen look, and the other, started only by startTimer, inserts picked
 * characters. Settings are read while building and written back by storeSettings, which
 * saveAndClose calls before closing.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.MenuListener;

/**
 * Main application window: search panel on the left, article tabs on the right, status bar below,
 * and a menu bar that also holds the search-mode radio buttons.
 */
public final class MainFrame extends JFrame {

    // Menu items.
    private // Help menu
    static JMenuItem  aboutItem, docsItem;
    private // Menu No.1
    JMenuItem         keyboardItem, makeDbItem;
    private // Menu No.2
    JMenuItem         fontsItem, foregroundItem, backgroundItem;
    private // Menu No.0
    static JMenuItem  exitItem;

    private // Menu No.0 and help menu
    JMenu             fileMenu, helpMenu, 
                      // Menu No.1
                      toolsMenu, 
                      // Menu No.2
                      optionsMenu, lookMenu, languageMenu;
  
    /**
     * One static MenuHandler serves both the File and Help menus, so every MainFrame shares the
     * same instance.
     */
    private static MenuListener   menuHandler = new MenuHandler((byte) 0);

    /**
     * Package-visible because the listener classes read searchPanel.searchField and its table
     * through the frame.
     */
    SearchPanel                  searchPanel;
    private JPanel                statusPanel; 
    private JSplitPane            splitPane;
    private JMenuBar              menuBar;

    private static JMenuItem      saveItem;
    /**
     * Tab indices follow the addTab order in buildUI: 0 article, 1 HTML, 2 results.
     * HyperlinkHandler, TabChangeHandler, showWord and searchWord use these numbers, so reordering
     * the tabs breaks them.
     */
    JTabbedPane                   tabbedPane;
    JLabel                        statusLabel;
    private StatusIndicator       statusIndicator;
    private ArticlePanel          articlePanel;
    ResultsPane                   resultsPane;
    HtmlPanel                     htmlPanel;
    
    // Search mode.
    private ButtonGroup           searchModeGroup;
    /**
     * These buttons only show the mode; they send their events to AppState.actionHandler, and
     * resetSearch checks exactMatchButton by hand.
     */
    private JRadioButton          exactMatchButton, substringButton;

    /**
     * pollTimer runs CharInsertListener every 200 ms, but only after startTimer. lookFeelTimer
     * runs LookFeelCheckListener every 400 ms from construction until saveAndClose stops both.
     */
    private Timer                 pollTimer, lookFeelTimer;
    // Show the start modification of Look and Feel.
    static int                    lastLookFeel = 0;
    /**
     * Last character put into the search field by CharInsertListener, compared there to skip
     * repeats; it is static, so all frames share it.
     */
    static String                 lastChar     = "";

    // MenuItems for L&F.
    private JRadioButtonMenuItem metalLookItem, systemLookItem, nimbusLookItem, motifLookItem;
    // MenuItems for Language.
    private JRadioButtonMenuItem englishItem, russianItem;

    /**
     * Start and end times in milliseconds around a lookup; its duration is shown in the status
     * text.
     */
    TimeSpan timeSpan = new TimeSpan();
    
    /**
     * Field initialisers run before the constructor body, so both listeners exist when buildUI
     * hands them to the timers.
     */
    private ActionListener charInsertListener = new CharInsertListener(this);
    private ActionListener lookFeelListener   = new LookFeelCheckListener(this);
    
    // Constructor. 
    public MainFrame() {
        buildUI();
    }
    
    // Construct main user interface.
    private void buildUI() {
		// Absolute width of window.
		int width = Settings.getInt("frame.width");
		
		// Called before any child component exists, so the components made afterwards are created
		// in the chosen look; the pack inside only sizes the still-empty frame.
		applyLookAndFeel();
		// The look timer only acts on a later choice from the Look menu.
		lastLookFeel = AppState.lookFeel;

		// Created here but not started; startTimer does that.
		pollTimer     = new Timer(200, charInsertListener);
		lookFeelTimer = new Timer(400, lookFeelListener); //< Time for changing Look and Feel.
		lookFeelTimer.setRepeats(true); //< Cyclic.
		lookFeelTimer.start();
	   
	   int height = Settings.getInt("frame.height");
	   Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
       // Window size is clamped to the screen, e.g. a stored 1600x1200 on a 1366x768 screen
       // becomes 1366x768. As the frame's preferred size it is what every pack() gives.
       setPreferredSize(new Dimension(Math.min(width,  screenSize.width), 
    		                 Math.min(height, screenSize.height)));
       
       searchPanel = new SearchPanel();

       // Mark the dictionaries listed as active in the settings.
       new BootWaitDialog(this, 
               "make names of the databases and boot them");
       // Names are separated by ';' in the format storeSettings writes, e.g. "a1;b2;" splits into
       // {"a1", "b2"}, because split drops trailing empty strings.
       String activeNames = Settings.get("dictionary.active");    
       String[] defs = activeNames.split(";");

       // Each flag is true only if the dictionary's name is among the stored names.
       // activeDictionaries must be at least as long as dictionaryNames, or the index throws.
       for (int i=0;  i < AppState.dictionaryNames.size();  i++) {
            AppState.activeDictionaries[i] = false;
            boolean found = false;
            for (int k=0; k < defs.length; k++) {
                // Pieces shorter than two characters, such as the empty piece between ';;', never
                // match; a name listed twice just sets found again.
                if ((defs[k].length() > 1)
                    &&
                    (AppState.dictionaryNames.get(i).equals(defs[k])))
                {
                    found = true;
                }
            }
            AppState.activeDictionaries[i] = found; 
       }
       searchPanel.fillTable();
       
       articlePanel = new ArticlePanel();         //< Panel of article.
       articlePanel.applyStyles();
       htmlPanel    = new HtmlPanel();            //< Panel of HTML.
       resultsPane  = new ResultsPane();
       
       tabbedPane   = new JTabbedPane();
       
       tabbedPane.addTab(Messages.get("panel.article"),      articlePanel);
       tabbedPane.addTab(Messages.get("panel.article.html"), htmlPanel);
       tabbedPane.addTab(Messages.get("panel.article.help"), resultsPane);
       
       // Each tab prefers 60% of the stored, unclamped width, e.g. 1000 gives 600, and the search
       // panel below prefers 30%. The frame's own preferred size still fixes what pack gives the
       // whole window.
       int preferredWidth = (int) (0.6 * width);
       articlePanel.setPreferredSize(new Dimension(preferredWidth, 300));
       htmlPanel.setPreferredSize(   new Dimension(preferredWidth, 300));
       resultsPane.setPreferredSize( new Dimension(preferredWidth, 300));
       
       tabbedPane.setToolTipTextAt(0, Messages.get("tip.article"));
       tabbedPane.setToolTipTextAt(1, Messages.get("tip.article_html"));    
       tabbedPane.setToolTipTextAt(2, Messages.get("tip.article_help"));
       // Added after all three tabs exist, so building the tabs does not open the HTML dialog.
       tabbedPane.addChangeListener(new TabChangeHandler(this));

       // Set before the document listener below is attached, so this text does not pass through
       // SearchFieldListener; AppState.word already holds it.
       searchPanel.searchField.setText(AppState.word);

       htmlPanel.textPane.addHyperlinkListener(new HyperlinkHandler(this));

       // Search: exact match or by substring.
       searchModeGroup = new ButtonGroup();
       // Exact match starts checked whatever AppState.substringMode holds, and both buttons report
       // to the shared AppState.actionHandler.
       exactMatchButton     = new JRadioButton(Messages.get("menu.exactmatch"), true);
       substringButton      = new JRadioButton(Messages.get("menu.substring"),  false);           
       searchModeGroup.add(exactMatchButton);
       searchModeGroup.add(substringButton);
       exactMatchButton.addActionListener(AppState.actionHandler);
       substringButton.addActionListener(AppState.actionHandler);
       
  /*------------------------------------------------------------------------------------*/
       splitPane = new JSplitPane();

       // From here on, every change to the field rewrites AppState.word, including setText in
       // showWord and the inserts of CharInsertListener.
       searchPanel.searchField.getDocument().addDocumentListener(
           new SearchFieldListener(this)
       );

  /*------------------------------------------------------------------------------------*/
       statusLabel = new JLabel(Messages.get("info.status"));
       statusIndicator = new StatusIndicator();
       statusIndicator.setPreferredSize(new Dimension(65, 18));
       statusIndicator.setMinimumSize(new Dimension(23, 10));

       statusPanel = new JPanel();
       statusPanel.setLayout(new BorderLayout());
       statusPanel.setBorder(new EtchedBorder());
       statusPanel.add(statusLabel,     BorderLayout.WEST);
       statusPanel.add(statusIndicator, BorderLayout.EAST);

  /*------------------------------------------------------------------------------------*/
       menuBar  = new JMenuBar();  // Набор меню приложения.
       // Menu No.0
       JMenu menu = new JMenu(Messages.get("menu.file"));
       menu.addMenuListener(menuHandler); menu.setEnabled(true);
       // Like every item made by createMenuItem, Save and Exit send their message key as the
       // action command to AppState.actionHandler.
       saveItem = createMenuItem("menu.file.save"); menu.add(saveItem);
       menu.addSeparator(); 
       exitItem = createMenuItem("menu.file.exit"); menu.add(exitItem);
       fileMenu = menu;
       
       // helpMenu is replaced by the Help menu built below, and toolsMenu and optionsMenu get
       // their titles just before they join the bar.
       helpMenu = new JMenu();
       toolsMenu = new JMenu(); // Menu No.1
       optionsMenu = new JMenu(); // Menu No.2
       lookMenu = new JMenu(Messages.get("menu.look"));
       optionsMenu.add(lookMenu);
       // The four look items share a group, so at most one is checked; AppState.lookFeel 0 to 3
       // decides which.
       ButtonGroup lookGroup = new ButtonGroup();
       metalLookItem = new JRadioButtonMenuItem(AppState.metalLookLabel, false);
       systemLookItem = new JRadioButtonMenuItem(AppState.systemLookLabel, false);
       nimbusLookItem = new JRadioButtonMenuItem(AppState.nimbusLookLabel, true);
       motifLookItem = new JRadioButtonMenuItem(AppState.motifLookLabel, false);
       // These setSelected calls run before the items join lookGroup, so false takes effect
       // freely. Only the item matching lookFeel stays checked, overriding the initial Nimbus
       // choice.
       metalLookItem.setSelected(false); 
       if (AppState.lookFeel == 0) {metalLookItem.setSelected(true);} 
       systemLookItem.setSelected(false); 
       if (AppState.lookFeel == 1) {systemLookItem.setSelected(true);}
       nimbusLookItem.setSelected(false); 
       if (AppState.lookFeel == 2) {nimbusLookItem.setSelected(true);}
       motifLookItem.setSelected(false); 
       if (AppState.lookFeel == 3) {motifLookItem.setSelected(true);}
       metalLookItem.setHorizontalTextPosition(SwingConstants.RIGHT);
       systemLookItem.setHorizontalTextPosition(SwingConstants.RIGHT);
       nimbusLookItem.setHorizontalTextPosition(SwingConstants.RIGHT);
       motifLookItem.setHorizontalTextPosition(SwingConstants.RIGHT);
       
       // A selector only sets AppState.lookFeel; lookFeelTimer sees the change within 400 ms and
       // calls applyLookAndFeel.
       metalLookItem.addActionListener(  new MetalLookSelector());
       systemLookItem.addActionListener( new SystemLookSelector());
       nimbusLookItem.addActionListener( new NimbusLookSelector());
       motifLookItem.addActionListener(  new MotifLookSelector());
       lookGroup.add(metalLookItem); lookGroup.add(systemLookItem);
       lookGroup.add(nimbusLookItem); lookGroup.add(motifLookItem);
       lookMenu.add(metalLookItem);  lookMenu.add(systemLookItem);     
       lookMenu.add(nimbusLookItem); lookMenu.add(motifLookItem);

       languageMenu = new JMenu(Messages.get("menu.lang"));
       optionsMenu.add(languageMenu);
       ButtonGroup languageGroup = new ButtonGroup(); 
       englishItem = new JRadioButtonMenuItem(AppState.englishLabel, true);
       englishItem.setHorizontalTextPosition(SwingConstants.RIGHT);
       englishItem.addActionListener(new Change2EnglishListener(this));
        
       russianItem = new JRadioButtonMenuItem(AppState.russianLabel, false);
       russianItem.setHorizontalTextPosition(SwingConstants.RIGHT);
       russianItem.addActionListener(new Change2RussianListener(this));
        
       // As with the look items, the checks are set before grouping; a locale other than en or ru
       // leaves both items unchecked.
       englishItem.setSelected(false);
       if (AppState.locale.equals("en")) { englishItem.setSelected(true); } 
       russianItem.setSelected(false);
       if (AppState.locale.equals("ru")) { russianItem.setSelected(true); }     
       languageGroup.add(englishItem); languageGroup.add(russianItem);
       languageMenu.add(englishItem);  languageMenu.add(russianItem);
        
       // Menu No.1
       keyboardItem = createMenuItem("menu.tools.keyboard");
       makeDbItem   = createMenuItem("menu.tools.makedb");  //< Make the new database of dictionary.
       // Menu No.2
       fontsItem = createMenuItem("menu.options.fonts"); 
       foregroundItem = createMenuItem("menu.options.foreground"); 
       backgroundItem = createMenuItem("menu.options.background"); 
     
       // The two mode buttons are added first, so they sit at the left of the bar, before the
       // separator and the menus.
       menuBar.add(exactMatchButton);           
       menuBar.add(substringButton);
       
       // If you wouldn't defined then JFrame.HIDE_ON_CLOSE by default:
       this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       setTitle("JSlovo");
      
       splitPane.setMinimumSize(new Dimension(4, 4));
       splitPane.setOneTouchExpandable(true);
      
       // The search panel prefers 30% of the stored width, e.g. 300 of 1000, with a minimum of 70
       // pixels.
       searchPanel.setPreferredSize(new Dimension((int)(0.3 * width), 200));
       searchPanel.setMinimumSize(new Dimension(70, 200));
       splitPane.setLeftComponent(searchPanel);
       splitPane.setDividerLocation(0.3);
       splitPane.setRightComponent(tabbedPane);
       getContentPane().add(splitPane,   BorderLayout.CENTER);
       getContentPane().add(statusPanel, BorderLayout.SOUTH);
       menuBar.add(new JSeparator());
       
       menuBar.add(fileMenu); 
       toolsMenu.setText(Messages.get("menu.tools")); 
       toolsMenu.add(keyboardItem);
       toolsMenu.add(makeDbItem);
       optionsMenu.setText(Messages.get("menu.options")); 
       optionsMenu.add(fontsItem);
       optionsMenu.add(foregroundItem);
       optionsMenu.add(backgroundItem); 
       menuBar.add(optionsMenu);   
       // Selecting a row of the dictionary table shows that dictionary's details in the status
       // bar.
       searchPanel.table.getSelectionModel().addListSelectionListener(new WordListSelectionHandler(this));
       menuBar.add(toolsMenu);
       JMenu menu1 = new JMenu(Messages.get("menu.help")); 
       menu1.addMenuListener(menuHandler);
       menu1.setEnabled(true);
     
       docsItem = createMenuItem("menu.help.docs");
       menu1.add(docsItem);
       aboutItem = createMenuItem("menu.help.about");
       menu1.add(aboutItem);
       helpMenu = menu1;
       menuBar.add(helpMenu);
       // pack() lays the parts out within the stored window size.
       setJMenuBar(menuBar); pack(); 
       // With keepOpen, closing the window only disposes the frame, matching saveAndClose, which
       // then skips System.exit.
       if (AppState.keepOpen) this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }
    
    /**
     * Writes window geometry, active dictionaries, locale, font, look and colours into Settings.
     */
    public final void storeSettings() {
        // The actual current size is stored, so a resized window reopens at that size, clamped
        // again to the screen by buildUI.
        Dimension winSize = getSize();
        Settings.set("frame.width",  winSize.width);
        Settings.set("frame.height", winSize.height);

        Point winLoc = getLocation();
        Settings.set("frame.x", winLoc.x);
        Settings.set("frame.y", winLoc.y);

        // Rebuilds the ';'-terminated list that buildUI parses, e.g. active a1 and b2 give
        // "a1;b2;".
        StringBuilder builder = new StringBuilder();
        for (int i=0;  i < AppState.dictionaryNames.size(); i++)   {
            if (AppState.activeDictionaries[i]) {
               builder.append(AppState.dictionaryNames.get(i) + ";");
            }
        }

        Settings.set("dictionary.active", builder.toString());
        Settings.set("user.locale", AppState.locale);	

        Settings.set("article.font.family",  AppState.fontFamily);
        Settings.set("article.font.name", AppState.fontName);
        Settings.set("article.font.style", AppState.fontStyle);
        Settings.set("article.font.size", AppState.fontSize);       
        Settings.set("article.font.face", AppState.fontFace);
       
        Settings.set("gui.lookfeel", AppState.lookFeel);
        Settings.set("article.backg.color", AppState.backgroundColor);
        Settings.set("article.foreg.color", AppState.foregroundColor);
    }

    /**
     * Stores the settings, then asks whether to keep unsaved changes before closing.
     */
    public final void saveAndClose() {
        storeSettings();
       
        // Only unsaved settings trigger the question. Yes saves, No discards, and closing the
        // dialog does neither.
        if (!Settings.isSaved()) {
            JOptionPane pane = new JOptionPane();
            String msg = Messages.get("message.options");
            String title = Messages.get("message.question");
            int n = JOptionPane.showConfirmDialog(pane, msg, title, 
                     JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
            if (n == JOptionPane.YES_OPTION) Settings.save();
            if (n == JOptionPane.NO_OPTION)  Settings.discard();

        }
        // Both timers stop before dispose, so neither fires into a closed frame.
        pollTimer.stop(); lookFeelTimer.stop();
        setVisible(false); dispose();
        if (!AppState.keepOpen) System.exit(0);
    }
    
    /**
     * Returns to exact-match mode: it checks the exact button, hides the word list dialog, and
     * empties the result text and the four shared result lists.
     */
    public final void resetSearch () {
        // setSelected fires no action event, so actionHandler is not told and the flag is set by
        // hand below.
        exactMatchButton.setSelected(true);
        AppState.substringMode = false;
        AppState.listDialog.hideDialog();
        splitPane.revalidate();
        AppState.resultText = "";
        AppState.foundWords.clear();
        AppState.positionList.clear();
        AppState.dictNames.clear();
        AppState.dataFiles.clear();
    }
    
    /**
     * Looks up AppState.word in exact or substring mode and reports the timing in the status bar.
     * The word '###' lists the active dictionaries instead, and an empty word runs nothing.
     */
    public final void search() { 
   	    String key;
   	    // If user enter the standard command: ### - information by databases.
        boolean isCommand = false;
        if (AppState.word.equalsIgnoreCase("###")) isCommand = true;
        
        String dbInfo = "";
        // Builds one HTML block per active dictionary; for a dictionary named abc, the block
        // starts with file=abc.jdic. The loop adds nothing unless the command was given.
        for (int i=0;  i < AppState.dictionaryNames.size(); i++)   {
                key = (String) AppState.dictionaryNames.get(i);
                if ((AppState.activeDictionaries[i]) && (isCommand == true)) {
                    dbInfo += "file=" + key + ".jdic<br>";          
                    dbInfo += "short name  =" + AppState.shortNames.get(i) + "<br>";
                    dbInfo += "full  name  =" + AppState.fullNames.get(i)  + "<br>";
                    dbInfo += "info        =" + AppState.infos.get(i)      + "<br>";
                    dbInfo += "definitions =" + AppState.wordCounts.get(i)  + "<br>";     
                    dbInfo += "<p>";
                }
        }

        // Show the information about boot dictionaries and not searching a word.
        if (isCommand == true) { 
            // The listing is kept in AppState.dbInfo and shown in the article panel, and no search
            // follows.
            AppState.statusText = Messages.get("message.searching")+" '"+AppState.word+"'";
            AppState.dbInfo = dbInfo; 
            articlePanel.showText(dbInfo);
            return; 
        }

        // An empty word leaves the status bar and dbInfo as they were, and below it runs neither
        // lookup.
        if (AppState.word.length() > 0) {
            AppState.statusText = Messages.get("message.searching")+" '"+AppState.word+"'";
            statusLabel.setText(AppState.statusText);
            AppState.dbInfo = "";
        }
        
        // In exact mode, the timed call is showSelected, and the status then gives the elapsed
        // milliseconds.
        if ((AppState.substringMode == false) && (AppState.word.length()>0)) {
            timeSpan.start = System.currentTimeMillis();
            articlePanel.showSelected();
            timeSpan.end = System.currentTimeMillis();

            AppState.statusText = Messages.get("message.dbtime") + Long.toString(timeSpan.duration())+" ms";
            statusLabel.setText(AppState.statusText);
        }
        
        if ((AppState.substringMode == true) && (AppState.word.length()>0)) {
            // foundWords and the visible list are emptied before the lookup. The size check below
            // reads foundWords only after showSelected, the one call in between.
            AppState.foundWords.clear();
            AppState.listDialog.list.setListData(AppState.foundWords.toArray());
        
            timeSpan.start = System.currentTimeMillis();
            // Time + get words.
            articlePanel.showSelected();
            timeSpan.end = System.currentTimeMillis();
            // If there are words.
            if (AppState.foundWords.size() > 0) {
                // With words found, the list dialog opens near the frame and the status gives the
                // word count and the lookup time; with none, the no-results message is shown.
                AppState.listDialog.list.setListData(AppState.foundWords.toArray()); // Add words to the list widget.              
                AppState.listDialog.showNearFrame();
                AppState.statusText = Messages.get("message.found")+" "+
                                Integer.toString(AppState.foundWords.size())+" "+
                                Messages.get("message.words");
                                AppState.statusText += "  " + Messages.get("message.dbtime") +
                                Long.toString(timeSpan.duration())+" ms";
                statusLabel.setText(AppState.statusText);
            
            } else {
                statusLabel.setText(Messages.get("message.nofound"));
            }
        }
    }
    
    /**
     * Shows the message in bold HTML with OK and Cancel. OK, equal to YES_OPTION, saves the
     * settings and exits; Cancel or closing the dialog just returns.
     */
    public static void showInfoAndExit(String message) { 
        JOptionPane pane = new JOptionPane();
        String str = "<html><b>"+message+"</b></html>";
        String title = "Information";
        int n = JOptionPane.showConfirmDialog(pane, str, title, 
                  JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null); 
        if (n == JOptionPane.YES_OPTION) {
            Settings.save();
            System.exit(0);
        }
    }
    
    /**
     * Applies the look numbered in AppState.lookFeel: 0 cross-platform, 1 system, 2 or 4 Nimbus, 3
     * Motif; any other number changes nothing. Each branch refreshes the existing components,
     * which would otherwise keep their old UI delegates, and repacks, which also returns the
     * window to its preferred size. A failing setLookAndFeel is ignored and the old look stays.
     */
    public final void applyLookAndFeel() {
        // If the cross-platform look and feel.
        if (AppState.lookFeel == 0) {
            try {
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                SwingUtilities.updateComponentTreeUI(this);
                pack();
            } catch (Exception e) { }
        }
        
        // If the system look and feel.
        if (AppState.lookFeel == 1) {
            try {
                UIManager.setLookAndFeel(AppState.systemLookClass);
                SwingUtilities.updateComponentTreeUI(this);
                pack();
            } catch (Exception ex) { }
        }
        
        // If Nimbus.
        if ((AppState.lookFeel == 2) || (AppState.lookFeel == 4)) {
            try {
                try {
                    // If no installed look is named Nimbus, nothing is set and the frame is only
                    // refreshed in its current look.
                    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                        if ("Nimbus".equals(info.getName())) {
                            UIManager.setLookAndFeel(info.getClassName());
                            break;
                        }
                    }
                } catch (Exception ex) { ex.printStackTrace(); }
                SwingUtilities.updateComponentTreeUI(this);
                pack();
            } catch (Exception ex) { }
        }
        
        // If Motif.
        if (AppState.lookFeel == 3) {
            try {
                UIManager.setLookAndFeel(AppState.motifLookClass);
                SwingUtilities.updateComponentTreeUI(this);
                pack();
                return;
            } catch (Exception ex) { }              
        }
    } 
    
    /**
     * Sets Motif like case 3 of applyLookAndFeel but leaves AppState.lookFeel unchanged, so the
     * look timer leaves it in place until another Look choice.
     */
    public final void applyMotifLook() {
        try {
            UIManager.setLookAndFeel(AppState.motifLookClass);
            SwingUtilities.updateComponentTreeUI(this);
            pack();
        } catch (Exception ex) {}
    }
    
    /**
     * index points into AppState.foundWords and is passed on to showEntry; an index out of range
     * throws from get. Setting the field text also updates AppState.word through
     * SearchFieldListener.
     */
    public final void showWord(int index) {
        String word = (String) AppState.foundWords.get(index);
        tabbedPane.setSelectedIndex(0);

        searchPanel.searchField.setText(word);
        articlePanel.showEntry(index); 
    }
    
    /**
     * Uses an open dialog with its button relabelled Save; a cancelled dialog or an empty path
     * writes nothing.
     */
    public final void saveArticleAs() {
        JFileChooser chooser = new JFileChooser();
        chooser.setApproveButtonText(Messages.get("button.save"));
        // Show dialog.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
             String name = chooser.getSelectedFile().getPath();
             if (name.length() > 0) {
                 articlePanel.saveReport(name);
             }
        }
        return;
    }
    
    public final void startTimer() {
        pollTimer.start();
    }
    
    /**
     * Applies a chosen font to the article and records its family, size and face in AppState for
     * storeSettings; a null result from FontChooser changes nothing.
     */
    public final void chooseFont () {
        Font aFont = articlePanel.textPane.getFont();
        String fontTitle = "Choose font";
        Font f = FontChooser.choose(this, fontTitle, aFont);

        if (f != null) {
            articlePanel.textPane.setFont(f);
            AppState.fontFamily = f.getFamily();
            AppState.fontSize   = Integer.toString(f.getSize());
            // A 14 pt bold italic font stores size "14", face bold and fontStyle italic. Plain
            // bold or italic sets only the face, and fontStyle is touched in no other case.
            AppState.fontFace   = "normal";

            if (f.isBold())   AppState.fontFace = "bold";
            if (f.isItalic()) AppState.fontFace = "italic";
            if (f.isBold() & f.isItalic()) { 
                AppState.fontFace = "bold";
                AppState.fontStyle = "italic";
            }
        
            articlePanel.applyStyles();
            articlePanel.textPane.repaint();
        }
    }
    /*----------------------------------------------------------------------------------*/
    public final void chooseForeground () {
        // The chosen colour goes both onto the pane and, as hex, into AppState; the repaint runs
        // even when the dialog is cancelled.
        Color currentColor = articlePanel.textPane.getForeground();
        String title = "Foreground Color";
        Color   newColor = JColorChooser.showDialog(this, title, currentColor);

        if (newColor != null) {
            articlePanel.textPane.setForeground(newColor);
            // The alpha byte is masked off and six digits are kept, e.g. 0x0000FF gives "#0000ff".
            AppState.foregroundColor = String.format("#%06x", newColor.getRGB() & 0xffffff);
            articlePanel.applyStyles();
        }
        articlePanel.textPane.repaint();
    }
    /*----------------------------------------------------------------------------------*/
    public final void chooseBackground () {
        // Unlike the foreground, the background is only stored as hex; the styles are reapplied
        // and search runs again for the current word.
        Color currentColor = articlePanel.textPane.getBackground();
        String title = "Background Color";
        Color newColor = JColorChooser.showDialog(this, title, currentColor);
        
        if (newColor != null) {
            AppState.backgroundColor = String.format("#%06x", newColor.getRGB() & 0xffffff);
            articlePanel.applyStyles();
            search();
        }     
        articlePanel.textPane.repaint();
    }
    
    /**
     * Switches to the article tab, shows a waiting text with the word and opens a
     * SearchWaitDialog.
     */
    public final void searchWord() {
        // Select the panel of result.
        tabbedPane.setSelectedIndex(0);
        String message = Messages.get("message.searching");
        articlePanel.textPane.setText(message+"= "+AppState.word+" .. wait!");
        new SearchWaitDialog(this, "Searching for a word");
        // Cleaning the heap in arrear.
        System.gc();
    }
    
    /**
     * The message key is also the action command, so AppState.actionHandler receives the key
     * rather than the translated label.
     */
    private static JMenuItem createMenuItem (String key) {
        JMenuItem item = new JMenuItem(Messages.get(key));
        item.setActionCommand(key);
        item.setEnabled(true);
        item.addActionListener(AppState.actionHandler);
        return item;
    } 
      
}

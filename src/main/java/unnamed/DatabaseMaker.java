/*
 * Builds a modal dialog owned by the main frame, with HTML help text, open and exit buttons and a
 * timed progress bar. Each button gets its own listener that holds this dialog. The constructor
 * creates a repeating Swing timer that calls StatusTextListener, but does not start it. The window
 * is sized from the main frame, centred over it and shown. Because the dialog is modal, show
 * blocks until the dialog closes, so the constructor returns only after that.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public final class DatabaseMaker extends JDialog {
   
	private JPanel contentPanel;
    private JPanel buttonPanel;
    JEditorPane quickPane;
    private JScrollPane helpScroll;
    private JButton openButton;
    private JButton exitButton;
    private BorderLayout contentLayout;
    private BorderLayout buttonLayout;
    JFileChooser fileChooser;
    private TimedProgressBar progressBar;
    /**
     * Static, like dbPath and lastStatus, so a value set while one dialog is open stays for later
     * dialogs and for other classes.
     */
    public static String fileName = "";
	public static String dbPath = "";
	public static String lastStatus = "";
	/**
	 * Milliseconds between timer ticks.
	 */
	private int makeDelay = 500;
	Timer makeTimer;
 
    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * timer is created below.
     */
    private ActionListener makeListener = new StatusTextListener(this);
    
    public DatabaseMaker() // create dialog frame container
      {
          super(AppState.mainFrame);
          setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
          this.setTitle(Messages.get("ui.dbmaker"));
          setModal(true);
          setResizable(true);
              
          Font helpFont = new Font("Arial", Font.BOLD, 12);            
          // Once started, the timer fires every 500 ms with no wait before the first tick. It
          // keeps firing until it is stopped.
          makeTimer = new Timer(makeDelay, makeListener);
          makeTimer.setRepeats(true);
          makeTimer.setInitialDelay(0);
          
          buttonPanel = new JPanel();
          openButton = new JButton();
          exitButton = new JButton();
          contentLayout = new BorderLayout();
          buttonLayout = new BorderLayout();
          this.contentPanel = (JPanel)this.getContentPane();
          contentPanel.setLayout(contentLayout);
          // The size derived from the main frame later replaces this one.
          this.setSize(new Dimension(420, 240));
          buttonPanel.setLayout(buttonLayout);
          buttonPanel.setToolTipText("");
          // text (help) window
          quickPane = new JEditorPane();
          quickPane.setFont(helpFont);
          quickPane.setAutoscrolls(true);          
          quickPane.setEditable(false);
          // The help HTML is read with the ISO-8859-1 charset named in this content type.
          quickPane.setContentType("text/html;charset=ISO-8859-1");
          quickPane.setText(Messages.get("database.howtomake"));
          helpScroll = new JScrollPane();
          helpScroll.getViewport().add(quickPane);
          contentPanel.add(helpScroll, BorderLayout.CENTER);
          openButton.setText(Messages.get("button.opendatabase"));
          openButton.setPreferredSize(new Dimension(120, 30));
          openButton.addActionListener(new OpenDatabaseListener(this));
          exitButton.setText(Messages.get("button.exitdatabase"));
          exitButton.setPreferredSize(new Dimension(120, 30));
          exitButton.addActionListener(new ExitDialogListener(this));
          progressBar = new TimedProgressBar();
          progressBar.setPreferredSize(new Dimension(420, 25));
          progressBar.setMinimumSize(new Dimension(30, 10));
          buttonPanel.add(openButton, BorderLayout.WEST);
          buttonPanel.add(exitButton, BorderLayout.EAST);         
          buttonPanel.add(progressBar, BorderLayout.NORTH);
          contentPanel.add(buttonPanel, BorderLayout.SOUTH);

          Dimension size = AppState.mainFrame.getSize();
    	  // A 1000x700 main frame gives a 500x560 dialog. Each side is then capped at the screen
    	  // size.
    	  int width = (int)(0.5 * size.width);
    	  int height = (int)(0.8 * size.height);
    	  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	  Dimension newSize = new Dimension(Math.min(width, screenSize.width), Math.min(height, screenSize.height));
          this.setSize(newSize);
          IndexEntry.centerComponent(AppState.mainFrame, this);
          // With DISPOSE_ON_CLOSE, closing the dialog releases it and ends this blocking call.
          this.show();
       }
       
}

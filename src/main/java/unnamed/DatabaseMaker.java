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

/**
 * Modal dialog owned by the main frame, with help text, open and exit buttons and a progress bar.
 */
public final class DatabaseMaker extends JDialog {
   
	private JPanel p0;
    private JPanel p1;
    JEditorPane quickPane;
    private JScrollPane helpS;
    private JButton openButton;
    private JButton exitButton;
    private BorderLayout bord1;
    private BorderLayout bord2;
    JFileChooser fileChooser;
    private TimedProgressBar progbar1;
    /**
     * Static, so these values are shared by every instance and are kept after the dialog is
     * disposed.
     */
    public static String fileName = "";
	public static String dbPath = "";
	public static String lastStatus = "";
	private int makeDelay = 500;
	Timer makeTimer;
 
    private ActionListener makeListener = new StatusTextListener(this);
    
    public DatabaseMaker() // create dialog frame container
      {
          super(AppState.mainFrame);
          setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
          this.setTitle(Messages.get("ui.dbmaker"));
          setModal(true);
          setResizable(true);
              
          Font font1 = new Font("Arial", Font.BOLD, 12);            
          // Fires StatusTextListener every 500 ms once started, with the first tick coming
          // immediately.
          makeTimer = new Timer(makeDelay, makeListener);
          makeTimer.setRepeats(true);
          makeTimer.setInitialDelay(0);
          
          setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
          p1 = new JPanel();
          openButton = new JButton();
          exitButton = new JButton();
          bord1 = new BorderLayout();
          bord2 = new BorderLayout();
          this.p0 = (JPanel)this.getContentPane();
          p0.setLayout(bord1);
          // Temporary size only; it is replaced below by a size derived from the main frame.
          this.setSize(new Dimension(420, 240));
          p1.setLayout(bord2);
          p1.setToolTipText("");
          // text (help) window
          quickPane = new JEditorPane();
          quickPane.setFont(font1);
          quickPane.setAutoscrolls(true);          
          quickPane.setEditable(false);
          // The help text is rendered as HTML.
          quickPane.setContentType("text/html;charset=ISO-8859-1");
          quickPane.setText(Messages.get("database.howtomake"));
          helpS = new JScrollPane();
          helpS.getViewport().add(quickPane);
          p0.add(helpS, BorderLayout.CENTER);
          openButton.setText(Messages.get("button.opendatabase"));
          openButton.setPreferredSize(new Dimension(120, 30));
          openButton.addActionListener(new OpenDatabaseListener(this));
          exitButton.setText(Messages.get("button.exitdatabase"));
          exitButton.setPreferredSize(new Dimension(120, 30));
          exitButton.addActionListener(new ExitDialogListener(this));
          progbar1 = new TimedProgressBar();
          progbar1.setPreferredSize(new Dimension(420, 25));
          progbar1.setMinimumSize(new Dimension(30, 10));
          p1.add(openButton, BorderLayout.WEST);
          p1.add(exitButton, BorderLayout.EAST);         
          p1.add(progbar1, BorderLayout.NORTH);
          p0.add(p1, BorderLayout.SOUTH);

          Dimension size = AppState.mainFrame.getSize();
          int pw = 0, ph = 0; 
          pw = size.width;
    	  ph = size.height;
    	  // Half the main frame's width and 80% of its height, capped to the screen: a 1000x700
    	  // main frame gives 500x560.
    	  pw = (int)(0.5 * pw);
    	  ph = (int)(0.8 * ph);
    	  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	  Dimension sizeNew = new Dimension(Math.min(pw, screenSize.width), Math.min(ph, screenSize.height));
          this.setSize(sizeNew);
          IndexEntry.centerComponent(AppState.mainFrame, this);
          // The dialog is modal, so this returns only after it is closed.
          this.show();
       }
       
}

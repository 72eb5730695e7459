/*
 * Lets the user pick a file and splits its absolute path into DatabaseMaker's static directory and
 * file name. It then resets ProgressState and the log pane, starts the status timer, and starts a
 * DbBuildTask thread that builds the database.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

final class OpenDatabaseListener implements ActionListener
{
  private DatabaseMaker owner;

  OpenDatabaseListener(DatabaseMaker win)
  { owner = win; }

  public final void actionPerformed(ActionEvent e)
  { owner.fileChooser = new JFileChooser();
    int returnVal = owner.fileChooser.showOpenDialog(owner);
    if (returnVal == JFileChooser.APPROVE_OPTION)
    { File file = owner.fileChooser.getSelectedFile();
      String path = file.getAbsolutePath();
      DatabaseMaker.fileName = file.getName();
      // For /data/words.txt this leaves dbPath as /data/, keeping the trailing separator.
      DatabaseMaker.dbPath = path.replace(DatabaseMaker.fileName, "");

      ProgressState.progress = 0;
      ProgressState.status = "status";

      owner.quickPane.setText("");

      // Start polling the status:
      owner.makeTimer.start();

      // Start building the database:
      new DbBuildTask("Making DB");
    }
  }
}

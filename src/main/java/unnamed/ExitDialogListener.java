/*
 * Asks the user to confirm closing the database window. On yes, it resets the shared ProgressState
 * to its starting values, then hides and disposes the owning DatabaseMaker window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ExitDialogListener implements ActionListener
{
  private DatabaseMaker owner;

  ExitDialogListener(DatabaseMaker win)
  { owner = win; }

  public final void actionPerformed(ActionEvent e)
  { JOptionPane pane = new JOptionPane();
    int resp = JOptionPane.showConfirmDialog(pane,
                                             Messages.get("message.exitdb"),
                                       Messages.get("message.question"),
                                       JOptionPane.YES_NO_OPTION,
                                       JOptionPane.QUESTION_MESSAGE,
                                       null);
    // Any other answer, including closing the dialog, leaves the window open and the progress
    // untouched.
    if (resp == JOptionPane.YES_OPTION)
    { ProgressState.progress = 0;
      ProgressState.status = "status";
      owner.setVisible(false);
      owner.dispose();
    }
  }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatusTextListener implements ActionListener
{
  private DatabaseMaker owner;

  StatusTextListener(DatabaseMaker win)
  { owner = win; }

  /**
   * Updates the log pane only when the builder's log differs from the last shown text.
   */
  public final void actionPerformed(ActionEvent e)
  { if (!DatabaseMaker.lastStatus.equals(DatabaseBuilder.log) )
    { owner.quickPane.setText(DatabaseBuilder.log);
      DatabaseMaker.lastStatus = DatabaseBuilder.log;
    }
  }
}

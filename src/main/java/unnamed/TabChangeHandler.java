/*
 * When the HTML tab (index 1) becomes selected, whether by the user or by code, it shows a waiting
 * message in that pane and opens a LinkWaitDialog.
 */
package unnamed;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class  TabChangeHandler implements ChangeListener {
  	// Reference to parent object.
  	private MainFrame frame;

  	TabChangeHandler (MainFrame frm) {
  		frame = frm;
  	}
  	
  	public final void stateChanged (ChangeEvent e) {
  		JTabbedPane aPane = (JTabbedPane) e.getSource();

  		// Make HTML.
  		if (aPane.getSelectedIndex() == 1) {
  			frame.htmlPanel.textPane.setText(Messages.get("message.makinghtml"));
  			new LinkWaitDialog(frame, "Making HTML links");
  		}
  	}
}

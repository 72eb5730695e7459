/*
 * Run every 400 ms by the look timer in MainFrame, it reapplies the look and feel only when
 * AppState.lookFeel differs from the value last applied.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LookFeelCheckListener implements ActionListener {
    private MainFrame frame;
    
    LookFeelCheckListener(MainFrame frm) {
        frame = frm;
    }
    
    public final void actionPerformed (ActionEvent e) {
        // If Look and Feel have changed 
        if (AppState.lookFeel != MainFrame.lastLookFeel) {
            MainFrame.lastLookFeel = AppState.lookFeel;
            frame.applyLookAndFeel();
        }
    } 
}

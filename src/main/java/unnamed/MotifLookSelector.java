/*
 * Chooses Motif, code 3, as look and feel without applying it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MotifLookSelector implements ActionListener {
    
    public final void actionPerformed(ActionEvent e) {
        AppState.lookFeel = 3;
    }
    
}

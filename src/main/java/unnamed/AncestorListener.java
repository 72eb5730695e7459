/*
 * When the panel's "ancestor" property changes and no explicit background has been set, queues a
 * FontRefresher on the Swing event thread to recompute the panel's colors and font size.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

final class AncestorListener implements PropertyChangeListener
{
  final GradientPanel panel; 

  AncestorListener(GradientPanel p)
  { panel = p; }

  public final void propertyChange(PropertyChangeEvent e)
  { if (panel.backgroundSet == false && e.getPropertyName().equals("ancestor"))
    { SwingUtilities.invokeLater(new FontRefresher(this)); }
  }
}

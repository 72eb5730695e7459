/*
 * Recomputes the panel's colors from the look and feel. It then reloads fontSize from the current
 * text field font, which sets the size of the painted gradient.
 */
package unnamed;

import java.awt.Font;

import javax.swing.UIManager;

final class FontRefresher implements Runnable
{
  private AncestorListener listener; 

  FontRefresher(AncestorListener l)
  { listener = l; }

  public final void run() 
  { listener.panel.computeBaseColor();
    Font font = UIManager.getFont("TextField.font");
    float fontSize = font.getSize2D();
    this.listener.panel.fontSize = fontSize; 
  }
}

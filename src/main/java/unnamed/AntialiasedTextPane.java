/*
 * Text pane that turns on antialiasing for each paint before the standard text pane painting draws
 * its contents.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextPane;

final class AntialiasedTextPane extends JTextPane {
  public final void paintComponent(Graphics g) {
     Graphics2D g2 = (Graphics2D)g;
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
     super.paintComponent(g);
  }
}

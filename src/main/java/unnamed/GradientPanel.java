/*
 * Panel that paints its own gradient background behind its children. Its colors come either from a
 * look-and-feel color key through computeBaseColor or from an explicit setBackground; both paths
 * derive a light and a shadow shade in updateShades. The gradient size follows the text field font
 * size, which an AncestorListener refreshes until a background is set explicitly. Style 0 paints a
 * diagonal gradient; styleTop paints a top highlight over a bottom shadow.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class GradientPanel extends JPanel {
  /**
   * Style value that selects the top highlight and bottom shadow painting.
   */
  private static int styleTop = 1; 

  private Color lightColor;
  private Color endColor;
  private Color shadowColor;
  private Color baseColor;

  private int style = 0;
  /**
   * Sets the shade distance in updateShades: 0 gives 30, levelHigh gives 70, and any other value
   * gives 50.
   */
  private int level = 0;
  private String colorKey= defaultColorKey;
  public static String defaultColorKey = "InternalFrame.activeTitleBackground";
  private static int levelNormal = 1;
  private static int levelHigh = 2;
  float fontSize;

  /**
   * Becomes true in setBackground; after that, ancestor changes no longer recompute the colors
   * from the look and feel.
   */
  boolean backgroundSet = false;

  public GradientPanel(String colorKey)
  { this(new BorderLayout(),colorKey);
  }

  private GradientPanel(LayoutManager layout, String color)
  { super(layout, true);
    style = 0;
    level = 0;
    lightColor = new Color(190,190,250);
    endColor = new Color(120,120,180);
    shadowColor = new Color(80,80,120);
    // This runs before the given key is stored, so the first colors come from the key already in
    // colorKey. The given key is used from the next recompute, for example after an ancestor
    // change.
    computeBaseColor();
    
    if (color != null)
      colorKey = color;
    
    // Set the gradient height 
    Font font = UIManager.getFont("TextField.font");    
    fontSize = font.getSize2D();
    // Lets ancestor changes refresh the colors and font size while no explicit background is set.
    this.addPropertyChangeListener(new AncestorListener(this));
  }
    
  public void setBackground(Color color)
  { 
    super.setBackground(color);
    backgroundSet = true; 
    // Reads the color back through getBackground, so a null argument takes the inherited
    // background as the base.
    baseColor = super.getBackground();
    updateShades();
  }
  
  private void updateShades()
  { // calculate colors
    // Example with shift 30: base (100,150,240) gives light (130,180,255) after clamping blue, and
    // shadow (70,120,210).
    int shift = 50;
    if (level == 0) { shift = 30; }
    if (level == levelHigh) { shift = 70; }
    int r = baseColor.getRed();
    int g = baseColor.getGreen();
    int b = baseColor.getBlue();
    
    int rm = r + shift;
    int gm = g + shift;
    int bm = b + shift;
    // Each channel is clamped to 255 on its own, because the Color constructor rejects values
    // outside 0 to 255.
    if (rm > 255 || gm > 255 || bm > 255)
    { // can't be too bright
      if (rm > 255) { rm = 255; }
      if (gm > 255) { gm = 255; }
      if (bm > 255) { bm = 255; }
      lightColor = new Color(rm, gm, bm);
    }
    else 
    { lightColor = new Color(rm, gm, bm); }
    // Gradients end at the base color itself.
    endColor = baseColor;
    
    rm = r - shift;
    gm = g - shift;
    bm = b - shift;
    // Channels below zero are clamped to 0 one by one, for the same reason as the light shade.
    if (rm >= 0 && gm >= 0 && bm >= 0)
    { shadowColor = new Color(rm,gm,bm); }
    else
    { if (rm < 0) { rm = 0; }
      if (gm < 0) { gm = 0; }
      if (bm < 0) { bm = 0; }
      shadowColor = new Color(rm,gm,bm);
    }
  }

  /**
   * Takes the look-and-feel color for colorKey and shifts it slightly toward blue. It then darkens
   * a bright color or lightens a dark one by 10 per channel, clamps, and derives the shades. The
   * fallback (250,170,150) becomes (247,167,156), whose sum 570 exceeds 384, so the base is
   * (237,157,146).
   */
  public final void computeBaseColor()
  { Color p = UIManager.getColor(this.colorKey);
    if (p == null) { p = new Color(250,170,150); } // salmon pink fallback
    int r = p.getRed() -3;
    int g = p.getGreen() -3;
    int b = p.getBlue() + 6;
    // 384 is just over half the largest possible channel sum of 765.
    if (r+g+b > 384)
    { r -= 10;
      g -= 10;
      b -= 10;
    }
    else
    { r += 10;
      g += 10;
      b += 10;
    }
    if (r < 0) { r = 0; }
    if (r > 255) { r = 255; }
    if (g < 0) { g = 0; }
    if (g > 255) { g = 255; }
    if (b < 0) { b = 0; }
    if (b > 255) { b = 255; }
    baseColor = new Color(r,g,b);
    updateShades();
  }
  
  /**
   * Fills the clip with the gradient for the current style, restores the caller's paint, then
   * paints the children. It does not call super.paint, so only children are drawn over the
   * gradient.
   */
  public void paint(Graphics g)
  { Graphics2D g2 = (Graphics2D)g; 

    Paint p = g2.getPaint();

    if (this.style == 0)
    { GradientPaint gp = new GradientPaint(0,0,lightColor,
                                           fontSize, 5*fontSize, endColor);
      g2.setPaint(gp);
      g2.fill(g2.getClip()); 
    } // use gradient
    else if (this.style == styleTop)
    { float gradientHeight = fontSize;
      // Caps each band at 40% of the height so the top and bottom bands cannot overlap. A 25-pixel
      // panel with a 12-point font gets 10-pixel bands.
      if (fontSize > this.getHeight()/2.5f)
      { gradientHeight = this.getHeight()/2.5f; }

      GradientPaint topFade = new GradientPaint(0,0,
                                           lightColor,
                                           0,gradientHeight, endColor);

      GradientPaint bottomFade = 
        new GradientPaint(0,this.getHeight(),
                          shadowColor,0,this.getHeight() - gradientHeight, 
                          endColor);
   
      Shape old = g2.getClip(); 
      // The bottom fade fills the whole clip first. The top fade then covers only the upper half
      // plus one row, so the lower half keeps the shadow.
      g2.setPaint(bottomFade);
      g2.fill(g2.getClip()); 
      Rectangle rect = 
        new Rectangle(0,0,this.getWidth(),1+this.getHeight()/2);  
      g2.setPaint(topFade);
      g2.fill(rect); 
      g2.setClip(old); 
    }  

    // Restoring the caller's paint keeps the children from being drawn with the gradient.
    g2.setPaint(p);
    super.paintChildren(g2);
  }

  public void update(Graphics g) { paint(g); }
}

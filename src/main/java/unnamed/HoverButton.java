/*
 * Button that shifts its background by 20 per channel while the mouse is over it: lighter when the
 * foreground is darker than the background, darker otherwise. With animation on, a FadeThread
 * moves the color there in five frames; mouseExited cancels the fade and restores the saved
 * background. Only mouseEntered and mouseExited act; the other listener methods are empty.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
  * A button which fades when the mouse enters. 
  */

public final class HoverButton extends JButton implements MouseListener, MouseMotionListener
{
  /**
   * Background captured when a hover starts, restored on exit; null until the first hover that
   * passes the checks in mouseEntered.
   */
  private Color savedBackground = null; 
  private Color savedForeground = null; 
  /**
   * Keeps repeated enter events from restarting the fade before an exit.
   */
  private boolean hovered = false; 
  private FadeThread fader = null; 
  private boolean animate = true;
  
  public HoverButton() 
  { super(); 
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
  }
  
  public HoverButton(Icon i)
  { super(null,i); 
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
  }
  
  public HoverButton(String s) 
  { super(s,null);
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
  }
  
  public final void mouseEntered(MouseEvent e)
  { if (hovered == false && this.isVisible() && this.isEnabled()) 
    { hovered = true; 
      savedForeground = this.getForeground(); 
      savedBackground = this.getBackground(); 
      // Compares brightness as channel sums. Black text (sum 0) on gray (192,192,192) takes the
      // lighter path to (212,212,212).
      if (savedForeground.getRed() + savedForeground.getGreen() + savedForeground.getBlue() < savedBackground.getRed() + savedBackground.getGreen() + savedBackground.getBlue())
      { int r = savedBackground.getRed() + 20;
        if (r > 255) { r = 255; }
        int g = savedBackground.getGreen() + 20;
        if (g > 255) { g = 255; }
        int b = savedBackground.getBlue() + 20;
        if (b > 255) { b = 255; }
        if (animate)
        { if (fader == null) 
          { fader = new FadeThread(this);
            fader.setStartColor(this.getBackground());
            fader.setEndColor(new Color(r,g,b));
            fader.start();
          }
        } 
        else 
        { super.setBackground(new Color(r,g,b)); } 
      }
      else  
      { int r = savedBackground.getRed() - 20;
        if (r < 0) { r = 0; }
        int g = savedBackground.getGreen() - 20;
        if (g < 0) { g = 0; }
        int b = savedBackground.getBlue() - 20;
        if (b < 0) { b = 0; }
        if (animate)
        { if (fader == null) 
          { fader = new FadeThread(this); 
            fader.setStartColor(this.getBackground());
            fader.setEndColor(new Color(r,g,b));
            fader.start();
          }
        }
       else 
        { super.setBackground(new Color(r,g,b)); } 
      }
    } 
  }
    
  public final void mouseExited(MouseEvent e)
  { if (this.isVisible())
    { if (fader != null) 
      { fader.cancel(); fader = null; }
      if (savedBackground != null) 
      { super.setBackground(savedBackground); }
      hovered = false; 
    }
  }
    
  public final void mouseReleased(MouseEvent e)
  {}
  
  public final void mousePressed(MouseEvent e)
  { }
    
  public final void mouseClicked(MouseEvent e)
  {}
    
  public final void mouseMoved(MouseEvent e)
  {}
    
  public final void mouseDragged(MouseEvent e)
  {}
  
  /**
   * Receives each fade frame from FadeStep on the event thread.
   */
  public final void setFadeColor(Color c) 
  { super.setBackground(c); }

}

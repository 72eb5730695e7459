/*
 * Daemon thread that animates a HoverButton fade. It splits the start-to-end color difference into
 * five equal per-channel increments and posts five FadeStep frames to the event queue about 49 ms
 * apart. Each frame checks the cancelled flag, so cancel keeps frames that have not yet run from
 * recoloring the button.
 */
package unnamed;

import java.awt.Color;
import java.awt.EventQueue;

final class FadeThread extends Thread
{
  final HoverButton target;  
  Color startColor = new Color(160,160,160); 
  private Color endColor = new Color(100,100,100); 
  boolean cancelled = false; 
  
  public FadeThread(HoverButton button) 
  { super(); 
    target = button; 
    this.setDaemon(true); 
    this.setPriority(MIN_PRIORITY); 
  }

  public final void run() 
  { float steps = 5f;
    
    try { Thread.sleep(11); } catch(Exception ex) {}
    // With the default colors each channel goes from 160 to 100, so each step adds -12 and step 5
    // lands exactly on 100.
    float rinc = (endColor.getRed() - startColor.getRed())/steps;
    float ginc = (endColor.getGreen() - startColor.getGreen())/steps;
    float binc = (endColor.getBlue() - startColor.getBlue())/steps;
    
    for (int x = 1; x <= steps ; x++)
    { try { Thread.sleep(49); } catch(Exception ex) {}
      EventQueue.invokeLater(new FadeStep(this,x,rinc,ginc,binc));
      try { Thread.yield(); } catch (Exception ex) {}
    }
  }
    
  public final void setStartColor(Color s)
  { startColor = s; }
        
  public final void setEndColor(Color e)
  { endColor = e; }
        
  public final void cancel() 
  { cancelled = true; }
}

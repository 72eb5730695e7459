/*
 * Applies one frame of a hover fade on the event thread, unless the fade was cancelled. The frame
 * color is the fade's start color plus step times the per-channel increment, truncated to int.
 * With start 160 and increment -12, step 3 gives 124.
 */
package unnamed;

import java.awt.Color;

final class FadeStep implements Runnable
{
  private int step; 
  private float stepRed; 
  private float stepGreen; 
  private float stepBlue; 
  private FadeThread thread;
  
  FadeStep(FadeThread thread,int step, float r, float g, float b)
  {  this.thread = thread;  
     this.step = step;  
     stepRed = r;  
     stepGreen = g;  
     stepBlue = b;  
  }
  
  public final void run()
  { if (!thread.cancelled)
    { int rr = (int) (thread.startColor.getRed() + step*stepRed);
      int gg = (int) (thread.startColor.getGreen() + step*stepGreen);
      int bb = (int) (thread.startColor.getBlue() + step*stepBlue);    
      thread.target.setFadeColor(new Color(rr,gg,bb)); 
    }
  }
}

/*
 * Samples heap use into the shared StatusIndicator fields each time the timer runs. It passes the
 * updater to the Swing event thread only when used memory has moved by more than 10 KB since the
 * last update.
 */
package unnamed;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

final class MemorySampler extends TimerTask
{
	private Runnable updater;
	private StatusIndicator bar;

	MemorySampler(StatusIndicator bar, Runnable updater)
	{
		this.bar = bar;
		this.updater = updater;
	}
	  
	public final void run()
	{
	    bar.totalKb = (int) (bar.runtime.totalMemory() / 1024L);
	    bar.usedKb = bar.totalKb - (int) (bar.runtime.freeMemory() / 1024L);
	    bar.usedFraction = (float) bar.usedKb / bar.totalKb;
	    // With lastUsedKb 20000, a reading of 20008 causes no update. A reading of 20011 posts one
	    // and sets lastUsedKb to 20011.
	    if (bar.usedKb < bar.lastUsedKb - 10 || bar.usedKb > bar.lastUsedKb + 10)
	    {
	    	SwingUtilities.invokeLater(updater);
	    	bar.lastUsedKb = bar.usedKb;
	    }
	}
	
}// end MemorySampler class

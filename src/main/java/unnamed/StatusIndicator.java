/*
 * A progress bar that shows heap use. A timer runs a MemorySampler every 2000 ms after a 9 ms
 * delay, and the sampler posts a MemoryBarUpdater to refresh the bar.
 */
package unnamed;

import java.util.Timer;

import javax.swing.JProgressBar;

public final class StatusIndicator extends JProgressBar
{

	int totalKb;
	int usedKb;
	int lastUsedKb;
	float usedFraction;
	Runtime runtime = Runtime.getRuntime();
	/**
	 * A daemon timer, so its thread never keeps the JVM running on its own.
	 */
	private Timer timer = new Timer(true);
	
	public StatusIndicator() // Constructor
	{
		this.setMinimum(0);
		this.setStringPainted(true);
		final Runnable updater = new MemoryBarUpdater(this);
		timer.schedule(new MemorySampler(this, updater), 9, 2000);
	}	
}

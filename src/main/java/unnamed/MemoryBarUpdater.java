/*
 * Copies the latest sampled memory figures into the bar. Integer division truncates, so usedKb
 * 51200 and totalKb 131072 give the label "50/128Mb".
 */
package unnamed;

final class MemoryBarUpdater implements Runnable
{
	private StatusIndicator bar;

	MemoryBarUpdater(StatusIndicator bar)
	{
		this.bar = bar;
	}

	public final void run()
	  {
	    bar.setMaximum(bar.totalKb);
	    bar.setValue(bar.usedKb);
	    String s = (bar.usedKb / 1024) + "/" + (bar.totalKb / 1024) + "Mb";
	    bar.setString(s);
	  }
}

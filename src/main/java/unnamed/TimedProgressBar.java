package unnamed;

import java.util.Timer;

import javax.swing.JProgressBar;

/**
 * Progress bar that polls ProgressState every second on a daemon timer.
 */
public final class TimedProgressBar extends JProgressBar
{
  int current; // Current progress
  int previous;  // Progress at the last refresh
  // Timer and refreshable needed to enable periodic updates
  private Timer timer;

  public TimedProgressBar()
  { timer = new Timer(true); // daemon timer

    setMinimum(0);
    // Progress values are percentages 0 to 100.
    setMaximum(100);  // 100 = 100%
    setStringPainted(true);
    setString(ProgressState.status);

    Runnable doRefresh = new ProgressRefresher(this);
    timer.schedule( new ProgressPollTask(this,doRefresh),9,1000 );
  }
}

package unnamed;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Timer task that queues a bar refresh when progress has moved.
 */
final class ProgressPollTask extends TimerTask
{
  private Runnable refresher;
  private TimedProgressBar bar;

  ProgressPollTask(TimedProgressBar b, Runnable r)
  { super();
    bar = b;
    refresher = r;
  }

  public final void run()
  { bar.current = ProgressState.progress;

    // If the progress state has changed since last poll,
    // call the refresher.
    if ( bar.current < bar.previous - 1 || bar.current > bar.previous + 1 )
    { SwingUtilities.invokeLater(refresher);
      bar.previous = bar.current;
    } // Only redisplay if there is a change.
  }
}

/*
 * ProgressPollTask queues this on the event thread; it copies the shared ProgressState value and
 * status text into the bar.
 */
package unnamed;

final class ProgressRefresher implements Runnable
{
  private TimedProgressBar bar;

  ProgressRefresher(TimedProgressBar b)
  { bar = b; }

  public final void run()
  { bar.setValue(ProgressState.progress);
    bar.setString(ProgressState.status);
  }
}

/*
 * Static progress value and status text that the listeners reset and ProgressRefresher shows in
 * the bar.
 */
package unnamed;

public final class ProgressState 
{ public static int progress = 0;
  public static String status = "status";
}

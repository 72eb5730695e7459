/*
 * Holds a start and end; duration returns end minus start.
 */
package unnamed;

public final class TimeSpan {
    public long start, end;

    public final long duration() {
        return end - start;
    }
}

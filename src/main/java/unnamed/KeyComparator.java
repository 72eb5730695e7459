/*
 * Orders index entries lexically by their whole line, for sorting indexes.
 */
package unnamed;

import java.util.Comparator;

final class KeyComparator implements Comparator {
 @Override
 public final int compare(final Object o1, final Object o2) {
  return ((IndexEntry) o1).line.compareTo(((IndexEntry) o2).line);
 }
}

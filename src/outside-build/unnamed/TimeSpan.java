/*
 * Holds a Clock together with start and end times in milliseconds; no order between the two times
 * is checked.
 */
package unnamed;

public final class TimeSpan {
   public final Clock source;
   public final long startMillis;
   public final long endMillis;

   public TimeSpan(Clock source, long startMillis, long endMillis) {
      this.source = source;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }
}

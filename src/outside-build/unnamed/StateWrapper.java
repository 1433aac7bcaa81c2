/*
 * ValueSupplier whose get returns the wrapped MultiTypeDelegate itself.
 */
package unnamed;

public final class StateWrapper implements ValueSupplier {
   public final MultiTypeDelegate source;

   public StateWrapper(MultiTypeDelegate source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      return this.source;
   }
}

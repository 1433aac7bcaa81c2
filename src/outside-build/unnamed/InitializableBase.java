/*
 * Requires each instance to be initialized exactly once through initialize, which runs the
 * subclass's onInit; checkInitialized throws until then.
 */
package unnamed;

public abstract class InitializableBase extends MeasurementComponent {
   public boolean initialized;

   public InitializableBase(com.google.android.gms.measurement.internal.d service) {
      super(service);
      // Increments service.F once for each constructed instance.
      this.service.F++;
   }

   public final void checkInitialized() {
      if(!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   /** Returns {@code true} if initialization is handled elsewhere and should not be counted here. */
   public abstract boolean onInit();

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can\'t initialize twice");
      } else if(!this.onInit()) {
         this.service.G.incrementAndGet();
         this.initialized = true;
      }
   }
}

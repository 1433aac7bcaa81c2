/*
 * Reads a boolean setting reflectively and records its state in a signal message. collect first
 * marks the state as 3, then invokes the inherited method with the environment's context and
 * overwrites the state with 2 for true or 1 for false. If the target throws
 * Settings.SettingNotFoundException, the state stays at 3; any other invocation failure
 * propagates.
 */
package unnamed;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

public final class AdIdSettingWriter extends ReflectiveSignalTask {
   public AdIdSettingWriter(SignalEnvironment environment, SignalMessageBuilder builder, int slot) {
      super(environment, "", "", builder, slot, 49);
   }

   @Override
   public final void collect() throws IllegalAccessException, InvocationTargetException {
      AbstractMessageBuilder current = this.builder;
      // The builder must be made mutable before its instance is written, and isBuilt is cleared so
      // the next write skips this step.
      if (current.isBuilt) {
         current.makeMutableCopy();
         current.isBuilt = false;
      }

      SignalMessage.setSettingState((SignalMessage) current.instance, 3);

      int state;
      try {
         if ((Boolean) this.method.invoke(null, this.environment.context)) {
            state = 2;
         } else {
            state = 1;
         }
      } catch (InvocationTargetException e) {
         if (e.getTargetException() instanceof Settings.SettingNotFoundException) {
            return;
         }

         throw e;
      }

      current = this.builder;
      if (current.isBuilt) {
         current.makeMutableCopy();
         current.isBuilt = false;
      }

      SignalMessage.setSettingState((SignalMessage) current.instance, state);
   }
}

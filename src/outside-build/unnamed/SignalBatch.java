/*
 * Lite protocol-buffer message holding a version, two flags and two repeated lists of SignalEntry
 * and SignalRecord. Both lists start as the shared empty ProtoArrayList and are swapped for a
 * modifiable copy before the first set, rather than being written in place. dynamicMethod is the
 * runtime's dispatch hook: depending on the method code it returns an initialisation marker, the
 * field layout, a new message, a new builder or the default instance.
 */
package unnamed;

import java.util.List;

public final class SignalBatch extends LiteMessage<SignalBatch, SignalBatchBuilder> implements MessageAccessor {
   private static final SignalBatch DEFAULT_INSTANCE = new SignalBatch();
   private int bitField0;
   private int version;
   private boolean primaryFlag;
   private boolean secondaryFlag;
   private ProtoList<SignalEntry> entryList;
   private ProtoList<SignalRecord> signalList;

   static {
      // Registering the default instance in the static initialiser lets the runtime look it up by
      // class.
      LiteMessage.registerDefault(SignalBatch.class, DEFAULT_INSTANCE);
   }

   @SuppressWarnings("unchecked")
   public SignalBatch() {
      this.entryList = (ProtoList<SignalEntry>) (ProtoList) ProtoArrayList.EMPTY;
      this.signalList = (ProtoList<SignalRecord>) (ProtoList) ProtoArrayList.EMPTY;
   }

   public static void setEntry(SignalBatch batch, int index, SignalEntry entry) {
      ProtoList<SignalEntry> entries = batch.entryList;
      if (!entries.isModifiable()) {
         batch.entryList = LiteMessage.mutableCopy(entries);
      }
      // set replaces an existing element, so index must be within the list's current size.
      batch.entryList.set(index, entry);
   }

   public static void setSignal(SignalBatch batch, int index, SignalRecord signal) {
      ProtoList<SignalRecord> signals = batch.signalList;
      if (!signals.isModifiable()) {
         batch.signalList = LiteMessage.mutableCopy(signals);
      }
      batch.signalList.set(index, signal);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The method code is shifted down by one. Code 1 returns the byte 1, 3 the message layout, 4
      // a new message, 5 a new builder and 6 the default instance; code 2 and any other code give
      // null.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new SignalBatchBuilder(null);
            }
            return new SignalBatch();
         }
         // The class objects in this array name the element types of the two repeated fields for
         // the layout.
         Object[] objects = {"", "", "", SignalEntry.class, "", SignalRecord.class, "", ""};
         SignalBatch defaultInstance = DEFAULT_INSTANCE;
         return new MessageLayout(defaultInstance,
                 "",
                 objects);
      }
      return (byte) 1;
   }

   public final int getEntryCount() {
      return this.entryList.size();
   }

   public final SignalEntry getEntry(int index) {
      return this.entryList.get(index);
   }

   public final int getSignalCount() {
      return this.signalList.size();
   }

   public final SignalRecord getSignal(int index) {
      return this.signalList.get(index);
   }

   public static SignalBatch getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final boolean hasVersion() {
      // Bit 0 of bitField0 records whether version was set.
      return (this.bitField0 & 1) != 0;
   }

   public final int getVersion() {
      return this.version;
   }

   public final List<SignalEntry> getEntryList() {
      return this.entryList;
   }

   public final List<SignalRecord> getSignalList() {
      return this.signalList;
   }
}

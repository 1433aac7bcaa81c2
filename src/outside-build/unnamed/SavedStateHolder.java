/*
 * Keeps keyed saved state in the regular map and exposes a SavedStateProvider that writes it out
 * as a Bundle. On save, each registered sub-provider is asked for its Bundle, which is checked
 * against supportedTypes. The result goes to the matching liveDatas entry if there is one, and
 * into regular otherwise. The returned Bundle carries regular's keys and values as two parallel
 * lists under "keys" and "values".
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.savedstate.SavedStateRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHolder {
   /**
    * Types a saved value may have; it passes if it is an instance of any entry, checked in order.
    */
   public static final Class[] supportedTypes = new Class[]{Boolean.TYPE, boolean[].class, Double.TYPE, double[].class,
      Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class,
      Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class,
      Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class,
      SparseArray.class, Size.class, SizeF.class};
   public final Map<String, SavedStateRegistry.SavedStateProvider> savedStateProviders = new HashMap<>();
   public final Map<String, Object> liveDatas = new HashMap<>();
   /**
    * Values with no live entry; only this map is written into the result Bundle.
    */
   public final Map<String, Object> regular;
   public final SavedStateRegistry.SavedStateProvider savedStateProvider = new SavedStateRegistry.SavedStateProvider() {
      @Override
      public Bundle saveState() {
         for (Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry
               : new HashMap<>(SavedStateHolder.this.savedStateProviders).entrySet()) {
            Bundle savedState = entry.getValue().saveState();
            String key = entry.getKey();
            // Only values of a type a Bundle can hold may be saved.
            if (savedState != null) {
               // A null state skips the check; otherwise the scan stops at the first match, or
               // throws naming the value's class if no type matches.
               int index = 0;
               while (true) {
                  if (index >= supportedTypes.length) {
                     StringBuilder sb = TextBuilder.newBuilder("Can't put value with type ");
                     sb.append(savedState.getClass());
                     sb.append(" into saved state");
                     throw new IllegalArgumentException(sb.toString());
                  }
                  if (supportedTypes[index].isInstance(savedState)) {
                     break;
                  }
                  index++;
               }
            }
            // A key with a live entry is updated there instead, so regular keeps whatever it
            // already held for that key.
            LiveData2 live = (LiveData2)SavedStateHolder.this.liveDatas.get(key);
            if (live != null) {
               live.setValue(savedState);
            } else {
               SavedStateHolder.this.regular.put(key, savedState);
            }
         }

         Set<String> keySet = SavedStateHolder.this.regular.keySet();
         ArrayList keys = new ArrayList<>(keySet.size());
         ArrayList values = new ArrayList<>(keys.size());

         // Both lists are filled in the same loop, so index i in keys matches index i in values.
         for (String key : keySet) {
            keys.add(key);
            values.add(SavedStateHolder.this.regular.get(key));
         }

         Bundle res = new Bundle();
         res.putParcelableArrayList("keys", keys);
         res.putParcelableArrayList("values", values);
         return res;
      }
   };

   public SavedStateHolder(Map<String, Object> initialState) {
      // Copies initialState, so later changes to the caller's map are not seen here.
      this.regular = new HashMap<>(initialState);
   }

   public SavedStateHolder() {
      this.regular = new HashMap<>();
   }
}

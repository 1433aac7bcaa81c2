/*
 * Builds a new Bundle on each call, fills it from the owner's saved-state registry and returns it.
 */
package unnamed;

import android.os.Bundle;

public class SavedStateSaver implements androidx.savedstate.a.b {
    public final SavedStateOwner owner;

    public SavedStateSaver(SavedStateOwner owner) {
        this.owner = owner;
    }

    @Override
    public Bundle a() {
        Bundle outState = new Bundle();
        owner.getSavedStateRegistry().performSave(outState);
        return outState;
    }
}

package unnamed;

/**
 * Clears the owner's reference in the background.
 */
public final class ClearReferenceTask extends BackgroundTaskBase {

    public ClearReferenceTask(ReferenceOwner reference) {
        super(reference);
    }

    @Override
    public final Object doInBackground(Object[] p1) {
        owner.reference = null;
        return null;
    }
}

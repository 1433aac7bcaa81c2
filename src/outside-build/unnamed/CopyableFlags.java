package unnamed;

/**
 * A set of flags that can be copied to one another.
 */
public final class CopyableFlags implements Cloneable {

    public boolean enabled;

    public boolean pending;


    /**
     * Create a copy of the flags. There should be no problem with fields sharing since all
     * fields are booleans, so the copy will be deep.
     *
     * @return the copy
     */
    public final CopyableFlags copy() {
        try {
            return (CopyableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}

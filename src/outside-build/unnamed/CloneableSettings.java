/*
 * Holds a flag and a count; copy and clone both return a field-by-field Object.clone copy, copy
 * already cast to CloneableSettings.
 */
package unnamed;

public final class CloneableSettings implements Cloneable {
    public boolean flagEnabled;
    public int count;

    public final CloneableSettings copy() {
        try {
            return (CloneableSettings) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached, since the class implements Cloneable.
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

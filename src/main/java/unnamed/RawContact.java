/*
 * An immutable value object whose constructor stores every argument as given, including nulls and
 * unnormalized numbers, with no checks.
 */
package unnamed;

/** A number known without a saved contact (type 0: a plain number), with the name and phonetic name to show for it. */
public final class RawContact {
    public final int id;
    public final int type;
    public final String number;
    public final String name;
    public final String phonetic;

    public RawContact(int id, int type, String number, String name, String phonetic) {
        this.id = id;
        this.type = type;
        this.number = number;
        this.name = name;
        this.phonetic = phonetic;
    }
}

/*
 * Walks one of two source types by index, and kind decides what each step yields. For kind 0 or 1
 * the source is a StringValue and the limit is its string length; otherwise the source is the list
 * from the first constructor and the limit comes from its o(). next moves the index forward by one
 * after reading it, and hasNext only compares and never changes state.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over a source chosen by kind: 0 yields the indices of a string value,
 * 1 yields its characters, any other kind yields the elements of a measurement list.
 */
public final class SequenceIterator implements Iterator {
    public int index;
    public final Object source;
    public final int kind;

    public SequenceIterator(com.google.android.gms.internal.measurement.a list) {
        this.kind = 2;
        this.index = 0;
        this.source = list;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share the same bound, so they yield the same number of items.
                if (this.index >= ((StringValue) this.source).value.length()) {
                    return false;
                }
                return true;
            case 1:
                if (this.index >= ((StringValue) this.source).value.length()) {
                    return false;
                }
                return true;
            default:
                if (this.index >= ((com.google.android.gms.internal.measurement.a) this.source).o()) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final Object next() {
        StringBuilder stringBuilder;
        switch (this.kind) {
            case 0:
                if (this.index >= ((StringValue) this.source).value.length()) {
                    throw new NoSuchElementException();
                }
                stringBuilder = new StringBuilder();
                int position = this.index;
                this.index = position + 1;
                // Yields the position as decimal text: for the value "ab" this gives "0" and then
                // "1".
                stringBuilder.append(position);
                return new StringValue(stringBuilder.toString());
            case 1:
                if (this.index >= ((StringValue) this.source).value.length()) {
                    throw new NoSuchElementException();
                }
                stringBuilder = new StringBuilder();
                String value = ((StringValue) this.source).value;
                int charIndex = this.index;
                this.index = charIndex + 1;
                // Yields each character as its own one-character StringValue: for "ab" this gives
                // "a" and then "b".
                stringBuilder.append(value.charAt(charIndex));
                return new StringValue(stringBuilder.toString());
            default:
                if (this.index >= ((com.google.android.gms.internal.measurement.a) this.source).o()) {
                    // Only this branch puts the failing index into the exception message.
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("Out of bounds index: ");
                    stringBuilder2.append(this.index);
                    throw new NoSuchElementException(stringBuilder2.toString());
                }
                com.google.android.gms.internal.measurement.a list = (com.google.android.gms.internal.measurement.a) this.source;
                int listIndex = this.index;
                this.index = listIndex + 1;
                return list.p(listIndex);
        }
    }

    public SequenceIterator(StringValue stringValue, int kind) {
        // kind is stored as given, so any value other than 0 or 1 sends hasNext and next into the
        // list branch, where casting the StringValue would fail.
        this.kind = kind;
        switch (kind) {
            case 1:
                this.index = 0;
                this.source = stringValue;
                return;
            default:
                this.index = 0;
                this.source = stringValue;
                return;
        }
    }
}

/*
 * Tells RecyclerView's DiffUtil which contact rows are the same item and whether a row must
 * redraw. CALLBACK is one shared instance, which works because the class holds no state.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Diff of contact rows: the same raw contact id is the same row; equal name, numbers and photo the same content. */
public final class ContactDiff extends DiffUtil.ItemCallback<Contact> {
    public static final ContactDiff CALLBACK = new ContactDiff();

    @Override
    public boolean areItemsTheSame(Contact oldItem, Contact newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(Contact oldItem, Contact newItem) {
        // starred is compared too, so starring a contact redraws its row.
        return oldItem.getNameToDisplay().equals(newItem.getNameToDisplay())
                && oldItem.phoneNumbers.equals(newItem.phoneNumbers)
                && oldItem.photoUri.equals(newItem.photoUri)
                && oldItem.starred == newItem.starred;
    }
}

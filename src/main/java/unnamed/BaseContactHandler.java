/*
 * Adapts a list of contacts to rows, with sections by initial letter for StickyHeaderDecoration.
 * Subclasses supply the query to highlight and the action for a tap. A ListAdapter diffs each
 * submitted list with ContactDiff.CALLBACK, and every bind reads getQuery again, so the
 * highlighting follows the current search.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanlador.call.dialer.R;

/**
 * A list of contacts (row R.layout.item_contact: photo, name, first number) with the page's
 * query highlighted in name and number; a tap hands the contact to onContactClick.
 */
public abstract class BaseContactHandler extends ListAdapter<Contact, BaseContactHandler.ContactHolder>
        implements StickyHeaderDecoration.SectionCallback {
    public final Context context;
    /**
     * Resolved once in the constructor and reused for every highlighted match.
     */
    public final int highlightColor;

    public BaseContactHandler(Context context) {
        super(ContactDiff.CALLBACK);
        this.context = context;
        this.highlightColor = context.getColor(R.color.design_default_color_primary);
    }

    public abstract void onContactClick(Contact contact);

    public abstract String getQuery();

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        Contact contact = getItem(position);
        // A null query is treated as empty, so highlightMatch always receives a string.
        String query = getQuery() == null ? "" : getQuery();
        String name = contact.getNameToDisplay();
        holder.name.setText(HighlightKt.highlightMatch(name, query, highlightColor));
        // Only the first number is shown. A contact without numbers gets an empty string, and the
        // line below hides that row.
        String number = contact.phoneNumbers.isEmpty() ? "" : contact.phoneNumbers.get(0).value;
        holder.number.setText(HighlightKt.highlightMatch(number, query, highlightColor));
        holder.number.setVisibility(number.isEmpty() ? View.GONE : View.VISIBLE);
        // A letter avatar built from the display name serves as both the fallback image and
        // Glide's placeholder while the photo loads.
        BitmapDrawable placeholder = new BitmapDrawable(context.getResources(), new LetterAvatarGenerator(context).createBitmap(name));
        // An empty photoUri skips Glide altogether and shows the letter avatar.
        if (contact.photoUri.isEmpty()) {
            holder.photo.setImageDrawable(placeholder);
        } else {
            // Glide shows the placeholder until the photo loads and crops the photo to a circle.
            Glide.with(context).load(contact.photoUri).apply(new RequestOptions().placeholder(placeholder).circleCrop()).into(holder.photo);
        }
        // A new listener is set on every bind, so a recycled row always opens the contact it
        // currently shows.
        holder.itemView.setOnClickListener(new DialerClickListener(this, contact));
    }

    public static final class ContactHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView name;
        public final TextView number;

        public ContactHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.contact_tmb);
            name = view.findViewById(R.id.contact_name);
            number = view.findViewById(R.id.contact_number);
        }
    }

    /** Sections by the first letter of the name (the recents page's contact list draws them). */
    @Override
    public boolean isSectionHeader(int position) {
        // A row starts a section if it is the first row or its letter differs from the row above.
        // For names "Anna", "Amir", "Bob", the headers fall on positions 0 and 2.
        return position == 0 || !getSectionName(position).toString().equals(getSectionName(position - 1).toString());
    }

    @Override
    public CharSequence getSectionName(int position) {
        String name = getItem(position).getNameToDisplay();
        // An empty name gets the empty section. Otherwise the first character is upper-cased in
        // the default locale, so "bob" goes under "B".
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(java.util.Locale.getDefault());
    }
}

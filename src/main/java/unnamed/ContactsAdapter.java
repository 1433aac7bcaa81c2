/*
 * Adapts a list of Contact rows for a RecyclerView in which each row has a switch showing whether
 * the contact belongs to the group given by groupId. submitContacts adds every contact already in
 * that group to starredIds and addedIds, moves those contacts to the front and submits the result.
 * onBindViewHolder reads starredIds for each switch and the subclass's getFilterQuery for name
 * highlighting. The same starredIds drive sectioning: while markFavorites is on, marked rows get
 * the "*" label, and other rows are grouped under "#" or their first letter. isSectionHeader and
 * getSectionName report these sections through StickyHeaderDecoration.SectionCallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.HolderSelectContactBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ContactsAdapter extends ListAdapter<Contact, RecyclerView.ViewHolder> implements StickyHeaderDecoration.SectionCallback {
    /**
     * When true, marked contacts get the "*" label and their own section; the constructor sets it
     * to true.
     */
    public boolean markFavorites;
    /**
     * Group whose members are marked on submission; List.contains compares it against each
     * ContactGroup id, so equals decides membership.
     */
    public final Long groupId;
    /**
     * Ids shown with the switch on, and placed in the "*" section while markFavorites is true;
     * submitContacts adds ids here and never removes any.
     */
    public final HashSet<Integer> starredIds;
    /**
     * Ids found already in the group when submitContacts ran, filled alongside starredIds.
     */
    public final HashSet<Integer> addedIds;
    /**
     * Read once from show_contact_thumbnails (default true); when false, onBindViewHolder does not
     * touch the thumbnail view.
     */
    public boolean showThumbnails;
    /**
     * Colour passed to both highlight helpers for the matched query text.
     */
    public final int highlightColor;
    public AppPreferences settings;
    /** Whether ContactsUpdateTask sorts the list by name before handing it over. */
    public boolean sortEnabled = true;

    public ContactsAdapter(Context context, Long groupId) {
        super(ContactDiff.CALLBACK);
        this.groupId = groupId;
        // Preferences are read once here, so a later change to the thumbnail setting is not seen
        // unless showThumbnails is reassigned.
        AppPreferences preferences = PreferencesHelper.getConfig(context);
        this.settings = preferences;
        this.showThumbnails = this.settings.prefs.getBoolean("show_contact_thumbnails", true);
        this.settings.prefs.getBoolean("show_phone_numbers", false);
        this.starredIds = new HashSet<>();
        this.markFavorites = true;
        this.addedIds = new HashSet<>();
        this.highlightColor = context.getColor(R.color.design_default_color_primary);
    }

    /**
     * Static form of isStarred, used by the sort comparator in submitContacts.
     */
    public static final boolean isContactStarred(ContactsAdapter adapter, int id) {
        return adapter.starredIds.contains(Integer.valueOf(id));
    }

    /**
     * Current search text; an empty string turns highlighting off. One bind calls it once for an
     * empty query and three times otherwise, so its value should not change during a bind.
     */
    public abstract String getFilterQuery();

    /**
     * A row starts a section when it is the first row, when it enters or leaves the "*" block,
     * when its first letter switches between digit and non-digit, or when its label differs from
     * the previous row. An empty name counts as digits-only, because isDigitsOnly("") is true.
     */
    @Override
    public boolean isSectionHeader(int position) {
        if (position < 0) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        // isFavoriteSection needs a valid index, and position - 1 is one here because position is
        // at least 1.
        if (isFavoriteSection(position)) {
            return true ^ isFavoriteSection(position - 1);
        } else if (TextUtils.isDigitsOnly(getSectionLetter(position))) {
            // Consecutive digit rows share one "#" header; only the first digit row after a letter
            // row or a marked row opens it.
            if (!isNumericSection(position - 1) || isFavoriteSection(position - 1)) {
                return true;
            }
            return false;
        } else if (!Intrinsics.areEqual(getSectionLabel(position), getSectionLabel(position - 1))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public CharSequence getSectionName(int position) {
        // The decoration shows the same label that isSectionHeader compares: "*", "#" or an
        // uppercase first letter.
        return getSectionLabel(position);
    }

    /**
     * Holds the hand-built binding for one row; onCreateViewHolder ignores viewType, and ROW_TYPE
     * is 0.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final HolderSelectContactBinding binding;
        public static final int ROW_TYPE = 0;

        public ContactViewHolder(HolderSelectContactBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns no other holder type.
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Contact selectedContact = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(selectedContact, "selectContact");
        Intrinsics.checkNotNullParameter(selectedContact, "contact");
        HolderSelectContactBinding binding = viewHolder.binding;
        ContactsAdapter contactsAdapter = ContactsAdapter.this;
        FrameLayout root = binding.root;
        // A new listener is set on each bind so that it refers to the contact now shown in this
        // reused row.
        root.setOnClickListener(new ClickHandler(contactsAdapter, selectedContact, viewHolder));

        boolean isContactSelected = contactsAdapter.starredIds.contains(selectedContact.id);
        String contactName = selectedContact.getNameToDisplay();
        CharSequence nameTextSpannable;
        // An empty query shows the plain name. When the name contains the query, highlightMatch
        // is used; otherwise highlightNormalized is used.
        if (contactsAdapter.getFilterQuery().length() == 0) {
            nameTextSpannable = contactName;
        } else if (StringsKt.contains(contactName, contactsAdapter.getFilterQuery(), true)) {
            nameTextSpannable = HighlightKt.highlightMatch(contactName, contactsAdapter.getFilterQuery(), contactsAdapter.highlightColor);
        } else {
            nameTextSpannable = HighlightKt.highlightNormalized(contactName, contactsAdapter.getFilterQuery(), contactsAdapter.highlightColor);
        }

        SwitchMaterial checkbox = binding.contactCheckbox;
        checkbox.setChecked(isContactSelected);
        TextView textView = binding.contactName;
        textView.setText(nameTextSpannable);

        ImageView thumb = binding.contactTmb;
        if (contactsAdapter.showThumbnails) {
            Resources resources = thumb.getResources();
            Context context = thumb.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A letter avatar is built on every bind. It serves as Glide's placeholder, or as the
            // final image when the contact has no photo.
            Bitmap bitmap = new LetterAvatarGenerator(context).createBitmap(contactName);
            BitmapDrawable placeholder = new BitmapDrawable(resources, bitmap);
            // A photo exists when photoUri is non-empty or photo is set; photoUri must not be
            // null, because length() is called on it.
            if (!(selectedContact.photoUri.length() == 0) || selectedContact.photo != null) {
                // The signature becomes part of Glide's cache key, so a contact whose key changes
                // is loaded again rather than served a stale cached thumbnail. RESOURCE caches the
                // decoded, transformed image on disk.
                RequestOptions options = new RequestOptions().signature(new ObjectKey(selectedContact.getSignatureKey())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholder).centerCrop();
                // photoUri wins when both are present; for example, photoUri "" with photo set
                // loads photo.
                Object model = (selectedContact.photoUri.length() == 0) ? selectedContact.photo : selectedContact.photoUri;
                Glide.with(thumb.getContext()).load(model).apply(options).into(thumb);
            } else {
                thumb.setImageDrawable(placeholder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_select_contact, parent, false);
        // missingId always names the view being looked up, so a null lookup reports that view's
        // resource name, for example contact_name when only that view is absent from the layout.
        int missingId = R.id.contact_checkbox;
        SwitchMaterial contactCheckbox = (SwitchMaterial) ViewFinder.findChildViewById(view, R.id.contact_checkbox);
        if (contactCheckbox != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            missingId = R.id.contact_holder;
            RelativeLayout contactHolder = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.contact_holder);
            if (contactHolder != null) {
                missingId = R.id.contact_name;
                TextView contactName = (TextView) ViewFinder.findChildViewById(view, R.id.contact_name);
                if (contactName != null) {
                    missingId = R.id.contact_number;
                    TextView contactNumber = (TextView) ViewFinder.findChildViewById(view, R.id.contact_number);
                    if (contactNumber != null) {
                        missingId = R.id.contact_tmb;
                        ImageView contactTmb = (ImageView) ViewFinder.findChildViewById(view, R.id.contact_tmb);
                        if (contactTmb != null) {
                            // The root FrameLayout fills two slots of the binding.
                            return new ContactViewHolder(new HolderSelectContactBinding(frameLayout, contactCheckbox, frameLayout, contactHolder, contactName, contactNumber, contactTmb));
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only a null check; no Glide request or listener is cleared when a row is recycled.
        Intrinsics.checkNotNullParameter((ContactViewHolder) holder, "holder");
    }

    /**
     * Uppercases the first character of the display name with Locale.ROOT, so "bob" gives "B"; a
     * negative position or an empty name gives "".
     */
    public final String getSectionLetter(int position) {
        String str = "";
        if (position >= 0) {
            Character firstChar = StringsKt.firstOrNull(getCurrentList().get(position).getNameToDisplay());
            if (!(firstChar == null || (str = firstChar.toString()) == null)) {
                str = str.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
        }
        return str;
    }

    /**
     * Order of precedence is a marked contact ("*"), then a digit-only letter ("#"), then the
     * letter itself: an unmarked "42nd Street" gives "#" and "zoe" gives "Z". A negative position
     * returns "" without reading the list.
     */
    public String getSectionLabel(int position) {
        String str = "";
        if (position < 0) {
            return str;
        }
        Contact contact = getCurrentList().get(position);
        if (this.markFavorites && isStarred(contact.id)) {
            return "*";
        }
        if (TextUtils.isDigitsOnly(getSectionLetter(position))) {
            return "#";
        }
        return getSectionLetter(position);
    }

    public final boolean isNumericSection(int position) {
        return TextUtils.isDigitsOnly(getSectionLetter(position));
    }

    /**
     * position must be a valid index, because the list is read before the position >= 0 test.
     */
    public final boolean isFavoriteSection(int position) {
        Contact contact = getCurrentList().get(position);
        return position >= 0 && this.markFavorites && isStarred(contact.id);
    }

    public final boolean isStarred(int id) {
        return this.starredIds.contains(Integer.valueOf(id));
    }

    public final void submitContacts(List<Contact> list) {
        List<Contact> sorted = null;
        if (list != null) {
            int index = 0;
            for (Object item : list) {
                int next = index + 1;
                // index goes negative only after int overflow, which the Kotlin helper reports as
                // an error.
                if (index >= 0) {
                    Contact contact = (Contact) item;

                    Iterable<ContactGroup> groups = contact.groups;
                    // Collects the contact's group ids so that membership in groupId can be
                    // tested.
                    ArrayList groupList = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
                    for (ContactGroup group : groups) {
                        groupList.add(group.id);
                    }

                    if (groupList.contains(this.groupId)) {
                        this.starredIds.add(contact.id);
                        this.addedIds.add(contact.id);
                    }
                    index = next;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
        if (list != null) {
            // contacts that are already in the group come first
            sorted = CollectionsKt.sortedWith(list, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    Boolean firstNotInGroup = !ContactsAdapter.isContactStarred(ContactsAdapter.this, ((Contact) first).id);
                    return ComparisonsKt.compareValues(firstNotInGroup, !ContactsAdapter.isContactStarred(ContactsAdapter.this, ((Contact) second).id));
                }
            });
        }
        // A null list submits null, which ListAdapter treats as an empty list.
        submitList(sorted);
    }
}

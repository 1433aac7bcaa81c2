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

/**
 * Adapter for choosing contacts for the group groupId. Contacts already in that group start
 * checked and sort first.
 */
public abstract class ContactsAdapter extends ListAdapter<Contact, RecyclerView.ViewHolder> implements StickyHeaderDecoration.SectionCallback {
    public boolean markFavorites;
    public final Long groupId;
    /**
     * Ids of contacts whose groups include groupId. They drive the checked state, the sort order
     * and the "*" section.
     */
    public final HashSet<Integer> starredIds;
    public final HashSet<Integer> addedIds;
    public boolean showThumbnails;
    public final int highlightColor;
    public AppPreferences settings;
    /** Whether ContactsUpdateTask sorts the list by name before handing it over. */
    public boolean sortEnabled = true;

    public ContactsAdapter(Context context, Long l) {
        super(ContactDiff.CALLBACK);
        this.groupId = l;
        AppPreferences preferences = PreferencesHelper.getConfig(context);
        this.settings = preferences;
        this.showThumbnails = this.settings.prefs.getBoolean("show_contact_thumbnails", true);
        this.settings.prefs.getBoolean("show_phone_numbers", false);
        this.starredIds = new HashSet<>();
        this.markFavorites = true;
        this.addedIds = new HashSet<>();
        this.highlightColor = context.getColor(R.color.design_default_color_primary);
    }

    public static final boolean isContactStarred(ContactsAdapter contactsAdapter, int i) {
        return contactsAdapter.starredIds.contains(Integer.valueOf(i));
    }

    public abstract String getFilterQuery();

    /**
     * A row starts a section when it is the first row, when it enters or leaves the "*" block,
     * when its first letter switches between digit and non-digit, or when its label differs from
     * the previous row. An empty name counts as digits-only, because isDigitsOnly("") is true.
     */
    @Override
    public boolean isSectionHeader(int i) {
        if (i < 0) {
            return false;
        }
        if (i == 0) {
            return true;
        }
        if (isFavoriteSection(i)) {
            return true ^ isFavoriteSection(i - 1);
        } else if (TextUtils.isDigitsOnly(getSectionLetter(i))) {
            if (!isNumericSection(i - 1) || isFavoriteSection(i - 1)) {
                return true;
            }
            return false;
        } else if (!Intrinsics.areEqual(getSectionLabel(i), getSectionLabel(i - 1))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public CharSequence getSectionName(int i) {
        return getSectionLabel(i);
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final HolderSelectContactBinding binding;
        public static final int ROW_TYPE = 0;

        public ContactViewHolder(HolderSelectContactBinding alarmSoundBinding) {
            super((FrameLayout) alarmSoundBinding.root);
            this.binding = alarmSoundBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        ContactViewHolder viewHolder = (ContactViewHolder) b0Var;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Contact selectedContact = (Contact) getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(selectedContact, "selectContact");
        Intrinsics.checkNotNullParameter(selectedContact, "contact");
        HolderSelectContactBinding alarmSoundBinding = viewHolder.binding;
        ContactsAdapter contactsAdapter = ContactsAdapter.this;
        FrameLayout constraintLayout = (FrameLayout) alarmSoundBinding.root;
        constraintLayout.setOnClickListener(new ClickHandler(contactsAdapter, selectedContact, viewHolder));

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

        SwitchMaterial startedCheckBox = (SwitchMaterial) alarmSoundBinding.contactCheckbox;
        startedCheckBox.setChecked(isContactSelected);
        TextView textView = (TextView) alarmSoundBinding.contactName;
        textView.setText(nameTextSpannable);

        ImageView thumb = (ImageView) alarmSoundBinding.contactTmb;
        // With thumbnails off, the image view is left untouched.
        if (contactsAdapter.showThumbnails) {
            Resources resources = thumb.getResources();
            Context context = thumb.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Bitmap bitmap = new LetterAvatarGenerator(context).createBitmap(contactName);
            BitmapDrawable placeholder = new BitmapDrawable(resources, bitmap);
            // Glide loads the image only when there is a photo URI or a photo. A non-empty URI
            // takes precedence, and the letter avatar serves as the placeholder.
            if (!(selectedContact.photoUri.length() == 0) || selectedContact.photo != null) {
                RequestOptions options = new RequestOptions().signature(new ObjectKey(selectedContact.getSignatureKey())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholder).centerCrop();
                Object model = (selectedContact.photoUri.length() == 0) ? selectedContact.photo : selectedContact.photoUri;
                Glide.with(thumb.getContext()).load(model).apply(options).into(thumb);
            } else {
                thumb.setImageDrawable(placeholder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Binds the views by hand. missingId holds the id being looked up, so the exception names
        // the first child view that is missing.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_select_contact, viewGroup, false);
        int missingId = R.id.contact_checkbox;
        SwitchMaterial startedCheckBox = (SwitchMaterial) ViewFinder.findChildViewById(inflate, R.id.contact_checkbox);
        if (startedCheckBox != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            missingId = R.id.contact_holder;
            RelativeLayout lastSearchedText = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.contact_holder);
            if (lastSearchedText != null) {
                missingId = R.id.contact_name;
                TextView showDateTimePickerInputLy = (TextView) ViewFinder.findChildViewById(inflate, R.id.contact_name);
                if (showDateTimePickerInputLy != null) {
                    missingId = R.id.contact_number;
                    TextView mInputUseCaseName = (TextView) ViewFinder.findChildViewById(inflate, R.id.contact_number);
                    if (mInputUseCaseName != null) {
                        missingId = R.id.contact_tmb;
                        ImageView clockUseCaseName = (ImageView) ViewFinder.findChildViewById(inflate, R.id.contact_tmb);
                        if (clockUseCaseName != null) {
                            return new ContactViewHolder(new HolderSelectContactBinding(frameLayout, startedCheckBox, frameLayout, lastSearchedText, showDateTimePickerInputLy, mInputUseCaseName, clockUseCaseName));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder b0Var) {
        Intrinsics.checkNotNullParameter((ContactViewHolder) b0Var, "holder");
    }

    public final String getSectionLetter(int i) {
        String str = "";
        // A negative index yields "". Upper-casing with Locale.ROOT keeps the letter the same on
        // every device locale.
        if (i >= 0) {
            Character firstChar = StringsKt.firstOrNull(((Contact) getCurrentList().get(i)).getNameToDisplay());
            if (!(firstChar == null || (str = firstChar.toString()) == null)) {
                str = str.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
        }
        return str;
    }

    public String getSectionLabel(int i) {
        String str = "";
        if (i < 0) {
            return str;
        }
        Contact contact = (Contact) getCurrentList().get(i);
        // A contact in the group gets "*" when markFavorites is set. A digits-only first letter
        // gets "#". Any other contact gets its upper-cased letter.
        if (this.markFavorites && isStarred(contact.id)) {
            return "*";
        }
        if (TextUtils.isDigitsOnly(getSectionLetter(i))) {
            return "#";
        }
        return getSectionLetter(i);
    }

    public final boolean isNumericSection(int i) {
        return TextUtils.isDigitsOnly(getSectionLetter(i));
    }

    /**
     * True only for contacts in starredIds while markFavorites is set.
     */
    public final boolean isFavoriteSection(int i) {
        Contact contact = (Contact) getCurrentList().get(i);
        return i >= 0 && this.markFavorites && isStarred(contact.id);
    }

    public final boolean isStarred(int i) {
        return this.starredIds.contains(Integer.valueOf(i));
    }

    /**
     * Records group members first, then submits the list with members sorted first. A null list
     * submits null.
     */
    public final void submitContacts(List<Contact> list) {
        List<Contact> list2 = null;
        if (list != null) {
            int i = 0;
            for (Object item : list) {
                int next = i + 1;
                // The index is never negative here, because it only counts upward from 0.
                if (i >= 0) {
                    Contact contact = (Contact) item;

                    Iterable<ContactGroup> hours = contact.groups;
                    ArrayList groupList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hours, 10));
                    for (ContactGroup hour : hours) {
                        groupList.add(hour.id);
                    }

                    // This class only adds to these sets and never removes, so ids from earlier
                    // calls stay checked.
                    if (groupList.contains(this.groupId)) {
                        this.starredIds.add(contact.id);
                        this.addedIds.add(contact.id);
                    }
                    i = next;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
        // Sorting must happen after starredIds is filled, because the comparator reads it.
        if (list != null) {
            // contacts that are already in the group come first
            list2 = CollectionsKt.sortedWith(list, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    Boolean firstNotInGroup = !ContactsAdapter.isContactStarred(ContactsAdapter.this, ((Contact) first).id);
                    return ComparisonsKt.compareValues(firstNotInGroup, !ContactsAdapter.isContactStarred(ContactsAdapter.this, ((Contact) second).id));
                }
            });
        }
        submitList(list2);
    }
}

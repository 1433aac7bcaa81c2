/*
 * Inflates the contact editor layout and resolves every text field, list holder, add button,
 * toggle and section wrapper by id in one pass of the constructor. The holders are LinearLayouts
 * and the groups area is a ChipGroup, so rows or chips can be added to them later. Lookups happen
 * only once. Views added under root after construction are therefore not tracked by any field
 * here, only by the holders they were added to.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.activity_edit_contact (EditContactActivity). */
public final class ContactBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final ShapeableImageView contactPhoto;
    public final ImageView favoriteView;
    public final ImageView contactNameExpand;
    /**
     * Typed as View, not as a layout class. Callers can change visibility or layout params but
     * need a cast for anything more specific.
     */
    public final View contactPrefixLayout;
    /**
     * Nine edit fields share one declaration. Java still requires each final field to be assigned
     * exactly once, which the constructor does line by line.
     */
    public final TextInputEditText contactPrefix, contactFirstName, contactMiddleName, contactSurname, contactSuffix,
            contactNickname, contactNotes, contactOrganizationCompany, contactOrganizationJobPosition;
    /**
     * These containers are LinearLayouts, so children added with addView are laid out in the order
     * they are added.
     */
    public final LinearLayout contactNumbersHolder, contactEmailsHolder, contactAddressesHolder, contactImsHolder,
            eventsHolder, contactWebsitesHolder;
    /**
     * contactSave shares this declaration with the add buttons only because all of them are
     * MaterialButtons. It is found by its own id like the rest.
     */
    public final MaterialButton contactNumbersAdd, contactEmailsAdd, contactAddressesAdd, contactImsAdd,
            contactEventsAdd, contactWebsitesAdd, contactGroupsAdd, contactSave;
    /**
     * A ChipGroup rather than a LinearLayout, so its children are expected to be chips laid out by
     * the group.
     */
    public final ChipGroup contactGroupsHolder;
    public final TextView contactRingtone, contactSource;
    public final SwitchMaterial moreFieldsToggle;
    /**
     * Plain View references are enough to show or hide a whole section without knowing its layout
     * class. Each wrapper is found independently of the fields inside it.
     */
    public final View addressWrapper, imsWrapper, eventsWrapper, notesWrapper, ringtoneWrapper, organizationWrapper,
            websiteWrapper, groupWrapper;

    /**
     * Every assignment relies on findViewById's generic return type. A view of the wrong class
     * throws ClassCastException at its line, stopping construction, while a missing id leaves its
     * field null and fails only when that field is first used.
     */
    private ContactBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        contactPhoto = root.findViewById(R.id.contactPhoto);
        favoriteView = root.findViewById(R.id.favoriteView);
        contactNameExpand = root.findViewById(R.id.contactNameExpand);
        contactPrefixLayout = root.findViewById(R.id.contactPrefixLayout);
        contactPrefix = root.findViewById(R.id.contactPrefix);
        contactFirstName = root.findViewById(R.id.contactFirstName);
        contactMiddleName = root.findViewById(R.id.contactMiddleName);
        contactSurname = root.findViewById(R.id.contactSurname);
        contactSuffix = root.findViewById(R.id.contactSuffix);
        contactNickname = root.findViewById(R.id.contactNickname);
        contactNotes = root.findViewById(R.id.contactNotes);
        contactOrganizationCompany = root.findViewById(R.id.contactOrganizationCompany);
        contactOrganizationJobPosition = root.findViewById(R.id.contactOrganizationJobPosition);
        contactNumbersHolder = root.findViewById(R.id.contactNumbersHolder);
        contactEmailsHolder = root.findViewById(R.id.contactEmailsHolder);
        contactAddressesHolder = root.findViewById(R.id.contactAddressesHolder);
        contactImsHolder = root.findViewById(R.id.contactImsHolder);
        eventsHolder = root.findViewById(R.id.eventsHolder);
        contactWebsitesHolder = root.findViewById(R.id.contactWebsitesHolder);
        contactNumbersAdd = root.findViewById(R.id.contactNumbersAdd);
        contactEmailsAdd = root.findViewById(R.id.contactEmailsAdd);
        contactAddressesAdd = root.findViewById(R.id.contactAddressesAdd);
        contactImsAdd = root.findViewById(R.id.contactImsAdd);
        contactEventsAdd = root.findViewById(R.id.contactEventsAdd);
        contactWebsitesAdd = root.findViewById(R.id.contactWebsitesAdd);
        contactGroupsAdd = root.findViewById(R.id.contactGroupsAdd);
        contactSave = root.findViewById(R.id.contactSave);
        contactGroupsHolder = root.findViewById(R.id.contactGroupsHolder);
        contactRingtone = root.findViewById(R.id.contactRingtone);
        contactSource = root.findViewById(R.id.contactSource);
        moreFieldsToggle = root.findViewById(R.id.moreFieldsToggle);
        addressWrapper = root.findViewById(R.id.addressWrapper);
        imsWrapper = root.findViewById(R.id.imsWrapper);
        eventsWrapper = root.findViewById(R.id.eventsWrapper);
        notesWrapper = root.findViewById(R.id.notesWrapper);
        ringtoneWrapper = root.findViewById(R.id.ringtoneWrapper);
        organizationWrapper = root.findViewById(R.id.organizationWrapper);
        websiteWrapper = root.findViewById(R.id.websiteWrapper);
        groupWrapper = root.findViewById(R.id.groupWrapper);
    }

    /**
     * Inflated with a null parent and not attached. The caller must place getRoot into a window
     * before the views appear.
     */
    public static ContactBinding inflate(LayoutInflater inflater) {
        return new ContactBinding(inflater.inflate(R.layout.activity_edit_contact, null, false));
    }

    public View getRoot() {
        return root;
    }
}

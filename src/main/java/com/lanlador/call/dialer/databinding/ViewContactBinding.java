/*
 * Inflates the contact-details layout and finds its views by id in one pass. These are the
 * toolbar, photo, name, favourite and edit controls, the five section holders and the ringtone
 * text.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.activity_view_contact (ViewContactActivity). */
public final class ViewContactBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final ImageView contactPhoto;
    public final TextView contactName;
    public final ImageView contactFavorite;
    public final MaterialButton contactEdit;
    /**
     * One container per section; as LinearLayouts they stack whatever child rows they are given.
     */
    public final LinearLayout contactNumbersHolder, contactEmailsHolder, contactAddressesHolder, contactWebsitesHolder,
            contactSocialHolder;
    public final TextView contactRingtone;

    private ViewContactBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        contactPhoto = root.findViewById(R.id.contactPhoto);
        contactName = root.findViewById(R.id.contactName);
        contactFavorite = root.findViewById(R.id.contactFavorite);
        contactEdit = root.findViewById(R.id.contactEdit);
        contactNumbersHolder = root.findViewById(R.id.contactNumbersHolder);
        contactEmailsHolder = root.findViewById(R.id.contactEmailsHolder);
        contactAddressesHolder = root.findViewById(R.id.contactAddressesHolder);
        contactWebsitesHolder = root.findViewById(R.id.contactWebsitesHolder);
        contactSocialHolder = root.findViewById(R.id.contactSocialHolder);
        contactRingtone = root.findViewById(R.id.contactRingtone);
    }

    /**
     * Inflates with a null parent and attach false, so the root is not added anywhere and the
     * caller must set it as content itself. With no parent to generate layout parameters, the
     * root's own layout_width and layout_height attributes are dropped.
     */
    public static ViewContactBinding inflate(LayoutInflater inflater) {
        return new ViewContactBinding(inflater.inflate(R.layout.activity_view_contact, null, false));
    }

    public View getRoot() {
        return root;
    }
}

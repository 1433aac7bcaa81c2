/*
 * Handles clicks on favorite contacts: a click opens the fragment's contact picker for that
 * contact, either at once or after a confirmation dialog, depending on the stored
 * call-confirmation setting. The search query it reports is read from the fragment on every call,
 * so it always reflects the current searchText.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;

import unnamed.BaseContactHandler;
import unnamed.Contact;
import unnamed.DialerBaseActivity;
import unnamed.DialogPresenter;
import unnamed.PreferencesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteClickHandler extends BaseContactHandler {
    public final FavoriteFragment fragment;

    public FavoriteClickHandler(FavoriteFragment favoriteFragment, Context context) {
        super(context);
        this.fragment = favoriteFragment;
    }

    @Override
    public void onContactClick(Contact contact) {
        // When getBaseActivity returns null the click does nothing: no dialog and no picker.
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        if (activity != null) {
            if (PreferencesHelper.getConfig(activity).isShowCallConfirmation()) {
                // The callback runs the same showContactPicker step as the direct path below,
                // holding the contact from this click until the dialog is confirmed.
                new DialogPresenter(activity, contact.getNameToDisplay(), new CallConfirmedCallback(this.fragment, contact));
            } else {
                FavoriteFragment.showContactPicker(this.fragment, contact);
            }
        }
    }

    @Override
    public String getQuery() {
        return this.fragment.searchText;
    }

    public static final class CallConfirmedCallback extends Lambda implements Function0 {
        public final FavoriteFragment fragment;
        public final Contact contact;

        public CallConfirmedCallback(FavoriteFragment fragment, Contact contact) {
            super(0);
            this.fragment = fragment;
            this.contact = contact;
        }

        @Override
        public Object invoke() {
            FavoriteFragment.showContactPicker(fragment, contact);
            return Unit.INSTANCE;
        }
    }
}

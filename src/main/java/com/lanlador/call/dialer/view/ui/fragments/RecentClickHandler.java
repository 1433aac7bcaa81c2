package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;

import unnamed.BaseContactHandler;
import unnamed.Contact;
import unnamed.ContactActionsKt;

/**
 * Handler for the recent list. A click opens the contact, and the query is the fragment's current
 * searchText.
 */
public final class RecentClickHandler extends BaseContactHandler {
    public final RecentFragment fragment;

    public RecentClickHandler(RecentFragment recentFragment, Context context) {
        super(context);
        this.fragment = recentFragment;
    }

    @Override
    public String getQuery() {
        return this.fragment.searchText;
    }

    @Override
    public void onContactClick(Contact contact) {
        ContactActionsKt.openContactDetails(this.fragment.requireActivity(), contact.id, false);
    }

}

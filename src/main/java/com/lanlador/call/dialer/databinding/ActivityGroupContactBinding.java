/*
 * Inflates the group list screen and looks up its toolbar, list, placeholder views and add button
 * by id, once, in the constructor. The fields never change afterwards. The root comes back
 * detached from any parent, so the caller must attach getRoot itself.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.activity_group_contact (GroupContactActivity). */
public final class ActivityGroupContactBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final RecyclerView groupList;
    public final MaterialTextView groupPlaceholder;
    public final MaterialButton contactAccess;
    public final LinearLayoutCompat llPlaceHolders;
    public final FloatingActionButton groupAdd;

    /**
     * findViewById is generic, so a view whose class does not match its field type fails here with
     * ClassCastException. A missing id simply leaves that field null.
     */
    private ActivityGroupContactBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        groupList = root.findViewById(R.id.groupList);
        groupPlaceholder = root.findViewById(R.id.groupPlaceholder);
        contactAccess = root.findViewById(R.id.contactAccess);
        llPlaceHolders = root.findViewById(R.id.llPlaceHolders);
        groupAdd = root.findViewById(R.id.groupAdd);
    }

    public static ActivityGroupContactBinding inflate(LayoutInflater inflater) {
        return new ActivityGroupContactBinding(inflater.inflate(R.layout.activity_group_contact, null, false));
    }

    public View getRoot() {
        return root;
    }
}

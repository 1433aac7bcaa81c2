/*
 * Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (chip-navigation-bar, not served on
 * Maven Central). A plain row of chips built from the menu in cnb_menuResource; only the members
 * the app calls.
 */
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.lanlador.call.dialer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChipNavigationBar extends LinearLayout {
    private int selectedItemId = -1;
    private Function1<Integer, Unit> listener;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar);
        PopupMenu popup = new PopupMenu(context, this);
        popup.getMenuInflater().inflate(a.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0), popup.getMenu());
        a.recycle();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Each chip shows only its menu title as plain text; the real bar draws the item icons
            // and expands the selected chip to show its title.
            TextView chip = new TextView(getContext());
            chip.setId(item.getItemId());
            chip.setText(item.getTitle());
            chip.setGravity(Gravity.CENTER);
            chip.setOnClickListener(v -> setItemSelected(v.getId(), true, true));
            addView(chip, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setItemSelected(int id, boolean isSelected, boolean dispatchAction) {
        if (isSelected) selectedItemId = id;
        else if (selectedItemId == id) selectedItemId = -1;
        for (int i = 0; i < getChildCount(); i++) {
            TextView chip = (TextView) getChildAt(i);
            boolean on = chip.getId() == selectedItemId;
            chip.setSelected(on);
            chip.setTypeface(null, on ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            chip.setBackgroundColor(on ? 0x331E88E5 : Color.TRANSPARENT);
        }
        if (isSelected && dispatchAction && listener != null) listener.invoke(id);
    }

    public void setOnItemSelectedListener(Function1<Integer, Unit> listener) {
        this.listener = listener;
    }
}

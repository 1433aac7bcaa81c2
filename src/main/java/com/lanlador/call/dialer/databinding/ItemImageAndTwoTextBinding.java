/*
 * Wraps a view that already holds the image-and-two-text layout. It finds the container, the icon
 * and the two text views by id once, when bind is called.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlador.call.dialer.R;

/**
 * Views of item_image_and_two_text, inflated into an ItemImageAndTwoText.
 */
public final class ItemImageAndTwoTextBinding {
    public final View rootView;
    public final LinearLayout container;
    public final ImageView icon;
    public final AppCompatTextView bigText;
    public final AppCompatTextView smallText;

    private ItemImageAndTwoTextBinding(View rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.icon = rootView.findViewById(R.id.icon);
        this.bigText = rootView.findViewById(R.id.bigText);
        this.smallText = rootView.findViewById(R.id.smallText);
    }

    /**
     * Does no inflation and no type check. Ids not found under rootView leave their fields null,
     * which only shows when such a field is used.
     */
    public static ItemImageAndTwoTextBinding bind(View rootView) {
        return new ItemImageAndTwoTextBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }
}

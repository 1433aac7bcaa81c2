/*
 * Adds no behaviour of its own to AppCompatButton beyond the inflation constructor; its look comes
 * from the layout and background.
 */
package com.lanlador.call.dialer.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A call-screen button whose activated state (mute on, held, speaker on) shows in its background. */
public class IconButton extends AppCompatButton {

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

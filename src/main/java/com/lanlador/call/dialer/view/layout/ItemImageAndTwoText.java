/*
 * Builds a clickable item view from an inflated layout holding an icon, a large text and a small
 * text. The constructor reads styled XML attributes, inflates the layout into itself, then copies
 * each value that was given into the child views through a lazily created view binding. Choosing a
 * background also switches both texts to the opposite text color. Setter methods later replace the
 * icon or texts directly on the child views, and a click handler is attached to the container,
 * with a separate listener function held in a public field.
 */
package com.lanlador.call.dialer.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.ItemImageAndTwoTextBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BindingInitializer;
import unnamed.ClickHandler2;
import unnamed.ItemStyleables;

/**
 * 可设置图片，大文字，小文字
 *
 */
public final class ItemImageAndTwoText extends ConstraintLayout {

    /**
     * Created on first use through getBinding; every accessor after that reads the same binding
     * instance.
     */
    public final Lazy bindingLazy =
            LazyKt.lazy(new BindingInitializer(this));
    /**
     * These fields hold the values read from XML, where a resource id of -1 means the attribute
     * was not given.
     */
    public Integer iconResId;
    public String bigText;
    public String smallText;
    public Integer backgroundResId;

    public static final int DEFAULT_VALUE = 0;
    @Nullable
    public Function1<? super View, Unit> onItemClickListener;

    public ItemImageAndTwoText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // Attribute indices used below are 0 background, 1 big text, 2 icon and 3 small text; the
        // array is recycled straight after reading, so nothing later may read it.
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, ItemStyleables.ATTRIBUTES, DEFAULT_VALUE, DEFAULT_VALUE);
        this.iconResId = attributes.getResourceId(2, -1);
        this.bigText = attributes.getString(1);
        this.smallText = attributes.getString(3);
        this.backgroundResId = attributes.getResourceId(0, -1);
        attributes.recycle();

        // Inflating before the first getBinding call means the lazily created binding is made once
        // the child views are in place.
        inflate(context, R.layout.item_image_and_two_text, this);
        ItemImageAndTwoTextBinding binding = getBinding();

        if (iconResId != null && iconResId != -1) {
            binding.icon.setImageResource(iconResId);
        }
        if (bigText != null) {
            binding.bigText.setText(bigText);
        }
        if (smallText != null) {
            binding.smallText.setText(smallText);
        }
        // With a custom background both texts get the opposite color; without one only the small
        // text is recolored to the secondary color, and the big text keeps the color from the
        // layout.
        if (backgroundResId != null && backgroundResId != -1) {
            binding.container.setBackgroundResource(backgroundResId);
            binding.bigText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorNormalOpposite));
            binding.smallText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorNormalOpposite));
        } else {
            binding.smallText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSecond));
        }

        binding.container.setOnClickListener(new ClickHandler2(this));
    }

    private ItemImageAndTwoTextBinding getBinding() {
        return (ItemImageAndTwoTextBinding) bindingLazy.getValue();
    }

    /**
     * Setters write straight to the child views, so the fields filled in the constructor keep
     * their XML values.
     */
    public final void setIcon(@DrawableRes int resId) {
        ItemImageAndTwoTextBinding binding = getBinding();
        binding.icon.setImageResource(resId);
    }

    public final void setBigText(@StringRes int resId) {
        ItemImageAndTwoTextBinding binding = getBinding();
        binding.bigText.setText(resId);
    }

    public final void setBigText(String value) {
        ItemImageAndTwoTextBinding binding = getBinding();
        binding.bigText.setText(value);
    }

    public final void setSmallText(@StringRes int resId) {
        ItemImageAndTwoTextBinding binding = getBinding();
        binding.smallText.setText(resId);
    }

    public final void setSmallText(String value) {
        ItemImageAndTwoTextBinding binding = getBinding();
        binding.smallText.setText(value);
    }

    /**
     * Hands out the small text view itself so callers can style it beyond plain text; the check
     * throws if the binding holds no such view.
     */
    public final AppCompatTextView getSmallTextView() {
        AppCompatTextView smallTextView = getBinding().smallText;
        Intrinsics.checkNotNullExpressionValue(smallTextView, "binding.smallText");

        return smallTextView;
    }

    /**
     * Stores the callback and throws if it is null; the field is public and nullable, so it can
     * still be cleared by assigning it directly.
     */
    public final void setOnItemClick(Function1<? super View, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        onItemClickListener = onItemClick;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}

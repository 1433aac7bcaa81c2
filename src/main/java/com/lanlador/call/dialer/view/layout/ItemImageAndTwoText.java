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

import com.lanlador.call.dialer.R;

import unnamed.cg0;
import unnamed.cm;
import unnamed.BindingInitializer;
import unnamed.ItemImageAndTwoTextBinding;
import unnamed.ItemStyleables;
import unnamed.ItemImageAndTwoTextClickListener;
import unnamed.k50;
import unnamed.nq5;
import unnamed.xf0;
import unnamed.ye1;

/**
 * 可设置图片，大文字，小文字
 *
 */
public final class ItemImageAndTwoText extends ConstraintLayout {

    /**
     * The binding is created on first getBinding() call, which comes after the layout is inflated.
     */
    public final xf0 bindingLazy =
            cg0.a(new BindingInitializer(this));
    public Integer iconResId;
    public String bigText;
    public String smallText;
    public Integer backgroundResId;

    public static final int DEFAULT_VALUE = 0;
    @Nullable
    public k50<? super View, ye1> onItemClickListener;

    public ItemImageAndTwoText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        nq5.f(context, "context");

        TypedArray attArr = context.obtainStyledAttributes(
                attrs, ItemStyleables.ATTRIBUTES, DEFAULT_VALUE, DEFAULT_VALUE);
        // Attribute indices follow ItemStyleables.ATTRIBUTES: 0 background, 1 big text, 2 icon, 3
        // small text. -1 is the "not set" result for resource ids.
        this.iconResId = attArr.getResourceId(2, -1);
        this.bigText = attArr.getString(1);
        this.smallText = attArr.getString(3);
        this.backgroundResId = attArr.getResourceId(0, -1);
        // Values are copied into fields first because the TypedArray must not be read after
        // recycle().
        attArr.recycle();

        // Inflates into this view so the bound child views exist before the attribute values are
        // applied.
        inflate(context, R.layout.item_image_and_two_text, this);
        ItemImageAndTwoTextBinding binding = getBinding();

        if (iconResId != null) {
            binding.icon.setImageResource(iconResId);
        }
        if (bigText != null) {
            binding.bigText.setText(bigText);
        }
        if (smallText != null) {
            binding.smallText.setText(smallText);
        }
        // With a background, both texts switch to the opposite colour. Without one, only the small
        // text is recoloured and the big text keeps its layout colour.
        if (backgroundResId != null && backgroundResId != -1) {
            binding.container.setBackgroundResource(backgroundResId);
            binding.bigText.setTextColor(cm.d.a(getContext(), R.color.textColorNormalOpposite));
            binding.smallText.setTextColor(cm.d.a(getContext(), R.color.textColorNormalOpposite));
        } else {
            binding.smallText.setTextColor(cm.d.a(getContext(), R.color.textColorSecond));
        }

        // Only taps on the container reach the listener, not taps on the whole view.
        binding.container.setOnClickListener(new ItemImageAndTwoTextClickListener(this));
    }

    private ItemImageAndTwoTextBinding getBinding() {
        return (ItemImageAndTwoTextBinding) bindingLazy.getValue();
    }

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

    public final AppCompatTextView getSmallTextView() {
        AppCompatTextView smallTextView = getBinding().smallText;
        nq5.e(smallTextView, "binding.smallText");

        return smallTextView;
    }

    public final void setOnItemClick(k50<? super View, ye1> onItemClick) {
        nq5.f(onItemClick, "onItemClick");
        onItemClickListener = onItemClick;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}

/*
 * A CheckBox subclass that hands tinting, text and emoji work to helper objects. The
 * three-argument constructor creates the k4, e4 and n5 helpers in that order and lets each read
 * the same attributes and style. The w4 helper is created lazily by getEmojiTextViewHelper.
 * Background-tint getters and setters go to e4, button-tint ones to k4, and drawableStateChanged
 * notifies both e4 and n5. All-caps, emoji and filter calls pass through w4.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.lanlador.call.dialer.R;

public class AppCompatCheckBox extends CheckBox {
    /**
     * Every use of the final helpers is null-checked because the platform CheckBox constructor can
     * call overridden methods such as setBackgroundDrawable or drawableStateChanged before these
     * fields are assigned.
     */
    public final e4 backgroundTintHelper;
    public final k4 compoundButtonHelper;
    /**
     * Not final and created on first use, so setAllCaps or setFilters calls that arrive during
     * super construction still get a helper.
     */
    public w4 emojiTextViewHelper;
    public final n5 textHelper;

    public AppCompatCheckBox(Context context, AttributeSet attributeSet) {
        // Uses the theme's checkboxStyle attribute as the default style.
        this(context, attributeSet, R.attr.checkboxStyle);
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the resource through g5.b with this view's context, then goes through the
        // Drawable overload so that the button helper also reacts.
        setButtonDrawable(g5.b(getContext(), resId));
    }

    private w4 getEmojiTextViewHelper() {
        // Lazy creation; later calls reuse the same instance.
        if (this.emojiTextViewHelper == null) {
            this.emojiTextViewHelper = new w4(this);
        }
        return this.emojiTextViewHelper;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        e4 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.a();
        }
        n5 textHelper = this.textHelper;
        if (textHelper != null) {
            textHelper.b();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft();
    }

    public ColorStateList getSupportBackgroundTintList() {
        e4 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.b();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        e4 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.c();
        }
        return null;
    }

    public ColorStateList getSupportButtonTintList() {
        k4 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            // Returns the stored field directly; the result is null when no list was set or when
            // the helper does not exist yet.
            return compoundButtonHelper.b;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        k4 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            return compoundButtonHelper.c;
        }
        return null;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // Keeps the emoji helper in step with the all-caps setting after the platform has applied
        // it.
        getEmojiTextViewHelper().b.a.c(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        e4 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.e();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        e4 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.f(resId);
        }
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        k4 compoundButtonHelper = this.compoundButtonHelper;
        // The helper is null while the super constructor runs, and the platform may set the button
        // drawable then.
        if (compoundButtonHelper == null) {
            return;
        }
        // Each call flips f. When f is false it becomes true and a() runs; when f is true it is
        // cleared and nothing else happens. So a setButtonDrawable call made from inside a() does
        // not run a() again.
        if (compoundButtonHelper.f) {
            compoundButtonHelper.f = false;
            return;
        }
        compoundButtonHelper.f = true;
        compoundButtonHelper.a();
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().b.a.d(enabled);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // The filter array passes through the emoji helper first, which may return a changed
        // array, before TextView receives it.
        super.setFilters(getEmojiTextViewHelper().b.a.a(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        e4 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.h(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        e4 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.i(mode);
        }
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        k4 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.b = colorStateList;
            // Stores the list, raises flag d and then calls a(), in that order, so a() sees the
            // new values.
            compoundButtonHelper.d = true;
            compoundButtonHelper.a();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        k4 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.c = mode;
            compoundButtonHelper.e = true;
            compoundButtonHelper.a();
        }
    }

    public AppCompatCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        pb1.a(context);
        xa1.a(this, getContext());
        // The helpers are built and read attributes only after super returns, each with the same
        // style defStyleAttr.
        k4 compoundButtonHelper = new k4(this);
        this.compoundButtonHelper = compoundButtonHelper;
        compoundButtonHelper.b(attributeSet, defStyleAttr);
        e4 backgroundTintHelper = new e4(this);
        this.backgroundTintHelper = backgroundTintHelper;
        backgroundTintHelper.d(attributeSet, defStyleAttr);
        n5 textHelper = new n5(this);
        this.textHelper = textHelper;
        textHelper.e(attributeSet, defStyleAttr);
        // The emoji helper reads its attributes last, after the text helper.
        getEmojiTextViewHelper().a(attributeSet, defStyleAttr);
    }
}

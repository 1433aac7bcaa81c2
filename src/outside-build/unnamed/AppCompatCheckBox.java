package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.lanlador.call.dialer.R;

/**
 * CheckBox backed by helpers for button tint, background tint, text and emoji. Each helper reads
 * the same attributes with the same default style.
 */
public class AppCompatCheckBox extends CheckBox {
    public final e4 backgroundTintHelper;
    public final k4 compoundButtonHelper;
    public w4 emojiTextViewHelper;
    public final n5 textHelper;

    public AppCompatCheckBox(Context context, AttributeSet attributeSet) {
        // The default style attribute is checkboxStyle, so the theme's checkbox style applies.
        this(context, attributeSet, R.attr.checkboxStyle);
    }

    @Override
    public void setButtonDrawable(int i) {
        // The resource is resolved through g5.b and passed to the Drawable overload, so button
        // tint is reapplied there as well.
        setButtonDrawable(g5.b(getContext(), i));
    }

    /**
     * Created on first use. setAllCaps and setFilters may run during the superclass constructor,
     * before any field of this class is assigned.
     */
    private w4 getEmojiTextViewHelper() {
        if (this.emojiTextViewHelper == null) {
            this.emojiTextViewHelper = new w4(this);
        }
        return this.emojiTextViewHelper;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The helpers can still be null here because these overrides may run from View's
        // constructor before this constructor assigns them. That is why every use checks for null.
        e4 e4Var = this.backgroundTintHelper;
        if (e4Var != null) {
            e4Var.a();
        }
        n5 n5Var = this.textHelper;
        if (n5Var != null) {
            n5Var.b();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft();
    }

    public ColorStateList getSupportBackgroundTintList() {
        e4 e4Var = this.backgroundTintHelper;
        if (e4Var != null) {
            return e4Var.b();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        e4 e4Var = this.backgroundTintHelper;
        if (e4Var != null) {
            return e4Var.c();
        }
        return null;
    }

    public ColorStateList getSupportButtonTintList() {
        k4 k4Var = this.compoundButtonHelper;
        if (k4Var != null) {
            return k4Var.b;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        k4 k4Var = this.compoundButtonHelper;
        if (k4Var != null) {
            return k4Var.c;
        }
        return null;
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        // The emoji helper must see the new caps setting as well.
        getEmojiTextViewHelper().b.a.c(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        e4 e4Var = this.backgroundTintHelper;
        if (e4Var != null) {
            e4Var.e();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        e4 e4Var = this.backgroundTintHelper;
        if (e4Var != null) {
            e4Var.f(i);
        }
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        k4 k4Var = this.compoundButtonHelper;
        if (k4Var == null) {
            return;
        }
        // f alternates between calls. A call that finds it clear sets it and reapplies tint
        // through a(). The next call only clears it and returns.
        if (k4Var.f) {
            k4Var.f = false;
            return;
        }
        k4Var.f = true;
        k4Var.a();
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().b.a.d(z);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // Filters pass through the emoji helper before reaching the superclass.
        super.setFilters(getEmojiTextViewHelper().b.a.a(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        e4 e4Var = this.backgroundTintHelper;
        if (e4Var != null) {
            e4Var.h(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        e4 e4Var = this.backgroundTintHelper;
        if (e4Var != null) {
            e4Var.i(mode);
        }
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        k4 k4Var = this.compoundButtonHelper;
        if (k4Var != null) {
            // The value is stored and d is raised before a() runs, so a() sees both.
            k4Var.b = colorStateList;
            k4Var.d = true;
            k4Var.a();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        k4 k4Var = this.compoundButtonHelper;
        if (k4Var != null) {
            // Same order as the tint list: store the mode, raise e, then call a().
            k4Var.c = mode;
            k4Var.e = true;
            k4Var.a();
        }
    }

    public AppCompatCheckBox(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        pb1.a(context);
        xa1.a(this, getContext());
        // The helpers are built and read attributes only after super returns, each with the same
        // style i.
        k4 k4Var = new k4(this);
        this.compoundButtonHelper = k4Var;
        k4Var.b(attributeSet, i);
        e4 e4Var = new e4(this);
        this.backgroundTintHelper = e4Var;
        e4Var.d(attributeSet, i);
        n5 n5Var = new n5(this);
        this.textHelper = n5Var;
        n5Var.e(attributeSet, i);
        getEmojiTextViewHelper().a(attributeSet, i);
    }
}

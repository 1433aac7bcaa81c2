/*
 * Lazily binds an ItemImageAndTwoText view to its generated binding when first invoked; the view's
 * children must already be inflated by then.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.ItemImageAndTwoTextBinding;
import com.lanlador.call.dialer.view.layout.ItemImageAndTwoText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the binding of an ItemImageAndTwoText from its inflated children, on first use.
 */
public final class BindingInitializer extends Lambda implements Function0 {
    public final ItemImageAndTwoText view;

    public BindingInitializer(ItemImageAndTwoText view) {
        // Arity 0 marks this as a Kotlin function with no parameters.
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return ItemImageAndTwoTextBinding.bind(this.view);
    }
}

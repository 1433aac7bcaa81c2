package com.lanlador.call.dialer.view.ui.fragments;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Shared callback that ignores its argument and keeps no state; reuse INSTANCE instead of
 * allocating.
 */
public final class NoOpFunction extends Lambda implements Function1 {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public NoOpFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}

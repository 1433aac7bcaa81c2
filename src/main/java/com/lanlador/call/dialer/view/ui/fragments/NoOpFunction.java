/*
 * One-argument function that ignores its argument and returns Unit; it holds no state, so the
 * single INSTANCE can be shared.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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

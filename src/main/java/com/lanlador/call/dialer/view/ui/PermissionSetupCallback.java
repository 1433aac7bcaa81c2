package com.lanlador.call.dialer.view.ui;

import unnamed.DialerBaseActivity;
import unnamed.EventData;
import unnamed.FunctionBase;
import unnamed.OverlayBinding;
import unnamed.PermissionGrantListener;
import unnamed.RequestBuilder;
import unnamed.RequestDispatcher;
import unnamed.UiUpdateConsumer;
import unnamed.k50;
import unnamed.nq5;
import unnamed.ye1;

/**
 * On each event, sends two requests for page 2 through the adapter's host activity: id 0 first,
 * then id 1.
 */
public final class PermissionSetupCallback extends FunctionBase implements k50 {

    public final OverlayBinding binding;
    public final AskDefaultPermissionActivity.PermissionPagerAdapter adapter;
    public final AskDefaultPermissionActivity activity;

    public PermissionSetupCallback(AskDefaultPermissionActivity.PermissionPagerAdapter adapter, OverlayBinding overlayBinding, AskDefaultPermissionActivity askDefaultPermissionActivity) {
        super(1);
        this.adapter = adapter;
        this.binding = overlayBinding;
        this.activity = askDefaultPermissionActivity;
    }

    @Override
    public Object i(Object p1) {
        nq5.f((EventData) p1, "it");
        // Request 0 hands its outcome to a UiUpdateConsumer over this page's binding.
        RequestBuilder builder = new RequestBuilder();
        builder.setId(0L);
        // The host is read from the adapter, not from the activity field.
        DialerBaseActivity hostActivity = adapter.activity;
        OverlayBinding overlayBinding = this.binding;
        RequestDispatcher.dispatch(builder, hostActivity, new UiUpdateConsumer(overlayBinding));
        // Request 1 always goes out second. Its PermissionGrantListener holds both the activity
        // and the page binding.
        RequestBuilder secondBuilder = new RequestBuilder();
        secondBuilder.setId(1L);
        DialerBaseActivity secondHostActivity = adapter.activity;
        AskDefaultPermissionActivity permissionActivity = this.activity;
        OverlayBinding secondBinding = this.binding;
        RequestDispatcher.dispatch(secondBuilder, secondHostActivity, new PermissionGrantListener(permissionActivity, secondBinding));
        return ye1.a;
    }
}

package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaFormat;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.view.Surface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertController;

import com.google.android.gms.internal.ads.zzcpa;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.interfaces.ECPrivateKey;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.BaseDateTime;

/**
 * Each constructor stores different kinds of objects in the five generic fields. Each method casts
 * them for one constructor only, so call a method only on an instance built by its matching
 * constructor.
 */
public final class DialogPresenter implements FutureCallable, LifecycleCallback, ViewClickCallback {
    public Object owner;
    public Object data;
    public Object listener;
    public Object view;
    public Object state;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Requires the ClientInfo constructor. Starts from the base params, then uses the fallback
     * device signals unless the signals task succeeded.
     */
    public Map<String, Object> buildExtendedParams() {
        Map<String, Object> params = buildBaseParams();
        SignalSources sources = (SignalSources) this.data;
        SignalTask<ClientSignals> signalsTask = sources.deviceSignalsTask;
        ClientSignals signals = sources.deviceSignalsFallback.get();
        if (signalsTask.isSuccessful()) {
            signals = signalsTask.getResult();
        }
        params.put("gai", ((ClientInfo) this.owner).getAppId());
        params.put("did", signals.getDeviceId());
        // The device state is sent one lower than reported: a state of 1 is sent as 0.
        params.put("dst", signals.getDeviceState() - 1);
        params.put("doo", signals.getDeviceOptOut());
        NetworkMonitor monitor = (NetworkMonitor) this.state;
        // "nt" is added only when a monitor was given. It stays -1 when there are no capabilities
        // or none of the listed transports is present.
        if (monitor != null) {
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
            long networkType = -1L;
            synchronized (NetworkMonitor.class) {
                NetworkCapabilities capabilities = monitor.capabilities;
                if (capabilities != null) {
                    // VPN is checked first, so a VPN running over Wi-Fi reports 2.
                    if (capabilities.hasTransport(4)) {
                        networkType = 2L;
                    } else if (monitor.capabilities.hasTransport(1)) {
                        networkType = 1L;
                    } else if (monitor.capabilities.hasTransport(0)) {
                        networkType = 0L;
                    }
                }
            }
            params.put("nt", networkType);
        }
        return params;
    }

    /**
     * The fallback signals are fetched even when the task succeeded. Only the task result is used
     * in that case.
     */
    public Map<String, Object> buildBaseParams() {
        HashMap<String, Object> params = new HashMap<>();
        SignalSources sources = (SignalSources) this.data;
        SignalTask<ClientSignals> signalsTask = sources.baseSignalsTask;
        ClientSignals fallback = sources.baseSignalsFallback.get();
        ClientSignals signals = signalsTask.isSuccessful() ? signalsTask.getResult() : fallback;
        params.put("v", ((ClientInfo) this.owner).getVersion());
        params.put("gms", ((ClientInfo) this.owner).getGmsVersion());
        params.put("int", signals.getIntegritySignal());
        params.put("up", ((UptimeHolder) this.view).uptime);
        // A new Throwable captures the stack of this call under "t".
        params.put("t", new Throwable());
        return params;
    }

    /**
     * readCachedBytes reads the file held in view, which is cacheFile here, not the file stored in
     * data.
     */
    public DialogPresenter(FileCacheOwner cacheOwner, File file, File cacheFile, File otherFile) {
        this.owner = cacheOwner;
        this.data = file;
        this.listener = otherFile;
        this.view = cacheFile;
    }

    public DialogPresenter(ECPrivateKey privateKey, byte[] bytes, String name, int flags, SignatureEncoding encoding) {
        this.owner = privateKey;
        this.data = new EcSigner(privateKey);
        this.view = bytes;
        this.listener = name;
        this.state = encoding;
    }

    public DialogPresenter(ClientInfo clientInfo, SignalSources signalSources, SignalConfig signalConfig, UptimeHolder uptimeHolder, NetworkMonitor networkMonitor) {
        this.owner = clientInfo;
        this.data = signalSources;
        this.listener = signalConfig;
        this.view = uptimeHolder;
        this.state = networkMonitor;
    }

    public DialogPresenter(TabsService service, TabsCallback callback, ComponentName componentName, PendingIntent pendingIntent) {
        this.owner = new Object();
        this.data = service;
        this.listener = callback;
        this.view = componentName;
        this.state = pendingIntent;
    }

    /**
     * Throws NullPointerException naming the resource when the layout lacks call_confirm_phone.
     */
    public DialogPresenter(DialerBaseActivity activity, String callee, CallConfirmCallback callback) {
        Intrinsics.checkNotNullParameter(callee, "callee");
        this.owner = activity;
        this.data = callee;
        this.listener = callback;
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_call_confirmation, null);
        this.view = dialogView;
        FloatingActionButton confirmButton = (FloatingActionButton) ViewBindingHelper.findChildViewById(dialogView, R.id.call_confirm_phone);
        if (confirmButton == null) {
            String resourceName = dialogView.getResources().getResourceName(R.id.call_confirm_phone);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout layout = (RelativeLayout) dialogView;
        this.state = new CallConfirmationBinding(layout, confirmButton, layout);
        androidx.appcompat.app.b.a builder = new androidx.appcompat.app.b.a((DialerBaseActivity) this.owner);
        String buttonTemplate = ((DialerBaseActivity) this.owner).getString(R.string.call_person);
        Intrinsics.checkNotNullExpressionValue(buttonTemplate, "activity.getString(R.string.call_person)");
        // The dialog button formats the call_person template with an empty name. The title below
        // formats the same template with the callee.
        String buttonText = String.format(buttonTemplate, Arrays.copyOf(new Object[]{""}, 1));
        Intrinsics.checkNotNullExpressionValue(buttonText, "format(format, *args)");
        DialogButtonListener buttonListener = new DialogButtonListener(this);
        AlertController.b params = builder.a;
        params.g = buttonText;
        params.h = buttonListener;
        builder.d(R.string.cancel, null);
        androidx.appcompat.app.b dialog = builder.a();
        String titleTemplate = ((DialerBaseActivity) this.owner).getString(R.string.call_person);
        Intrinsics.checkNotNullExpressionValue(titleTemplate, "activity.getString(R.string.call_person)");
        String title = String.format(titleTemplate, Arrays.copyOf(new Object[]{(String) this.data}, 1));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        dialog.setTitle(title);
        dialog.g((View) this.view);
        // Clicks on the pulsing floating button are handled together with the dialog shown below.
        ImageButton callButton = (FloatingActionButton) ((CallConfirmationBinding) this.state).callConfirmPhone;
        callButton.startAnimation(AnimationUtils.loadAnimation((DialerBaseActivity) this.owner, R.anim.pulsing_animation));
        callButton.setOnClickListener(new CallButtonClickListener(this, dialog));
        dialog.show();
    }

    public DialogPresenter(Context context, AdRequestContext requestContext, AdTrackingInfo trackingInfo, SdkVersionInfo versionInfo, String url) {
        this.owner = context;
        this.data = requestContext;
        this.listener = trackingInfo;
        this.view = versionInfo;
        this.state = url;
    }

    /**
     * Loads the file once and keeps the bytes in state. A failed read leaves state null, so the
     * next call tries the file again.
     */
    public byte[] readCachedBytes() {
        byte[] cached = (byte[]) this.state;
        if (cached == null) {
            File file = (File) this.view;
            FileInputStream stream = null;
            byte[] bytes;
            try {
                stream = new FileInputStream(file);
                bytes = StreamUtils.source(stream).readBytes();
            } catch (IOException e) {
                // An unreadable file leaves the cache empty
                bytes = null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            this.state = bytes;
        }
        byte[] result = (byte[]) this.state;
        if (result == null) {
            return null;
        }
        // Returns a copy, so a caller that changes the array cannot alter the cached bytes.
        return Arrays.copyOf(result, result.length);
    }

    public DialogPresenter(ResponseHandler handler, ResponseParser parser, Long value, String name) {
        // state refers to this instance itself.
        this.state = this;
        this.listener = handler;
        this.view = parser;
        this.owner = value;
        this.data = name;
    }

    public DialogPresenter(CodecInfo codecInfo, MediaFormat mediaFormat, CodecSettings codecSettings, Surface surface) {
        this.owner = codecInfo;
        this.data = mediaFormat;
        this.listener = codecSettings;
        this.view = surface;
        this.state = null;
    }

    public DialogPresenter(RequestComponent component, ResultConsumer consumer, AdRequestConfig config, AdResponseInfo response, RequestTracker tracker) {
        this.state = component;
        this.owner = consumer;
        this.data = config;
        this.listener = response;
        this.view = tracker;
    }

    @Override
    public ResultFuture createAdFuture() throws zzcpa {
        Context context = (Context) this.owner;
        AdRequestContext requestContext = (AdRequestContext) this.data;
        AdTrackingInfo trackingInfo = (AdTrackingInfo) this.listener;
        SdkVersionInfo versionInfo = (SdkVersionInfo) this.view;
        String url = (String) this.state;
        AdWebViewFactory factory = AdServices.INSTANCE.webViewFactory;
        AdWebView webView = AdWebViewFactory.create(context, AdWebViewSize.createDefault(), "", false, false, requestContext, null, trackingInfo, null, null, versionInfo, new AdEventTracker(), null, null);
        WebViewLoadFuture future = new WebViewLoadFuture(webView);
        AdWebViewImpl webViewImpl = (AdWebViewImpl) webView;
        AdWebViewClient client = webViewImpl.getWebViewClient();
        WebViewLoadListener loadListener = new WebViewLoadListener(future, 0);
        ((AdWebViewClientImpl) client).loadListener = loadListener;
        webViewImpl.webView.loadUrl(url);
        return future;
    }

    /**
     * value is a date string for the date picker and a phone number for the SIM dialog.
     */
    public DialogPresenter(DialerBaseActivity activity, String value, ResultCallback callback, int mode) {
        // Mode 11 shows the SIM selection dialog, any other mode the date picker
        if (mode != 11) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(value, "defaultDate");
            this.owner = activity;
            this.data = value;
            this.listener = callback;
            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
            this.view = dialogView;
            int missingViewId = R.id.date_picker;
            DatePicker picker = (DatePicker) ViewBindingHelper.findChildViewById(dialogView, R.id.date_picker);
            if (picker != null) {
                RelativeLayout layout = (RelativeLayout) dialogView;
                MaterialCheckBox hideYear = (MaterialCheckBox) ViewBindingHelper.findChildViewById(dialogView, R.id.hide_year);
                if (hideYear != null) {
                    this.state = new DatePickerBinding(layout, picker, layout, hideYear);
                    androidx.appcompat.app.b.a builder = new androidx.appcompat.app.b.a((DialerBaseActivity) this.owner);
                    builder.f(R.string.ok, new DialogButtonListener(this, null));
                    builder.d(R.string.cancel, null);
                    androidx.appcompat.app.b dialog = builder.a();
                    Calendar instance = Calendar.getInstance();
                    // Calendar fields 1, 2 and 5 are year, zero-based month and day of month.
                    // These hold today's date when value is empty.
                    int year = instance.get(1);
                    int month = instance.get(2);
                    int day = instance.get(5);
                    if (((String) this.data).length() > 0) {
                        // A leading "-" marks a date without a year ("--MM-dd")
                        boolean withoutYear = TextHelper.startsWith((String) this.data, "-", false, 2);
                        ((MaterialCheckBox) ((DatePickerBinding) this.state).hideYear).setChecked(withoutYear);
                        if (withoutYear) {
                            // In "--MM-dd", month text "03" gives month index 2. The year stays
                            // the current one.
                            String monthText = ((String) this.data).substring(2, 4);
                            Intrinsics.checkNotNullExpressionValue(monthText, "this as java.lang.String…ing(startIndex, endIndex)");
                            month = Integer.parseInt(monthText) - 1;
                            String dayText = ((String) this.data).substring(5, 7);
                            Intrinsics.checkNotNullExpressionValue(dayText, "this as java.lang.String…ing(startIndex, endIndex)");
                            day = Integer.parseInt(dayText);
                        } else {
                            // "yyyy-MM-dd" is read by fixed positions. A shorter string or
                            // non-digit text throws instead of falling back to today.
                            String yearText = ((String) this.data).substring(0, 4);
                            Intrinsics.checkNotNullExpressionValue(yearText, "this as java.lang.String…ing(startIndex, endIndex)");
                            year = Integer.parseInt(yearText);
                            String monthText = ((String) this.data).substring(5, 7);
                            Intrinsics.checkNotNullExpressionValue(monthText, "this as java.lang.String…ing(startIndex, endIndex)");
                            month = Integer.parseInt(monthText) - 1;
                            String dayText = ((String) this.data).substring(8, 10);
                            Intrinsics.checkNotNullExpressionValue(dayText, "this as java.lang.String…ing(startIndex, endIndex)");
                            day = Integer.parseInt(dayText);
                        }
                    }
                    ((DatePicker) ((DatePickerBinding) this.state).datePicker).updateDate(year, month, day);
                    dialog.g((View) this.view);
                    dialog.show();
                    return;
                }
                // missingViewId tracks which required view lookup failed, so the exception names
                // that view.
                missingViewId = R.id.hide_year;
            }
            String resourceName = dialogView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(value, "phoneNumber");
        int index = 0;
        this.owner = activity;
        this.data = value;
        this.listener = callback;
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_select_sim, null);
        LinearLayout layout = (LinearLayout) dialogView;
        int missingViewId = R.id.select_sim_label;
        MaterialTextView label = (MaterialTextView) ViewBindingHelper.findChildViewById(dialogView, R.id.select_sim_label);
        if (label != null) {
            missingViewId = R.id.select_sim_radio_group;
            RadioGroup group = (RadioGroup) ViewBindingHelper.findChildViewById(dialogView, R.id.select_sim_radio_group);
            if (group != null) {
                missingViewId = R.id.select_sim_remember;
                MaterialCheckBox remember = (MaterialCheckBox) ViewBindingHelper.findChildViewById(dialogView, R.id.select_sim_remember);
                if (remember != null) {
                    this.state = new SelectSimBinding(layout, layout, label, group, remember);
                    // Each SIM gets a radio button whose id is its list position.
                    for (Object item : PreferencesHelper.getAvailableSimAccounts((DialerBaseActivity) this.owner)) {
                        int nextIndex = index + 1;
                        // A negative index means the int counter has overflowed, which is
                        // rejected.
                        if (index < 0) {
                            CollectionHelper.throwIndexOverflow();
                            throw null;
                        }
                        SimAccount account = (SimAccount) item;
                        RadioButton button = new RadioButton((DialerBaseActivity) this.owner);
                        button.setText(account.label);
                        button.setId(index);
                        button.setOnClickListener(new SimOptionClickListener(this, account));
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        group.addView(button, new RadioGroup.LayoutParams(-1, -2));
                        index = nextIndex;
                    }
                    androidx.appcompat.app.b.a builder = new androidx.appcompat.app.b.a((DialerBaseActivity) this.owner);
                    SimDialogListener dialogListener = new SimDialogListener(this);
                    builder.a.n = dialogListener;
                    androidx.appcompat.app.b dialog = builder.a();
                    dialog.g((LinearLayout) ((SelectSimBinding) this.state).simHolder);
                    // Feature 1 is FEATURE_NO_TITLE, which removes the dialog's title bar.
                    dialog.requestWindowFeature(1);
                    dialog.show();
                    // The dialog is kept in view so onSimSelected can dismiss it.
                    this.view = dialog;
                    return;
                }
            }
        }
        String resourceName = dialogView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires the RequestComponent constructor. The tracker handle is set under the tracker's
     * lock before the consumer receives the request's future.
     */
    @Override
    public void onViewClicked(View view) {
        ResultConsumer consumer = (ResultConsumer) this.owner;
        RequestFactory factory = ((RequestComponent) this.state).factory;
        AdRequestConfig config = (AdRequestConfig) this.data;
        AdResponseInfo response = (AdResponseInfo) this.listener;
        RequestTracker tracker = (RequestTracker) this.view;
        RequestTag tag = new RequestTag(RequestSource.DEFAULT, 1);
        ScheduledRequest request = factory.scheduler.submit(new RequestTask(config, response, null), tag);
        RequestHandle handle = new RequestHandle(request);
        synchronized (tracker) {
            tracker.handle = handle;
        }
        consumer.accept(request.getFuture());
    }

    public void onDateConfirmed() {
        int year = ((DatePicker) ((DatePickerBinding) this.state).datePicker).getYear();
        // DatePicker months are zero-based, so 1 is added, and index 2 becomes month 3.
        int month = ((DatePicker) ((DatePickerBinding) this.state).datePicker).getMonth() + 1;
        int day = ((DatePicker) ((DatePickerBinding) this.state).datePicker).getDayOfMonth();
        // Moves the current time to the picked date, keeping time of day and zone
        DateTime dateTime = new DateTime();
        DateChronology chronology = dateTime.d();
        long localMillis = chronology.withUtc().getDateTimeMillis(year, month, day, dateTime.d().millisOfDay().get(dateTime.k()));
        BaseDateTime baseDateTime = dateTime.j(chronology.getZone().convertLocalToUtc(localMillis, false, dateTime.k()));
        org.joda.time.base.a localDate = new LocalDate(baseDateTime.k(), baseDateTime.d()).b(baseDateTime.d().getZone());
        // A checked hide-year box produces "--MM-dd", which the date constructor reads back with a
        // leading "-". Otherwise "yyyy-MM-dd" is produced.
        String tag = ((MaterialCheckBox) ((DatePickerBinding) this.state).hideYear).isChecked() ? localDate.g("--MM-dd") : localDate.g("yyyy-MM-dd");
        ResultCallback callback = (ResultCallback) this.listener;
        Intrinsics.checkNotNullExpressionValue(tag, "tag");
        callback.invoke(tag);
    }

    public void onSimSelected(PhoneAccountHandle phoneAccountHandle, String simLabel) {
        if (((MaterialCheckBox) ((SelectSimBinding) this.state).selectSimRemember).isChecked()) {
            AppPreferences preferences = PreferencesHelper.getPreferences((DialerBaseActivity) this.owner);
            String phoneNumber = (String) this.data;
            Intrinsics.checkNotNullParameter(phoneNumber, "number");
            Intrinsics.checkNotNullParameter(simLabel, "SIMlabel");
            // The key is "remember_sim_" followed by the raw number, and the SIM label is stored
            // URI-encoded.
            preferences.prefs.edit().putString(StringHelper.concat("remember_sim_", phoneNumber), Uri.encode(simLabel)).apply();
        }
        ((ResultCallback) this.listener).invoke(phoneAccountHandle);
        DialogBase dialog = (androidx.appcompat.app.b) this.view;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

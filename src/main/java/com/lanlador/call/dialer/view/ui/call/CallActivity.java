/*
 * Hosts the call screen. It builds its object graph, injects itself and binds the buttons to
 * CallViewModel. It then observes the view model's sources through numbered CallUpdateListener
 * instances, plus a CallTimeObserver for the duration. Visibility is written to the static
 * CallService.activityVisible and pushed to a running service through updateOverlay. Switching
 * between the incoming layout and the in-call layout is done by showing and hiding views.
 */
package com.lanlador.call.dialer.view.ui.call;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.ActivityCallBinding;
import com.lanlador.call.dialer.services.CallService;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppComponent3;
import unnamed.BaseApplication;
import unnamed.CallAudioRouter;
import unnamed.CallListProvider;
import unnamed.CallTimeObserver;
import unnamed.CallUpdateListener;
import unnamed.CoroutineDispatchers;
import unnamed.KeyguardHelper;
import unnamed.OptionsSheet;
import unnamed.ProfileRepository;
import unnamed.TechniqueAnimator;

/**
 * The call screen: caller, state and time, the call actions, answer and decline for a ringing
 * call, hang up. It shows over the lock screen (manifest) and tells CallService while it is
 * visible, so the service opens no second screen and shows no bubble.
 */
public final class CallActivity extends AppCompatActivity {
    public KeyguardHelper keyguardHelper;
    public ProfileRepository profileRepository;
    public CallAudioRouter callAudioRouter;
    public CoroutineDispatchers dispatchers;
    public TechniqueAnimator techniqueAnimator;
    public CallListProvider callListProvider;
    public ActivityCallBinding binding;
    /** The in-call keypad sheet, made on first use. */
    public final Lazy<OptionsSheet> dialogLazy = LazyKt.lazy(OptionsSheet::new);
    public AppComponent3.ActivityComponent activityComponent;
    private CallViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent3 component = ((BaseApplication) getApplication()).component;
        // Injection runs before super.onCreate, so the injected fields are already set when
        // restored fragments are created inside it.
        activityComponent = component.retainedComponentBuilder().build().activityComponentBuilder().activity(this).build();
        activityComponent.injectCallActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final CallViewModel vm = viewModel();
        // The view model handles the action grid's clicks directly, as a CallActions.Listener.
        binding.callActions.listener = vm;
        binding.callAnswerButton.setOnClickListener(v -> vm.answer());
        binding.callDeclineButton.setOnClickListener(v -> vm.hangup());
        binding.callEndButton.setOnClickListener(v -> vm.hangup());
        binding.callManageButton.setOnClickListener(v -> vm.onManageClick());
        // The array index is the kind each CallUpdateListener gets, so this order is a contract
        // with CallUpdateListener. Adding a source anywhere but at the end shifts the kind of
        // every source after it.
        LiveData[] sources = {vm.toastEvent, vm.finishEvent, callListProvider.getCalls(), vm.imageRes,
                vm.swapEnabled, vm.mergeEnabled, vm.manageVisible, vm.speakerEnabled, vm.muteActivated,
                vm.holdActivated, vm.speakerActivated, vm.bluetoothActivated, vm.routeEvent, vm.addCallEvent,
                vm.keypadEvent, vm.manageEvent, vm.accountsEvent, vm.suggestionsEvent, vm.callerName,
                vm.callerPhoto, vm.stateText, vm.phase, vm.holdEnabled, vm.muteEnabled};
        for (int kind = 0; kind < sources.length; kind++) {
            CallUpdateListener listener = new CallUpdateListener(this, kind);
            sources[kind].observe(this, listener::accept);
        }
        // The duration is observed apart from the numbered sources, by an observer that also holds
        // the view model.
        vm.callDuration.observe(this, new CallTimeObserver(vm, this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCallScreenVisible(true);
    }

    @Override
    protected void onStop() {
        setCallScreenVisible(false);
        super.onStop();
    }

    /**
     * Set after super.onStart and cleared before super.onStop, so the flag is true only while the
     * screen is started.
     */
    private void setCallScreenVisible(boolean visible) {
        CallService.activityVisible = visible;
        // With no running service only the static flag changes.
        if (CallService.instance != null) {
            CallService.instance.updateOverlay();
        }
    }

    /** The screen's view model, built by the object graph. */
    public CallViewModel viewModel() {
        // ViewModelProvider keeps one instance per activity across configuration changes. The
        // factory comes from activityComponent, so this must not run before onCreate has built
        // that component.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, activityComponent.getViewModelFactory()).get(CallViewModel.class);
        }
        return viewModel;
    }

    /** The layout of a call in progress: the actions and hang up. */
    public void prepareCallLayout() {
        binding.callAnswerButton.setVisibility(View.GONE);
        binding.callDeclineButton.setVisibility(View.GONE);
        binding.callActions.setVisibility(View.VISIBLE);
        binding.callEndButton.setVisibility(View.VISIBLE);
    }

    /** The incoming-call layout: answer and decline only. */
    public void applyConstraintSet(int id) {
        // Any other id leaves the views as they are; prepareCallLayout sets the in-call layout.
        if (id == R.id.constraint_set_incoming_call) {
            binding.callActions.setVisibility(View.GONE);
            binding.callEndButton.setVisibility(View.GONE);
            binding.callAnswerButton.setVisibility(View.VISIBLE);
            binding.callDeclineButton.setVisibility(View.VISIBLE);
        }
    }
}

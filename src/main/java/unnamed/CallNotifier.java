/*
 * Keeps one ongoing-call notification in step with call and audio events, always under id 420 with
 * no tag. onActiveCallChanged posts for the given call and stores it in currentCall; mute and
 * audio-route events then repost for that stored call, and onUpdated detaches from both
 * CallManager and CallAudioRouter before cancelling. Posting passes the call's number to
 * phones.observe with a NotificationCallback that holds the call, this notifier and an updater,
 * and the updater shows each Notification it is given. Action buttons, the tap intent and the
 * channel are built lazily, each at most once per notifier.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telecom.InCallService;

import com.lanlador.call.dialer.receivers.CallBroadcastReceiver;
import com.lanlador.call.dialer.services.CallService;
import com.lanlador.call.dialer.view.ui.call.CallActivity;

import java.util.Objects;

import androidx.core.app.NotificationCompat;

import com.lanlador.call.dialer.model.DialerCall;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallNotifier implements CallManager.CallListener, CallAudioRouter.CallAudioRouterListener {
    public final CallManager calls;
    public final CallSettings colors;
    public final Context context;
    /**
     * Last call passed to onActiveCallChanged; while it is still null, mute and audio-route events
     * post nothing.
     */
    public DialerCall currentCall;
    /**
     * Its manager field does the notify, cancel and channel calls, and its post method carries
     * side-channel notifications.
     */
    public final PhoneStateHelper notificationManager;
    public final ContactsRepository phones;
    public final ProfileRepository strings;
    public final CallAudioRouter callAudios;

    /**
     * Each Lazy runs its provider on the first getValue and keeps the result, so every
     * PendingIntent and action below is built once and then reused.
     */
    public final Lazy contentIntent = LazyKt.lazy(new ContentIntentProvider());
    public final Lazy hangupAction = LazyKt.lazy(new HangupActionProvider());
    public final Lazy muteAction = LazyKt.lazy(new MuteActionProvider());
    public final Lazy unmuteAction = LazyKt.lazy(new UnmuteActionProvider());
    public final Lazy answerAction = LazyKt.lazy(new AnswerActionProvider());
    public final Lazy speakerAction = LazyKt.lazy(new SpeakerActionProvider());
    public final Lazy speakerOffAction = LazyKt.lazy(new SpeakerOffActionProvider());
    public final Lazy channel = LazyKt.lazy(new ChannelProvider());

    /**
     * Only the first five arguments are null-checked; context and notificationManager are stored
     * as given and are first used when an intent is built or a notification is shown or cancelled.
     */
    public CallNotifier(CallManager calls, CallSettings colors, ContactsRepository phones, ProfileRepository strings, CallAudioRouter callAudios, Context context, PhoneStateHelper notificationManager) {
        Intrinsics.checkNotNullParameter(calls, "calls");
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(callAudios, "callAudios");
        this.calls = calls;
        this.colors = colors;
        this.phones = phones;
        this.strings = strings;
        this.callAudios = callAudios;
        this.context = context;
        this.notificationManager = notificationManager;
    }

    /**
     * Builds a broadcast to CallBroadcastReceiver whose action names the button and whose extra
     * carries the notification id 420. Each action has its own request code (answer 0, hangup 1,
     * mute 2, unmute 3, speaker 4, speaker off 5); FLAG_CANCEL_CURRENT replaces any earlier
     * matching PendingIntent, and FLAG_IMMUTABLE keeps the intent from being altered by whoever
     * fires it.
     */
    public static final PendingIntent createActionIntent(CallNotifier callNotifier, String action, int requestCode) {
        Intent intent = new Intent(callNotifier.context, CallBroadcastReceiver.class);
        intent.setAction(action);
        intent.putExtra("android.intent.extra.NOTIFICATION_ID", 420);
        return PendingIntent.getBroadcast(callNotifier.context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Matches the null tag and id 420 that postNotification uses with notify.
     */
    public final void cancelNotification() {
        notificationManager.manager.cancel(null, 420);
    }

    /**
     * Does nothing below Oreo, where the channel Lazy yields null. Any exception while registering
     * is swallowed, so a failure here leaves no channel and raises nothing. The explicit SDK_INT
     * check guards the API 26 platform call directly.
     */
    public final void createChannel() {
        try {
            if (Dispatcher.isAtLeastOreo()) {
                NotificationChannel notificationChannel = (NotificationChannel) this.channel.getValue();
                if (notificationChannel != null) {
                    PhoneStateHelper notificationManager = this.notificationManager;
                    Objects.requireNonNull(notificationManager);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.manager.createNotificationChannel(notificationChannel);
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The route value is not read; the notification is rebuilt for currentCall.
     */
    @Override
    public final void onAudioRouteChanged(CallAudioRouter.AudioRoute route) {
        DialerCall call = this.currentCall;
        if (call != null) {
            postNotification(call);
        }
    }

    /**
     * Only checks the argument; nothing is posted until the call arrives through
     * onActiveCallChanged.
     */
    @Override
    public final void onCallAdded(DialerCall call) {
        Intrinsics.checkNotNullParameter(call, "call");
    }

    @Override
    public final void onActiveCallChanged(DialerCall call) {
        Intrinsics.checkNotNullParameter(call, "call");
        postNotification(call);
        this.currentCall = call;
    }

    @Override
    public final void onMuteChanged(boolean muted) {
        DialerCall call = this.currentCall;
        if (call != null) {
            postNotification(call);
        }
    }

    /**
     * Unregistering from both sources first means no later mute, route or active-call event can
     * post the notification again after it is cancelled.
     */
    @Override
    public final void onUpdated() {
        calls.removeListener(this);
        callAudios.removeListener(this);
        cancelNotification();
        cancelNotification();
    }

    /**
     * Nothing is shown here directly: the updater goes to NotificationCallback together with the
     * call and this notifier, and phones.observe is keyed by the call's number.
     */
    public final void postNotification(DialerCall call) {
        // Shows the built notification, in the foreground service when it is running
        final class NotificationUpdater extends Lambda implements Function1 {
            public NotificationUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Notification notification = (Notification) obj;
                Intrinsics.checkNotNullParameter(notification, "");
                // While CallService is running, startForeground with id 420 shows the notification
                // and keeps the service in the foreground; otherwise the notification manager
                // posts it.
                InCallService callService = CallService.instance;
                if (callService != null) {
                    callService.startForeground(420, notification);
                } else {
                    PhoneStateHelper notificationManager = CallNotifier.this.notificationManager;
                    Objects.requireNonNull(notificationManager);
                    Bundle extras = notification.extras;
                    // When the extras ask for the side channel, the notification goes through
                    // PhoneStateHelper.post with this package name, id 420 and no tag, and any
                    // regular notification under that id is cancelled so only one copy remains.
                    // Without the flag, or with no extras at all, notify posts it normally.
                    if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                        notificationManager.post(new PhoneStateHelper.PostRequest(notificationManager.context.getPackageName(), 420, null, notification));
                        notificationManager.manager.cancel(null, 420);
                    } else {
                        notificationManager.manager.notify(null, 420, notification);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        NotificationUpdater updater = new NotificationUpdater();
        phones.observe(call.getNumber(), new NotificationCallback(call, this, updater));
    }

    /**
     * Each action provider pairs an icon with a label from strings and a broadcast from
     * createActionIntent; the action string is what CallBroadcastReceiver receives.
     */
    private final class UnmuteActionProvider extends Lambda implements Function0 {
        private UnmuteActionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new NotificationCompat.Action(com.lanlador.call.dialer.R.drawable.round_mic_off_24, CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.call_action_unmute), CallNotifier.createActionIntent(CallNotifier.this, "action_unmute", 3));
        }
    }

    private final class SpeakerOffActionProvider extends Lambda implements Function0 {
        private SpeakerOffActionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new NotificationCompat.Action(com.lanlador.call.dialer.R.drawable.round_volume_up_24, CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.call_action_speaker_off), CallNotifier.createActionIntent(CallNotifier.this, "action_unspeaker", 5));
        }
    }

    private final class SpeakerActionProvider extends Lambda implements Function0 {
        private SpeakerActionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new NotificationCompat.Action(com.lanlador.call.dialer.R.drawable.round_volume_down_24, CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.call_action_speaker), CallNotifier.createActionIntent(CallNotifier.this, "action_speaker", 4));
        }
    }

    private final class MuteActionProvider extends Lambda implements Function0 {
        private MuteActionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new NotificationCompat.Action(com.lanlador.call.dialer.R.drawable.round_mic_24, CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.call_action_mute), CallNotifier.createActionIntent(CallNotifier.this, "action_mute", 2));
        }
    }

    private final class HangupActionProvider extends Lambda implements Function0 {
        private HangupActionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new NotificationCompat.Action(com.lanlador.call.dialer.R.drawable.round_call_end_24, CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.action_hangup), CallNotifier.createActionIntent(CallNotifier.this, "action_hangup", 1));
        }
    }

    private final class AnswerActionProvider extends Lambda implements Function0 {
        private AnswerActionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new NotificationCompat.Action(com.lanlador.call.dialer.R.drawable.round_call_24, CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.action_answer), CallNotifier.createActionIntent(CallNotifier.this, "action_answer", 0));
        }
    }

    /**
     * Below Oreo this returns null and createChannel skips registration. From Oreo on, the channel
     * uses id call_notification_channel, high importance, full visibility on the lock screen and a
     * badge, with name and description read from strings.
     */
    private final class ChannelProvider extends Lambda implements Function0 {
        private ChannelProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            NotificationChannel notificationChannel = null;
            if (Dispatcher.isAtLeastOreo()) {
                NotificationChannel notificationChannel2 = new NotificationChannel("call_notification_channel", CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.call_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel2.setShowBadge(true);
                notificationChannel2.setDescription(CallNotifier.this.strings.getString(com.lanlador.call.dialer.R.string.call_notification_channel_description));
                return notificationChannel2;
            }
            return notificationChannel;
        }
    }

    /**
     * Tapping the notification opens CallActivity in a new task, clearing any task already holding
     * it. With request code 0 and no update flag, an existing matching PendingIntent is returned
     * unchanged.
     */
    private final class ContentIntentProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            Intent intent = new Intent(CallNotifier.this.context, CallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return PendingIntent.getActivity(CallNotifier.this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        private ContentIntentProvider() {
            super(0);
        }
    }
}

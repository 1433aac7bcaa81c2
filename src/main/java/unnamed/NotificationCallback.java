/*
 * Turns the looked-up contact of a call into a finished notification and passes it to updater,
 * which decides how it is posted. The notifier supplies the context, the string lookup, the audio
 * state and the prebuilt intent and actions. This class only picks among them by the call's state.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.DialerCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the call notification once the caller's contact is known and hands it to the updater:
 * answer and hang up while the call rings (and a full-screen intent to the call screen), else
 * hang up, mute or unmute, speaker or speaker off.
 */
public final class NotificationCallback implements Function1<ContactsRepository.PhoneContact, Unit> {
    public final DialerCall call;
    public final CallNotifier notifier;
    public final Function1<Object, Object> updater;

    public NotificationCallback(DialerCall call, CallNotifier notifier, Function1 updater) {
        this.call = call;
        this.notifier = notifier;
        this.updater = updater;
    }

    @Override
    public Unit invoke(ContactsRepository.PhoneContact contact) {
        // A missing contact, or a contact without a name, falls back to the call's number as the
        // title.
        String title = contact != null && contact.name != null ? contact.name : call.getNumber();
        PendingIntent contentIntent = (PendingIntent) notifier.contentIntent.getValue();
        // Ongoing keeps the user from swiping the notification away, and only-alert-once stops
        // repeated updates from alerting again while it is shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notifier.context, "call_notification_channel")
                .setSmallIcon(R.drawable.round_call_24)
                .setContentTitle(title)
                .setContentText(notifier.strings.getString(call.getStateTextRes()))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (call.getState() == DialerCall.State.INCOMING) {
            builder.setFullScreenIntent(contentIntent, true);
            builder.addAction((NotificationCompat.Action) notifier.answerAction.getValue());
            builder.addAction((NotificationCompat.Action) notifier.hangupAction.getValue());
        } else {
            builder.addAction((NotificationCompat.Action) notifier.hangupAction.getValue());
            // A null mute or speaker state counts as off, so the mute and speaker actions are
            // offered rather than their undo counterparts.
            builder.addAction((NotificationCompat.Action) (Boolean.TRUE.equals(notifier.callAudios.isMuted()) ? notifier.unmuteAction : notifier.muteAction).getValue());
            builder.addAction((NotificationCompat.Action) (Boolean.TRUE.equals(notifier.callAudios.isSpeakerphoneOn()) ? notifier.speakerOffAction : notifier.speakerAction).getValue());
        }
        updater.invoke(builder.build());
        return Unit.INSTANCE;
    }
}

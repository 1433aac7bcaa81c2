/*
 * Wraps a call start as a Kotlin no-argument function: invoking it passes the stored activity and
 * contact to ContactActionsKt.startCallForContact and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeSetup extends Lambda<Unit> implements Function0<Unit> {
    public final DialerBaseActivity activity;
    public final Contact contact;

    public InvokeSetup(DialerBaseActivity activity, Contact contact) {
        super(0);
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public Unit invoke() {
        ContactActionsKt.startCallForContact(this.activity, this.contact);
        return Unit.INSTANCE;
    }
}

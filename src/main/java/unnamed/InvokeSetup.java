package unnamed;

/**
 * Starts a call to the captured contact from the captured activity, then always returns Unit.
 */
public final class InvokeSetup extends Lambda implements Function0 {
    public final DialerBaseActivity activity;
    public final Contact contact;

    public InvokeSetup(DialerBaseActivity activity, Contact contact) {
        super(0);
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public Object invoke() {
        ContactActionsKt.startCallForContact(this.activity, this.contact);
        return Unit.INSTANCE;
    }
}

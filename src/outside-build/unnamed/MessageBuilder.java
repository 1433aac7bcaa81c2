/*
 * Builds AdsProtoMessage values; both constructors start from the message's default instance.
 */
package unnamed;

public final class MessageBuilder extends AbstractMessageBuilder<AdsProtoMessage, MessageBuilder> {
    public MessageBuilder() {
        super(AdsProtoMessage.getDefaultInstance());
    }

    public MessageBuilder(com.google.android.gms.internal.ads.b0 b0Var) {
        super(AdsProtoMessage.getDefaultInstance());
    }
}

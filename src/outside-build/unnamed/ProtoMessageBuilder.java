package unnamed;

public final class ProtoMessageBuilder extends AbstractMessageBuilder<ProtoMessage, ProtoMessageBuilder>
{
    public ProtoMessageBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }
    
    /**
     * The argument is ignored; both constructors start from the default instance.
     */
    public ProtoMessageBuilder(final nr4 ignored) {
        super(ProtoMessage.getDefaultInstance());
    }
}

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

// A second library class of the same name (another protobuf-lite copy), kept here out of the build:
public final class ProtoMessageBuilder extends mx4<id2, ProtoMessageBuilder> {
    public ProtoMessageBuilder() {
        super(id2.x());
    }

    public ProtoMessageBuilder(nr4 marker) {
        this();
    }
}

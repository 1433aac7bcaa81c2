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

// A second library class (another protobuf-lite copy), kept here out of the build:
final class ProtoMessageBuilder2 extends mx4<id2, ProtoMessageBuilder2> {
    public ProtoMessageBuilder2() {
        super(id2.x());
    }

    public ProtoMessageBuilder2(nr4 marker) {
        this();
    }
}

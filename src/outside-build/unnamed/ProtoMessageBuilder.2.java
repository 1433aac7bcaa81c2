package unnamed;

public final class ProtoMessageBuilder extends mx4<id2, ProtoMessageBuilder> {
    public ProtoMessageBuilder() {
        super(id2.x());
    }

    public ProtoMessageBuilder(nr4 marker) {
        this();
    }
}

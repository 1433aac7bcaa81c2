/*
 * Builder for RequestMessage2; both constructors start from the message's default instance, and
 * the tag argument is not used.
 */
package unnamed;

public final class RequestBuilder2 extends
        AbstractMessageBuilder<
                RequestMessage2, RequestBuilder2> {
    public RequestBuilder2() {
        super(RequestMessage2.getDefaultInstance());
    }

    public RequestBuilder2(ConstructorTag tag) {
        super(RequestMessage2.getDefaultInstance());
    }
}

/*
 * Builder whose starting point is PayloadMessage's default instance.
 */
package unnamed;

public final class DefaultInstanceBuilder extends LiteBuilder<PayloadMessage, DefaultInstanceBuilder> {

    public DefaultInstanceBuilder() {
        super(PayloadMessage.getDefaultInstance());
    }
}

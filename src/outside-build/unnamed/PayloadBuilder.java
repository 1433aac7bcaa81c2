/*
 * Builder for st4 messages; both constructors start from st4.x().
 */
package unnamed;

public final class PayloadBuilder extends mx4<st4, PayloadBuilder> {
    public PayloadBuilder() {
        super(st4.x());
    }

    public PayloadBuilder(cv0 extensionRegistry) {
        super(st4.x());
    }
}

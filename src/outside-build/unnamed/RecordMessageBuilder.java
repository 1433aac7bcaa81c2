/*
 * Builder that starts from RecordMessage's default instance.
 */
package unnamed;

public final class RecordMessageBuilder extends LiteMessageBuilder<RecordMessage, RecordMessageBuilder> {
    public RecordMessageBuilder() {
        super(RecordMessage.defaultInstance());
    }
}

/*
 * Builder for TimelineEvent that starts from its default instance and chains setters for value,
 * label and offset. Each setter first checks isBuilt and, if it is set, calls copyOnWrite and
 * clears the flag before writing into instance, so the same builder can keep being changed after a
 * build.
 */
package unnamed;

public final class TimelineEventBuilder extends MessageBuilderBase<TimelineEvent, TimelineEventBuilder> {
    public final TimelineEventBuilder setValue(long value) {
        if (super.isBuilt) {
            copyOnWrite();
            super.isBuilt = false;
        }
        TimelineEvent.setValue((TimelineEvent)super.instance, value);
        return this;
    }
    public final TimelineEventBuilder setLabel(String label) {
        if (super.isBuilt) {
            copyOnWrite();
            super.isBuilt = false;
        }
        TimelineEvent.setLabel((TimelineEvent)super.instance, label);
        return this;
    }
    public final TimelineEventBuilder setOffset(long offset) {
        if (super.isBuilt) {
            copyOnWrite();
            super.isBuilt = false;
        }
        TimelineEvent.setOffset((TimelineEvent)super.instance, offset);
        return this;
    }

    public TimelineEventBuilder() {
        super(TimelineEvent.getDefaultInstance());
    }

    public TimelineEventBuilder(BuilderTag builderParent) {
        super(TimelineEvent.getDefaultInstance());
    }
}

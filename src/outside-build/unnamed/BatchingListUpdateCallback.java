/*
 * Merges runs of adjacent insert, remove or change events into one pending event and forwards it
 * to wrapped; moves flush the pending event and pass straight on. An event of another kind, or one
 * that does not touch the pending range, flushes first. Callers must call dispatchPendingEvent
 * after the last event, or that event is never delivered.
 */
package unnamed;

public class BatchingListUpdateCallback implements ListChangeCallback {
    static final int TYPE_NONE = 0;
    static final int TYPE_CHANGE = 3;
    static final int TYPE_ADD = 1;
    static final int TYPE_REMOVE = 2;

    public final ListChangeCallback wrapped;
    public int type = TYPE_NONE;
    public int position = -1;
    public int count = -1;
    public Object payload = null;

    public BatchingListUpdateCallback(ListChangeCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onRemoved(int position, int count) {
        // Merges when the pending start lies inside the new range. Example: pending remove at 5
        // count 2, then remove at 3 count 2: 5 is within 3..5, giving count 4 at position 3.
        if (type == TYPE_REMOVE && this.position >= position && this.position <= position + count) {
            this.count += count;
            this.position = position;
        } else {
            dispatchPendingEvent();
            this.position = position;
            this.count = count;
            type = TYPE_REMOVE;
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        dispatchPendingEvent();
        wrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onInserted(int position, int count) {
        // Example: pending insert at 2 count 3, then insert at 5 count 1: 5 is within 2..5, so the
        // count becomes 4 at position 2.
        if (type == TYPE_ADD && position >= this.position && position <= this.position + this.count) {
            this.count += count;
            this.position = Math.min(position, this.position);
        } else {
            dispatchPendingEvent();
            this.position = position;
            this.count = count;
            type = TYPE_ADD;
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Payloads must be the same reference, not merely equal. Example: pending change at 4
        // count 2 (end 6) plus change at 6 count 3 gives position 4 and count max(6, 9) - 4 = 5.
        if (type == TYPE_CHANGE && position <= this.position + this.count && position + count >= this.position && payload == this.payload) {
            int previousEnd = this.position + this.count;
            this.position = Math.min(position, this.position);
            this.count = Math.max(previousEnd, position + count) - this.position;
        } else {
            dispatchPendingEvent();
            this.position = position;
            this.count = count;
            this.payload = payload;
            type = TYPE_CHANGE;
        }
    }

    public void dispatchPendingEvent() {
        switch(type) {
            case TYPE_NONE:
                return;
            case TYPE_ADD:
                wrapped.onInserted(position, count);
                break;
            case TYPE_REMOVE:
                wrapped.onRemoved(position, count);
                break;
            case TYPE_CHANGE:
                wrapped.onChanged(position, count, payload);
                break;
            default:
        }
        // position and count are left stale; type NONE forces the next event into its else branch,
        // which overwrites them.
        payload = null;
        type = TYPE_NONE;
    }
}

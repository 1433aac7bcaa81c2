/*
 * Interface that gets and sets a selection index, a count, and a PriorityHeap callback.
 */
package unnamed;

public interface CallbackHolder {

    void setSelection(int index);
    int getCount();
    void setCallback(PriorityHeap<?> callback);
    PriorityHeap<?> getCallback();

}

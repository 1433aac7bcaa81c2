/*
 * Callback contract with three operations: bind a request, deliver a result, cancel.
 */
package unnamed;

public interface ResultCallback3
{
    public abstract void cancel();

    public abstract void deliver(CallbackResult result);

    public abstract void setRequest(CallbackRequest request);
}

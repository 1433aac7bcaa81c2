/*
 * Connection callback that starts one service call the first time a client connects. Under the
 * shared lock, it marks the state connected, submits a ServiceCallTask on the shared task
 * executor, and registers a ResultBridge on the SettableResult. The bridge runs on the callback
 * executor and links the pending task to that result.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectedCallback implements ClientConnection.ConnectionCallbacks {
    public final ConnectionState state;
    public final ServiceRequest request;
    public final SettableResult result;

    public ConnectedCallback(ConnectionState state, ServiceRequest request, SettableResult result) {
        this.state = state;
        this.request = request;
        this.result = result;
    }

    /**
     * Suspension changes nothing here: the connected flag stays set and nothing is resubmitted.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The check and the set happen under one lock, so repeated or concurrent onConnected calls
        // submit the call no more than once.
        synchronized (this.state.lock) {
            ConnectionState connectionState = this.state;
            if (connectionState.connected) {
                return;
            }
            connectionState.connected = true;
            ServiceClient client = connectionState.client;
            // With no client, the state is still marked connected but nothing is submitted, so a
            // later onConnected returns early as well.
            if (client == null) {
                return;
            }
            // Runs the call on the shared executor and links its outcome back to the result.
            TaskExecutor executor = SharedExecutors.taskExecutor;
            ServiceCallTask callTask = new ServiceCallTask(this, client, this.request, this.result);
            PendingTask pendingTask = ((ListeningTaskExecutor) executor).submit(callTask);
            SettableResult settableResult = this.result;
            ResultBridge bridge = new ResultBridge(settableResult, pendingTask);
            settableResult.callbacks.add(bridge, SharedExecutors.callbackExecutor);
        }
    }
}

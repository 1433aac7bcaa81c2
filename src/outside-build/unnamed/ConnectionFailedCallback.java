/*
 * Fails a pending task when the API client reports a failed connection.
 */
package unnamed;

public final class ConnectionFailedCallback implements ApiClient.ConnectionFailedListener {
    public final TaskSource completer;

    public ConnectionFailedCallback(TaskSource taskSource) {
        this.completer = taskSource;
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus result) {
        // The reported status is not inspected; every failure becomes the same RuntimeException.
        this.completer.setException(new RuntimeException("Connection failed."));
    }
}

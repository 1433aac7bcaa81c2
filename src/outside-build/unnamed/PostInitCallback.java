/*
 * Relays a remote service's post-init result to a GmsClient: onPostInitComplete wraps the status,
 * binder and server data in a PostInitResult and posts it to the client's handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

public final class PostInitCallback extends AbstractCallback {
    public GmsClient client;
    public final int connectionId;

    public PostInitCallback(GmsClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    // Posts the result to the client's handler; the client is dropped afterwards so this runs only once.
    public final void onPostInitComplete(int statusCode, IBinder remoteService, Bundle serverData) {
        com.google.android.gms.common.internal.a.i(this.client,
                "onPostInitComplete can be called only once per call to getRemoteService");
        GmsClient client = this.client;
        int connectionId = this.connectionId;
        Handler handler = client.handler;
        // The message has what 1, arg1 connectionId and arg2 -1; the handler processes it later on
        // its own thread, not inside this call.
        handler.sendMessage(handler.obtainMessage(1, connectionId, -1,
                new PostInitResult(client, statusCode, remoteService, serverData)));
        this.client = null;
    }
}

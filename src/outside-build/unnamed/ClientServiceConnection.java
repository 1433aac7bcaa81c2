/*
 * Tracks the binder connection for one client request: on connect it stores a broker in client.x
 * while synchronized on client.w, then posts message 7 with the request id to the client's
 * handler; on disconnect it clears client.x the same way and posts message 6.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ClientServiceConnection implements ServiceConnection {
    public final ja client;
    public final int requestId;

    public ClientServiceConnection(ja client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) {
            // A null binder stores nothing and instead reports code 16 through ja.z.
            ja.z(this.client, 16);
        } else {
            synchronized(this.client.w) {
                ja connectedClient = this.client;
                IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                ga0 broker;
                // An in-process object of type ga0 is used directly; anything else is wrapped in
                // an oq1 proxy around the binder.
                if (local != null && local instanceof ga0) {
                    broker = (ga0)local;
                } else {
                    broker = new oq1(service);
                }

                connectedClient.x = broker;
            }

            // The message is posted only after the synchronized block is left.
            ja connectedClient = this.client;
            int id = this.requestId;
            Handler handler = connectedClient.u;
            handler.sendMessage(handler.obtainMessage(7, id, -1, new oq4(connectedClient, 0)));
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ja disconnectedClient = this.client;
        synchronized(this.client.w) {
            disconnectedClient.x = null;
        }

        Handler handler = disconnectedClient.u;
        handler.sendMessage(handler.obtainMessage(6, this.requestId, 1));
    }
}

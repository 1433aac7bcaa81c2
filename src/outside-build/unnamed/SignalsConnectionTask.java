/*
 * Connects a SignalsClient on a looper taken from the app container and, once connected, sends the
 * stored request with a SignalsCallback. The shared lock and connected flag let the request go out
 * at most once, however often onConnected fires. Any failure while sending completes resultFuture
 * exceptionally.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzeeg;

public final class SignalsConnectionTask extends SignalsTaskBase
{
    public SignalsConnectionTask(final Context context) {
        Looper looper = AppContainer.instance.threadProvider.getLooper();
        // The task itself is passed for both listener parameters of the client.
        super.client = new SignalsClient(context, looper, this, this);
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        synchronized (super.lock) {
            if (!super.connected) {
                super.connected = true;
                try {
                    super.client.getService().requestSignals(super.request, new SignalsCallback(this));
                }
                catch (RemoteException | IllegalArgumentException e) {
                    super.resultFuture.setException(new zzeeg(1));
                }
                catch (Throwable t) {
                    final CrashContext crashContext = AppContainer.instance.crashContext;
                    ExceptionReporter.getInstance(crashContext.context, crashContext.versionInfo).report(t, "RemoteSignalsClientTask.onConnected");
                    super.resultFuture.setException(new zzeeg(1));
                }
            }
        }
    }
}

/*
 * Bridges a remote file callback to the listener's result. An error parcel fails the result with a
 * zzbc built from the parcel's message and code. A received descriptor completes it with a stream
 * that closes the descriptor when the stream is closed.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzbc;

public final class FileCallbackAdapter extends FileCallbackStub {
  public final FileRequestListener listener;

  public FileCallbackAdapter(FileRequestListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final void onDataReceived(ErrorParcel data) {
    this.listener.result.fail(new zzbc(data.message, data.code));
  }

  @Override
  public final void onFileReceived(ParcelFileDescriptor fileDescriptor) {
    this.listener.result.complete(new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor));
  }
}

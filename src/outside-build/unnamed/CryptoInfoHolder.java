/*
 * Pairs a MediaCodec.CryptoInfo with a MediaCodec.CryptoInfo.Pattern created as (0, 0); that
 * Pattern class needs API level 24.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;

@TargetApi(24)
public final class CryptoInfoHolder {
  public final MediaCodec.CryptoInfo cryptoInfo;

  public final MediaCodec.CryptoInfo.Pattern pattern;

  public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
    this.cryptoInfo = cryptoInfo;
    this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
  }

}

package unnamed;

import java.security.GeneralSecurityException;

/**
 * Interface for data transformation.
 *
 */
public interface BytesTransformer {

  /**
   * Processes input data and returns the processed data.
   */
  byte[] process(byte[] input) throws GeneralSecurityException;
}

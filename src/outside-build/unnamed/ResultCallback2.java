/*
 * A single-method callback that receives one String result through onResult.
 */
package unnamed;

public interface ResultCallback2 {

    void onResult(String string);
}

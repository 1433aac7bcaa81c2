/*
 * Gives the screens observable access to the current list of ongoing calls.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lanlador.call.dialer.model.DialerCall;

import java.util.List;

/** Where the screens read the list of current calls. */
public interface CallListSource {
    LiveData<List<DialerCall>> getCalls();
}

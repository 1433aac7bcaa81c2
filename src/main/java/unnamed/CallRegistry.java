/*
 * Keeps DialerCall objects keyed by id in a LinkedHashMap, so iteration follows insertion order.
 * Every method locks the registry, and getCalls hands out a copy so callers can iterate without
 * holding the lock.
 */
package unnamed;

import com.lanlador.call.dialer.model.DialerCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The calls CallManager2 holds, by call id, in the order they were added. */
public final class CallRegistry {
    public final Map<String, DialerCall> callsById = new LinkedHashMap<>();

    public synchronized List<DialerCall> getCalls() {
        return new ArrayList<>(callsById.values());
    }

    public synchronized DialerCall findById(String id) {
        return callsById.get(id);
    }

    /**
     * Returns the first call in insertion order whose state matches, or null when none does.
     */
    public synchronized DialerCall findByState(DialerCall.State state) {
        for (DialerCall call : callsById.values()) {
            if (call.getState() == state) {
                return call;
            }
        }
        return null;
    }
}

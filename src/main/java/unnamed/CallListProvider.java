package unnamed;

import androidx.lifecycle.LiveData;

import com.lanlador.call.dialer.model.CallEntry;
import com.lanlador.call.dialer.services.CallService;

import java.util.List;

/**
 * The provider for the sequence of calls currently placed with the local device.
 *
 */
public final class CallListProvider implements CallListSource {

    /**
     * The callList when the service is not initialized.
     */
    public final LiveData2<List<CallEntry>> defaultCallList = new LiveData2<>();

    @Override
    public LiveData<List<CallEntry>> getCalls() {
        CallService service = CallService.instance;
        if (service != null && service.calls != null) {
            return service.calls;
        }
        return defaultCallList;
    }
}

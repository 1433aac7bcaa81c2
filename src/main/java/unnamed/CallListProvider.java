package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlador.call.dialer.model.DialerCall;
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
    public final MutableLiveData<List<DialerCall>> defaultCallList = new MutableLiveData<>();

    @Override
    public LiveData<List<DialerCall>> getCalls() {
        CallService service = CallService.instance;
        if (service != null && service.calls != null) {
            return service.calls;
        }
        return defaultCallList;
    }
}

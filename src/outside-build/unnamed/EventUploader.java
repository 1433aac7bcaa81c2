/*
 * upload loads the target's events through the work runner, sends them in one request to the
 * backend named by the target, and then passes the response, the events and the attempt number
 * back to the work runner to record the outcome. An empty load ends the call early, without
 * contacting any backend or recording anything.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Uploads the stored events of a transport target to its backend.
 */
public class EventUploader {
    public final Context context;
    public final BackendLookup backendRegistry;
    public final ManagedStore clock;
    public final EventQueue eventStore;
    public final Executor executor;
    public final WorkRunner workScheduler;
    public final UploadGuard guard;

    public EventUploader(
            Context context,
            BackendLookup backendRegistry,
            ManagedStore clock,
            EventQueue eventStore,
            Executor executor,
            WorkRunner workScheduler,
            UploadGuard guard) {

        this.context = context;
        this.backendRegistry = backendRegistry;
        this.clock = clock;
        this.eventStore = eventStore;
        this.executor = executor;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    public void upload(final TransportTarget transportContext,
                       final int attemptNumber) {
        // The backend is looked up before the events are loaded; a null result does not stop the
        // upload, but it changes how the response is produced below.
        TransportBackend backend = backendRegistry.get(transportContext.getBackendName());

        Iterable events = (Iterable) workScheduler.run(
                new LoadEventsSection(this, transportContext));

        if (!events.iterator().hasNext()) {
            return;
        }

        com.google.android.datatransport.runtime.backends.c response;
        if (backend == null) {
            LogUtil.log(
                    "Uploader", "Unknown backend for %s, deleting event batch for it...",
                    transportContext);
            // No request is sent for an unknown backend; the response from c.a() still goes to the
            // recording step together with the loaded events.
            response = com.google.android.datatransport.runtime.backends.c.a();
        } else {
            ArrayList eventList = new ArrayList<>();
            for (EventRecord event : (Iterable<EventRecord>) events) {
                // Each stored record is converted with toEvent, and the target's extras go along
                // in the same request.
                eventList.add(event.toEvent());
            }
            byte[] extras = transportContext.getExtras();
            BackendRequestData request = new BackendRequestData(eventList, extras, null);
            response = backend.send(request);
        }

        workScheduler.run(
                new RecordUploadResultSection(
                        this,
                        response,
                        events,
                        transportContext,
                        attemptNumber));
    }

}

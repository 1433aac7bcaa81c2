/*
 * Assembles a new RequestService from six injected sources each time get is called. Config,
 * context, executor, storage and event sink come from their sources' get. The client source is
 * instead cast to ClientFactory and asked to createClient, so it must be a ClientFactory or get
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements ValueSupplier<RequestService> {
   public final InstanceSource<LoaderConfig> configProvider;
   public final InstanceSource<Context> contextProvider;
   public final InstanceSource<Executor> executorProvider;
   public final InstanceSource<RequestStorage> storageProvider;
   public final InstanceSource<RequestClient> clientProvider;
   public final InstanceSource<EventSink<EventKey, EventValue>> eventSinkProvider;

   @Override
   public final RequestService get() {
      LoaderConfig config = this.configProvider.get();
      Context context = this.contextProvider.get();
      Executor executor = this.executorProvider.get();
      RequestStorage storage = this.storageProvider.get();
      RequestClient client = ((ClientFactory) this.clientProvider).createClient();
      EventSink<EventKey, EventValue> eventSink = this.eventSinkProvider.get();
      return new RequestService(config, context, executor, storage, client, eventSink);
   }

   /**
    * Only stores the sources; nothing is resolved until get.
    */
   public ServiceFactory3(InstanceSource<LoaderConfig> configProvider, InstanceSource<Context> contextProvider,
           InstanceSource<Executor> executorProvider, InstanceSource<RequestStorage> storageProvider,
           InstanceSource<RequestClient> clientProvider, InstanceSource<EventSink<EventKey, EventValue>> eventSinkProvider) {
      this.configProvider = configProvider;
      this.contextProvider = contextProvider;
      this.executorProvider = executorProvider;
      this.storageProvider = storageProvider;
      this.clientProvider = clientProvider;
      this.eventSinkProvider = eventSinkProvider;
   }
}

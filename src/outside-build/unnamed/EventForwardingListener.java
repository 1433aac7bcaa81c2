/*
 * Forwards each request event's ResponseInfo straight to the response callback held in the adapter
 * binding, and keeps the ad session alongside.
 */
package unnamed;

public final class EventForwardingListener extends RequestEventListener {
   public final AdapterBinding<ResponseCallback, AdapterListener> callbackBridge;
   public final AdSession sessionHolder;

   public EventForwardingListener(AdSession session, AdapterBinding binding) {
      super();
      this.sessionHolder = session;
      this.callbackBridge = binding;
   }

   @Override
   public final void onRequestEvent(ResponseInfo info) {
      this.callbackBridge.callback.handleResponse(info);
   }
}

/*
 * Keeps the request component for the most recent ad request and starts a load through its
 * AdLoader. Both methods are synchronized, so a replacement and a read by getRequestComponent see
 * each other's writes.
 */
package unnamed;

public final class RequestComponentHolder<RequestComponentT extends RequestComponent<AdT>, AdT> implements AdRequestStrategy {

    public RequestComponentT requestComponent;

    @Override
    public final AdFuture getAd(AdRequestParams params, RequestComponentFactory factory, Object extra) {
        // Passes null, so each getAd call builds a new component from the factory.
        return createRequestComponent(params, factory, null);
    }

    public final synchronized AdFuture<AdT> createRequestComponent(AdRequestParams params, RequestComponentFactory<RequestComponentT> factory, RequestComponentT requestComponentT) {
        if (requestComponentT != null) {
            this.requestComponent = requestComponentT;
        } else {
            // Builds from params.config cast to RequestConfig, replacing any earlier component.
            this.requestComponent = (RequestComponentT) factory.newBuilder((RequestConfig) params.config).build();
        }
        AdLoader adLoader = this.requestComponent.getAdLoader();
        // The loader creates its own request, and the returned future is that load's result.
        return adLoader.load(adLoader.createRequest());
    }

    @Override
    public final synchronized RequestComponentT getRequestComponent() {
        return this.requestComponent;
    }
}

/*
 * Collects native ad request settings through setters and turns them into an ad in build.
 * Request-level values go into config, while payloads and helpers go into params. build wraps
 * params in an AdPayloadBuilder, derives the ad type codes and extra keys from it, and defaults
 * providerConfig if unset. It then passes context, owner, config, payloads and listener to
 * NativeAdImpl. The setters may run in any order, and build reads whatever state exists when it is
 * called.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class RequestBuilder extends AdLoaderBuilderBase {
  public final AdHost owner;
  public final AdRequestConfig config = new AdRequestConfig();
  public final ParamStore params = new ParamStore(2);
  public final Context context;
  public AdListener listener;

  public RequestBuilder(AdHost owner, Context context, String adUnitId) {
    this.owner = owner;
    this.config.adUnitId = adUnitId;
    this.context = context;
  }

    @Override
    public final void setNativeAdOptions(NativeAdOptions nativeAdOptions) {
      this.params.nativeAdOptions = nativeAdOptions;
    }

    @Override
    public final void setAdParams(AdParams adParams) {
      this.config.adParams = adParams;
      // Each call also replaces flags with the same fixed values, whatever flags were set before.
      this.config.flags = new Flags(false, true, false);
    }

    @Override
    public final void putPayload(String key, Payload payload, Extras extras) {
      ((IndexedMap) this.params.payloads).put(key, payload);
      // A null extras leaves the key with a payload but no extras entry.
      if (extras != null) {
        ((IndexedMap) this.params.extras).put(key, extras);
      }
    }

    @Override
    public final void setClickHandler(ClickHandler clickHandler) {
      this.config.clickHandler = clickHandler;
    }

    @Override
    public final void setReporter(Reporter reporter) {
      this.params.reporter = reporter;
    }

    @Override
    public final void setDataSource(DataSource dataSource) {
      this.params.dataSource = dataSource;
    }

    @Override
    public final void setTimer(Timer timer) {
      this.params.timer = timer;
    }

    @Override
    public final void setSchemaAndProvider(Schema schema, ProviderConfig providerConfig) {
      this.params.schema = schema;
      this.config.providerConfig = providerConfig;
    }

    @Override
    public final void setCallbacks(Callbacks callbacks) {
      this.config.callbacks = callbacks;
    }

    @Override
    public final void setTrigger(Trigger trigger) {
        AdRequestConfig config = this.config;
        config.trigger = trigger;
        // A null trigger clears trigger but keeps the current sourceId. Because setNativeInfo also
        // writes sourceId, the later of the two non-null calls decides it.
        if (trigger != null) {
            config.sourceId = trigger.source;
        }
    }

    @Override
    public final void setNativeInfo(NativeInfo nativeInfo) {
        AdRequestConfig config = this.config;
        config.nativeInfo = nativeInfo;
        if (nativeInfo != null) {
            config.sourceId = nativeInfo.source;
            config.variant = nativeInfo.variant;
        }
    }

    @Override
    public final NativeAd build() {
      AdPayloadBuilder adPayloadBuilder = new AdPayloadBuilder(this.params);
      AdRequestConfig config = this.config;
      // Codes are added in the fixed order 6, 1, 2, 3, 7, one for each present payload. For
      // example, image and call-to-action payloads alone give ["6", "7"].
      ArrayList<String> adTypes = new ArrayList<>();
      if (adPayloadBuilder.imagePayload != null) {
        adTypes.add(Integer.toString(6));
      }
      if (adPayloadBuilder.titlePayload != null) {
        adTypes.add(Integer.toString(1));
      }
      if (adPayloadBuilder.bodyPayload != null) {
        adTypes.add(Integer.toString(2));
      }
      if (adPayloadBuilder.extrasMap.size > 0) {
        adTypes.add(Integer.toString(3));
      }
      if (adPayloadBuilder.ctaPayload != null) {
        adTypes.add(Integer.toString(7));
      }
      config.adTypes = adTypes;
      // Keys are copied in extrasMap index order, sized to the map.
      ArrayList<String> extraKeys = new ArrayList<>(adPayloadBuilder.extrasMap.size);
      for (int i = 0; i < adPayloadBuilder.extrasMap.size; i++) {
        extraKeys.add((String) adPayloadBuilder.extrasMap.keyAt(i));
      }
      this.config.extraKeys = extraKeys;
      // The default applies only when setSchemaAndProvider never supplied a provider config.
      if (this.config.providerConfig == null) {
        this.config.providerConfig = ProviderConfig.createDefault();
      }
      // The listener is null if setAdListener was never called.
      return new NativeAdImpl(this.context, this.owner, this.config, adPayloadBuilder, this.listener);
    }

  @Override
  public final void setAdListener(AdListener listener) {
    this.listener = listener;
  }
}

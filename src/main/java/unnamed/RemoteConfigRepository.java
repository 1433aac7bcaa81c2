/*
 * Exposes Firebase Remote Config values through the TrackerSource getters: two feature switches
 * and two ad unit ids. setDefaultsAndFetch registers defaults, with both switches true and both
 * ids empty, and then starts fetchAndActivate. Each getter reads the value that is active at the
 * time of the call. The results can therefore change once a fetch activates.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote switches, read from Firebase Remote Config. setDefaultsAndFetch() puts back
 * the app's defaults and fetches; until then every switch reads off.
 */
public final class RemoteConfigRepository extends ListenerSupport<Object> implements TrackerSource {
    /**
     * Defaults and getters must use these same strings. A getter whose key has no default and no
     * fetched value reads Remote Config's static value instead: false for booleans, empty for
     * strings.
     */
    public static final String KEY_SHOW_WHATSAPP = "show_whatsapp";
    public static final String KEY_SHOW_GAMES = "show_games";
    public static final String KEY_INTERSTITIAL_ID = "interstitial_id";
    public static final String KEY_NATIVE_ID = "native_id";

    public final Context context;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigRepository(Context context, FirebaseRemoteConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void setDefaultsAndFetch() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(KEY_SHOW_WHATSAPP, true);
        defaults.put(KEY_SHOW_GAMES, true);
        defaults.put(KEY_INTERSTITIAL_ID, "");
        defaults.put(KEY_NATIVE_ID, "");
        // Both calls return Tasks that nobody waits on here. Getters called before the Tasks
        // complete read whatever values are active at that moment.
        remoteConfig.setDefaultsAsync(defaults);
        remoteConfig.fetchAndActivate();
    }

    /** WhatsApp buttons. */
    @Override
    public boolean isWhatsappEnabled() {
        return remoteConfig.getBoolean(KEY_SHOW_WHATSAPP);
    }

    /** The settings' play-games icon. */
    @Override
    public boolean isGamesEnabled() {
        return remoteConfig.getBoolean(KEY_SHOW_GAMES);
    }

    /** The native ad unit id. */
    @Override
    public String getNativeAdId() {
        return remoteConfig.getString(KEY_NATIVE_ID);
    }

    /** The interstitial ad unit id. */
    @Override
    public String getInterstitialAdId() {
        // An empty string comes back until a fetched value replaces the default.
        return remoteConfig.getString(KEY_INTERSTITIAL_ID);
    }
}

/*
 * Applies one ad-settings value from a string map to a shared AdRequestState. The mode passed to
 * the constructor picks the key: 0 reads "gesture", 1 reads "policy_violations", and any other
 * value reads "test_mode_enabled". In every mode, a missing or empty value leaves the state
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class AdsSettingsHandler implements MessageHandler {
    public final int mode;
    public final AdRequestState settings;

    public AdsSettingsHandler(AdRequestState state, int mode) {
        this.mode = mode;
        this.settings = state;
    }

    @Override
    public final void handle(Map map) {
        switch (mode) {
            case 0:
                String gesture = (String) map.get("gesture");
                if (TextUtils.isEmpty(gesture)) {
                    return;
                }
                // Begins as neither 0 nor 1, so a gesture that matches neither branch falls
                // through to NONE.
                char match = 65535;
                int hashCode = gesture.hashCode();
                // The hash comparison only narrows the candidates; equals makes the final
                // decision, so a different string with a colliding hash is not misread.
                if (hashCode != 97520651) {
                    if (hashCode == 109399814 && gesture.equals("shake")) {
                        match = 0;
                    }
                } else if (gesture.equals("flick")) {
                    match = 1;
                }
                if (match == 0) {
                    this.settings.setGesture(com.google.android.gms.internal.ads.y.SHAKE, true);
                    return;
                } else if (match != 1) {
                    this.settings.setGesture(com.google.android.gms.internal.ads.y.NONE, true);
                    return;
                } else {
                    this.settings.setGesture(com.google.android.gms.internal.ads.y.FLICK, true);
                    return;
                }
            case 1:
                // The policy value is stored only while this flag is on; with the flag off, the
                // map is not read.
                if (AdsEnvironment.instance.flags.get(AdsFlags.policyViolationsEnabled).booleanValue()) {
                    String violations = (String) map.get("policy_violations");
                    if (TextUtils.isEmpty(violations)) {
                        return;
                    }
                    AdRequestState state = this.settings;
                    // The field is written under the state's own monitor, so readers that lock the
                    // same object see the whole string.
                    synchronized (state) {
                        state.policyViolations = violations;
                    }
                    return;
                }
                return;
            default:
                String testMode = (String) map.get("test_mode_enabled");
                if (TextUtils.isEmpty(testMode)) {
                    return;
                }
                // Only the exact string "true" enables test mode, so "TRUE" or "1" disables it.
                this.settings.setTestModeEnabled(testMode.equals("true"));
                return;
        }
    }
}

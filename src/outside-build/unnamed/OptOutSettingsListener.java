/*
 * Copies one opt-out flag from a received settings map into ContentSettings: type 0 sets the
 * content URL flag, and any other type sets the content vertical flag.
 */
package unnamed;

import java.util.Map;

public final class OptOutSettingsListener implements SettingsMapListener {
  public final int type;
  public final ContentSettings settings;

  public OptOutSettingsListener(ContentSettings settings, int type) {
    this.type = type;
    if (type != 1) {
      this.settings = settings;
    } else {
      this.settings = settings;
    }

  }

  @Override
  public final void onSettingsReceived(Map values) {
    switch(this.type) {
      case 0:
        // A missing key gives null, which Boolean.parseBoolean reads as false.
        this.settings.setContentUrlOptedOut(Boolean.parseBoolean((String)values.get("content_url_opted_out")));
        break;
      default:
        this.settings.setContentVerticalOptedOut(Boolean.parseBoolean((String)values.get("content_vertical_opted_out")));
    }

  }
}

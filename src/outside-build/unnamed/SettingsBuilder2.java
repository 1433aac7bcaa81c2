package unnamed;

public final class SettingsBuilder2 extends AbstractMessageBuilder<SecondarySettings, SettingsBuilder2> {
  public SettingsBuilder2() {
    super(SecondarySettings.getDefaultInstance());
  }

  // The marker argument only selects this overload and is ignored.
  public SettingsBuilder2(BuilderAccessMarker marker) {
    super(SecondarySettings.getDefaultInstance());
  }
}

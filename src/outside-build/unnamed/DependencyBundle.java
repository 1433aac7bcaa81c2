/*
 * Keeps the parent component and three providers given at construction as final fields, so they
 * can be reached as an InjectedComponent; the class does no work of its own.
 */
package unnamed;

public final class DependencyBundle implements InjectedComponent {
    public final ParentComponent parent;
    public final ServiceProvider serviceProvider;
    public final KeyProvider keyProvider;
    public final SettingsProvider settingsProvider;

    public DependencyBundle(ParentComponent parent, ServiceProvider serviceProvider, KeyProvider keyProvider, SettingsProvider settingsProvider) {
        this.parent = parent;
        this.serviceProvider = serviceProvider;
        this.keyProvider = keyProvider;
        this.settingsProvider = settingsProvider;
    }
}

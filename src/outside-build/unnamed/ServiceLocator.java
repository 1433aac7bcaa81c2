/*
 * Abstract base that exposes seven shared services (accounts, clock, preferences, scheduler,
 * storage, network, logger); subclasses supply each one, and the base is always built with 0.
 */
package unnamed;

public abstract class ServiceLocator extends BaseComponent {
    public ServiceLocator() {
        super(0);
    }

    public abstract Accounts getAccounts();

    public abstract Clock getClock();

    public abstract Preferences getPreferences();

    public abstract Scheduler getScheduler();

    public abstract Storage getStorage();

    public abstract Network getNetwork();

    public abstract Logger getLogger();
}

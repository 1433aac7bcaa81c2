/*
 * Exposes a fixed two-entry module array, PRIMARY before SECONDARY.
 */
package unnamed;

public final class ServiceModules {
  public static final ServiceModule[] modules = new ServiceModule[] {ServiceModuleSet.PRIMARY, ServiceModuleSet.SECONDARY};
}

/*
 * Holds attempt, error and retry counts, with start and last time taken from AppContainer's clock
 * at creation.
 */
package unnamed;

public final class ThrottleState {
  public final CloneableSettings buffer = new CloneableSettings();

  public int attempts = 0;
  public int errors = 0;
  public int retries = 0;
  public final long startTime;
  public long lastTime;

  public ThrottleState() {
	this.startTime = AppContainer.instance.clock.currentTime();
	this.lastTime = startTime;
  }
  
}

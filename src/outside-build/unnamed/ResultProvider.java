/*
 * Interface reporting whether a result is available and giving its details.
 */
package unnamed;

public interface ResultProvider {
    public boolean isAvailable();

    public ResultInfo getResultInfo();

}

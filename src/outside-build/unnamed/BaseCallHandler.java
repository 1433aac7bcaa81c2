/*
 * Abstract base that passes 0 to the HandlerBase constructor.
 */
package unnamed;

public abstract class BaseCallHandler extends HandlerBase {

    public BaseCallHandler() {
        super(0);
    }
}

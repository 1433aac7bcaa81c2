package unnamed;

/**
 * A {@link CompletionHandle} that handles throwables.
 *
 */
public interface ErrorHandler extends CompletionHandle {

    /**
     * Handle an exception.
     *
     * @param error exception object
     */
    boolean handle(Throwable error);

}

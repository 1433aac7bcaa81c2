/*
 * Declares NONE, a shared Callback built as a NumberedCallback with argument 2.
 */
package unnamed;

public interface Callback {

    Callback NONE = new NumberedCallback(2);

}

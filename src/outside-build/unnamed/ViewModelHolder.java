/*
 * Wraps a DataHost and, on onCleared, calls dispatchCleared on its delegate.
 */
package unnamed;

public class ViewModelHolder {
    public final DataHost<?> viewModel;

    public ViewModelHolder(DataHost<?> viewModel) {
        this.viewModel = viewModel;
    }

    public void onCleared() {
        viewModel.delegate.dispatchCleared();
    }
}

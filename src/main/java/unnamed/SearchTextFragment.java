package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.databinding.SearchWrapperBinding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SearchTextFragment
        extends BaseFragment {
    /**
     * Never null: both restore and the text watcher map missing values to an empty string.
     */
    public String searchText = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The pages sit in MainActivity's ViewPager2, which adds them without a container; as
        // DialogFragments they would otherwise open an empty dialog over the main screen.
        setShowsDialog(false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        bundle.putString("searchText", this.searchText);
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        String string;
        if (bundle != null) {
            string = bundle.getString("searchText");
        } else {
            string = null;
        }
        // A missing bundle or key restores an empty search.
        this.searchText = string == null ? "" : string;
    }

    public final void setupSearch(SearchWrapperBinding searchWrapperBinding, Function1<? super String, Unit> function1) {
        if (searchWrapperBinding != null) {
            TextInputEditText editText = (TextInputEditText) searchWrapperBinding.searchInput;
            if (editText != null) {
                // The text is set before the watcher is added, so restoring it does not call
                // function1.
                editText.setText(this.searchText);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        SearchTextFragment fragment = SearchTextFragment.this;
                        String text;
                        if (editable == null || (text = editable.toString()) == null) {
                            text = "";
                        }
                        Objects.requireNonNull(fragment);
                        Intrinsics.checkNotNullParameter(text, "<set-?>");
                        // The field is updated before function1 runs, so the callback and a later
                        // save see the same text.
                        fragment.searchText = text;
                        function1.invoke(SearchTextFragment.this.searchText);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
                    }
                });
            }
        }
    }

}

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages sit in MainActivity's ViewPager2, which adds them without a container; as
        // DialogFragments they would otherwise open an empty dialog over the main screen.
        setShowsDialog(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putString("searchText", this.searchText);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        String saved;
        if (savedInstanceState != null) {
            saved = savedInstanceState.getString("searchText");
        } else {
            saved = null;
        }
        // A missing bundle or key restores an empty search.
        this.searchText = saved == null ? "" : saved;
    }

    public final void setupSearch(SearchWrapperBinding searchWrapperBinding, Function1<? super String, Unit> onSearch) {
        if (searchWrapperBinding != null) {
            TextInputEditText editText = searchWrapperBinding.searchInput;
            if (editText != null) {
                // The text is set before the watcher is added, so restoring it does not call
                // onSearch.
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
                        // The field is updated before onSearch runs, so the callback and a later
                        // save see the same text.
                        fragment.searchText = text;
                        onSearch.invoke(SearchTextFragment.this.searchText);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
    }

}

/*
 * Builds the keypad sheet in code: a digits line above a three-column button grid. Its view state
 * comes from the call activity's factory, is scoped to this sheet and holds the typed digits,
 * which the line follows. A press updates that state first and then goes to the call through the
 * activity's view model.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlador.call.dialer.view.ui.call.CallActivity;
import com.lanlador.call.dialer.view.ui.fragments.bottomsheet.DialpadViewState;

/** The in-call keypad: each key plays its tone and is sent to the call as DTMF. */
public final class OptionsSheet extends BottomSheetDialogFragment {
    public static final String TAG = "OptionsSheet";
    private static final String KEYS = "123456789*0#";
    public DialpadViewState viewState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means the sheet may only be shown from CallActivity; any other host throws
        // ClassCastException.
        final CallActivity activity = (CallActivity) requireActivity();
        viewState = new ViewModelProvider(this, activity.activityComponent.getViewModelFactory()).get(DialpadViewState.class);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView digits = new TextView(activity);
        digits.setTextSize(28);
        root.addView(digits);
        viewState.digits.observe(this, digits::setText);
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        // Twelve keys in three columns give four rows: 1 2 3, 4 5 6, 7 8 9, * 0 #.
        for (int i = 0; i < KEYS.length(); i++) {
            // The key is copied into a final local so that each button's listener keeps its own
            // character.
            final char key = KEYS.charAt(i);
            Button button = new Button(activity);
            button.setText(String.valueOf(key));
            button.setOnClickListener(v -> {
                viewState.onKey(key);
                activity.viewModel().sendDtmf(key);
            });
            grid.addView(button);
        }
        root.addView(grid);
        return root;
    }
}

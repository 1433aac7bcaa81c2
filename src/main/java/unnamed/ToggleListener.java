/*
 * Stateless listener for a MaterialButtonToggleGroup that never lets the group end up with no
 * checked button.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Keeps one filter of the recents page checked: a button unchecked while nothing else is
 * checked is checked again.
 */
public final class ToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * The listener holds no state, so one instance serves every group.
     */
    public static final ToggleListener INSTANCE = new ToggleListener();

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Unchecking the only checked button leaves NO_ID, so that button is checked again.
        // Unchecking while another button stays checked is allowed.
        if (!isChecked && group.getCheckedButtonId() == android.view.View.NO_ID) {
            group.check(checkedId);
        }
    }
}

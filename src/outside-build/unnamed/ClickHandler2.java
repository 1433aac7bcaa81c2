/*
 * View click listener whose kind field, fixed by the constructor used, selects one of three
 * actions. Kind 0 opens a ConfirmDialog for a DialogOpener, and kind 1 toggles a row's check box.
 * Any other kind passes the clicked view to a k50 through its i method. target holds the one
 * object each action needs and is cast back by kind in onClick.
 */
package unnamed;

// Library part of ClickHandler2: chip-navigation-bar's item click (kind 9). Not compiled; the bar
// is the stand-in in stubs/com/ismaeldivita/chipnavigation.

import android.view.View;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * kind and target are final and set together, so an instance keeps a single action for its
     * whole life.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0 and 1 have no caller in the app; kept here with the library branch.
            case 0:
                DialogOpener dialogOpener = (DialogOpener) this.target;
                nq5.f(dialogOpener, "this$0");
                // The dialog is built on the opener's host, with a DialogOpenerCallback wrapping
                // the same opener.
                new ConfirmDialog(dialogOpener.host, new DialogOpenerCallback(dialogOpener));
                return;
            case 1:
                // The cast requires the CheckableRowBinding constructor; toggle then flips the
                // current checked state on every click.
                CheckableRowBinding rowBinding = (CheckableRowBinding) this.target;
                nq5.f(rowBinding, "$this_apply");
                ((MaterialCheckBox) rowBinding.checkBox).toggle();
                return;
            default:
                // Only kind 9 reaches this branch, built from a k50. The clicked view is passed
                // straight to it.
                k50 function = (k50) this.target;
                int i13 = ChipNavigationBar.N;
                nq5.f(function, "$tmp0");
                // The only thing passed to the k50 is the clicked view.
                function.i(view);
                return;
        }
    }

    public ClickHandler2(k50 function1) {
        // Only this constructor produces a kind outside 0 and 1, so onClick's default branch can
        // cast target to k50.
        this.kind = 9;
        this.target = function1;
    }


    public ClickHandler2(DialogOpener dialogOpener) {
        this.kind = 0;
        this.target = dialogOpener;
    }

    public ClickHandler2(CheckableRowBinding rowBinding) {
        this.kind = 1;
        this.target = rowBinding;
    }
}

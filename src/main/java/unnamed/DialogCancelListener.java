/*
 * One cancel listener serves two targets, chosen by the constructor used: a ChoiceDialog (kind 0)
 * runs its optional cancel callback, and a DialogPresenter (kind 1) has its listener invoked with
 * null.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Kind 0 returns inside the switch, and any other kind falls through to the presenter branch
    // below.
    switch (this.kind) {
      case 0:
        ChoiceDialog choiceDialog = (ChoiceDialog)this.target;
        Intrinsics.checkNotNullParameter(choiceDialog, "");
        Function0<Unit> cancelCallback = choiceDialog.cancelCallback;
        if (cancelCallback != null)
          cancelCallback.invoke(); 
        return;
      default:
        break;
    } 
    DialogPresenter presenter = (DialogPresenter)this.target;
    // A null target throws here rather than being skipped.
    Intrinsics.checkNotNullParameter(presenter, "");
    ((Function1)presenter.listener).invoke(null);
  }

  public DialogCancelListener(DialogPresenter presenter) {
    this.kind = 1;
    this.target = presenter;
  }

  public DialogCancelListener(ChoiceDialog dialog) {
    this.kind = 0;
    this.target = dialog;
  }
}

/*
 * Cancel listener routed by its constructor: kind 0 calls handleCancel on an ActivityHolder, and
 * kind 1 calls onCancelled on a ModalDialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
  public final int kind;

  public final Object target;

  public CancelCallbackListener(ActivityHolder activity) {
    this.kind = 0;
    this.target = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    switch (this.kind) {
      case 0:
        ((ActivityHolder)target).handleCancel();
        return;
      default:
        break;
    } 
    ModalDialog modal = (ModalDialog)this.target;
    // Only the modal branch skips a null target; a null ActivityHolder throws in the first branch.
    if (modal != null)
      modal.onCancelled(); 
  }

  public CancelCallbackListener(ModalDialog modal) {
    this.kind = 1;
    this.target = modal;
  }
}

/*
 * Dialog button listener that opens the system share chooser with shareText as plain text. It
 * starts the chooser with host's context and ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class ShareClickListener implements DialogInterface.OnClickListener {
   public final ActivityHolder host;
   public final String shareText;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      ActivityStarter starter = ServiceRegistry.instance.activityStarter;
      // Wraps an ACTION_SEND text/plain intent in a chooser titled "Share via".
      ActivityStarter.start(host.context,
            Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                  .putExtra("android.intent.extra.TEXT", shareText), "Share via"));
   }

   public ShareClickListener(ActivityHolder host, String shareText) {
      this.host = host;
      this.shareText = shareText;
   }
}

/*
 * Handles the answer to a yes/no permission prompt in the contact editor. A true answer chains
 * into a second permission request, whose outcome goes to PermissionGrantedCallback; false shows a
 * toast and closes the activity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;

public final class ContactPermissionCallback extends Lambda<Unit> implements Function1<Object, Unit> {
  public final EditContactActivity activity;

  @Override
  public Unit invoke(Object obj) {
    // The argument must be a Boolean, since a null or any other type fails here on the cast or the
    // unboxing.
    boolean granted = ((Boolean) obj).booleanValue();
    if (granted) {
      activity.requestPermission(6, com.lanlador.call.dialer.R.string.ask_permission_add_contact, true, new PermissionGrantedCallback(activity));
    } else {
      Dispatcher.toast(activity, com.lanlador.call.dialer.R.string.no_contacts_permission, 0, 2);
      activity.finish();
    }
    return Unit.INSTANCE;
  }

  public ContactPermissionCallback(EditContactActivity activity) {
    super(1);
    this.activity = activity;
  }
}

package unnamed;

import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;

public final class ContactPermissionCallback extends FunctionBase implements Function1 {
  public final EditContactActivity activity;

  @Override
  public Object invoke(Object obj) {
    boolean granted = ((Boolean) obj).booleanValue();
    if (granted) {
      EditContactActivity editContactActivity = activity;
      editContactActivity.askPermission(6, com.lanlador.call.dialer.R.string.ask_permission_add_contact, true, new PermissionGrantedCallback(editContactActivity));
    } else {
      EditContactActivity contactActivity = activity;
      Dispatcher.showToast(contactActivity, com.lanlador.call.dialer.R.string.no_contacts_permission, 0, 2);
      contactActivity.finish();
    }
    return Unit.INSTANCE;
  }

  public ContactPermissionCallback(EditContactActivity activity) {
    super(1);
    this.activity = activity;
  }
}

/*
 * Acts on the item picked from the contact photo menu by comparing its id with the activity's
 * takePhotoId and choosePhotoId. The first launches a camera capture and the second an image
 * picker, each aimed at a fresh URI kept in activity.photoUri, with results going to
 * CapturedPhotoCallback or PickedPhotoCallback. Any other id puts the initials placeholder on the
 * contact photo view, and launch failures show as toasts instead of being thrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lanlador.call.dialer.databinding.ContactBinding;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;

public final class ImagePickerCallback extends Lambda<Unit> implements Function1<Object, Unit> {
  public final EditContactActivity activity;

  @Override
  public Unit invoke(Object item) {
    // A non-Integer item fails on this cast, and a null one fails on the check below.
    Integer id = (Integer)item;
    Intrinsics.checkNotNullParameter(id, "");
    int choice = id.intValue();
    EditContactActivity contactActivity = activity;
    if (choice == contactActivity.takePhotoId) {
      // The URI is created and saved on the activity before the intent starts, and it is handed to
      // the camera as its output target.
      Uri uri = PreferencesHelper.createImageUri(contactActivity, null, 1);
      activity.photoUri = uri;
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      intent.putExtra("output", uri);
      EditContactActivity editContactActivity = activity;
      try {
        editContactActivity.launchIntent(intent, new CapturedPhotoCallback(editContactActivity));
      } catch (ActivityNotFoundException e) {
        Dispatcher.toast(editContactActivity, com.lanlador.call.dialer.R.string.no_app_found, 0, 2);
      } catch (Exception e) {
        Dispatcher.showErrorToast(editContactActivity, e, 0, 2);
      } 
    } else {
      EditContactActivity editActivity = activity;
      if (choice == editActivity.choosePhotoId) {
        Uri uri = PreferencesHelper.createImageUri(editActivity, null, 1);
        activity.photoUri = uri;
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // The target URI goes in both as clip data and as the output extra, and the flags grant
        // the picking app read and write access to it.
        intent.setClipData(new ClipData("Attachment", new String[] {
              "text/uri-list"
            }, new ClipData.Item(uri)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("output", uri);
        EditContactActivity editContactActivity = activity;
        try {
          editContactActivity.launchIntent(intent, new PickedPhotoCallback(editContactActivity));
        } catch (ActivityNotFoundException e) {
          Dispatcher.toast(editContactActivity, com.lanlador.call.dialer.R.string.no_app_found, 0, 2);
        } catch (Exception e) {
          Dispatcher.showErrorToast(editContactActivity, e, 0, 2);
        } 
      } else {
        // An id that matches neither photo option resets the view to initials, and an unset
        // binding throws here instead.
        ContactBinding contactBinding = editActivity.binding;
        if (contactBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } 
        ShapeableImageView shapeableImageView = contactBinding.contactPhoto;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.contactPhoto");
        editActivity.setInitialsPhoto(shapeableImageView);
      } 
    } 
    return Unit.INSTANCE;
  }

  public ImagePickerCallback(EditContactActivity activity) {
    super(1);
    this.activity = activity;
  }
}

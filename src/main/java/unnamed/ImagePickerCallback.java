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
  public Unit invoke(Object obj) {
    Integer n = (Integer)obj;
    Intrinsics.checkNotNullParameter(n, "");
    int i = n.intValue();
    EditContactActivity contactActivity = activity;
    if (i == contactActivity.takePhotoId) {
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
      if (i == editActivity.choosePhotoId) {
        Uri uri = PreferencesHelper.createImageUri(editActivity, null, 1);
        activity.photoUri = uri;
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        intent.setClipData(new ClipData("Attachment", new String[] {
              "text/uri-list"
            }, new ClipData.Item(uri)));
        intent.addFlags(3);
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

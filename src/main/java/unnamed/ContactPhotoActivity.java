package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared helpers for contact screens: type labels, ringtone picker, contact save, and header
 * photo.
 */
public abstract class ContactPhotoActivity extends DialerBaseActivity {

    public Contact contact;
    public String photoPath;
    public final int delayMillis;

    public ContactPhotoActivity() {
        photoPath = "";
        delayMillis = 1500;
    }

    public final void saveContact() {
        // Runs from the dialog's confirm action, so contact is read at confirm time. If contact is
        // null by then, nothing is saved.
        final class ContactSaveAction extends FunctionSupport implements NoArgFunction {

            @Override
            public Object invoke() {
                if (contact != null) {
                    ContactLoader contactloader = new ContactLoader(ContactPhotoActivity.this);
                    Contact contact1 = contact;
                    NullChecks.checkNotNull(contact1);
                    SaveCallback callback = new SaveCallback(ContactPhotoActivity.this);
                    NullChecks.checkParameter(contact1, "originalContact");
                    NullChecks.checkParameter(callback, "callback");
                    WorkTask.run(new ContactUpdate(false, contactloader, contact1, callback));
                }
                return UnitValue.INSTANCE;
            }

            public ContactSaveAction() {
                super(0);
            }
        }
        new ConfirmationDialog<>(this, null, null, null, 0, 0, 0, false, null, new ContactSaveAction(), 510);
    }

    public final String getAddressTypeText(int type, String label) {
        NullChecks.checkParameter(label, "label");
        // Type 0 is a custom type, so the caller's label is returned unchanged. 1 gives home, 2
        // work, anything else other.
        if (type != 0) {
            label = getString(type != 1 ? type != 2 ? com.lanlador.call.dialer.R.string.other : com.lanlador.call.dialer.R.string.work
                    : com.lanlador.call.dialer.R.string.home);
            NullChecks.checkExpression(label, "{\n            getString(\u2026}\n            )\n        }");
        }
        return label;
    }

    public final String getEmailTypeText(int type, String label) {
        NullChecks.checkParameter(label, "label");
        // Same as for addresses, except that type 4 gives mobile.
        if (type != 0) {
            label = getString(type != 1
                    ? type != 2 ? type != 4 ? com.lanlador.call.dialer.R.string.other : com.lanlador.call.dialer.R.string.mobile
                    : com.lanlador.call.dialer.R.string.work : com.lanlador.call.dialer.R.string.home);
            NullChecks.checkExpression(label, "{\n            getString(\u2026}\n            )\n        }");
        }
        return label;
    }

    public final String getImProtocolText(int protocol, String label) {
        NullChecks.checkParameter(label, "label");
        // -1 keeps the custom label. 0 through 6 map to named services, and any other value falls
        // to jabber.
        if (protocol != -1) {
            int textId;
            switch (protocol) {
                case 0:
                    textId = com.lanlador.call.dialer.R.string.aim;
                    break;
                case 1:
                    textId = com.lanlador.call.dialer.R.string.windows_live;
                    break;
                case 2:
                    textId = com.lanlador.call.dialer.R.string.yahoo;
                    break;
                case 3:
                    textId = com.lanlador.call.dialer.R.string.skype;
                    break;
                case 4:
                    textId = com.lanlador.call.dialer.R.string.qq;
                    break;
                case 5:
                    textId = com.lanlador.call.dialer.R.string.hangouts;
                    break;
                case 6:
                    textId = com.lanlador.call.dialer.R.string.icq;
                    break;
                default:
                    textId = com.lanlador.call.dialer.R.string.jabber;
                    break;
            }
            label = getString(textId);
            NullChecks.checkExpression(label, "{\n            getString(\u2026}\n            )\n        }");
        }
        return label;
    }

    public final Intent getRingtonePickerIntent() {
        // Type 1 is the ringtone sound type, matching the TYPE extra below.
        Uri defaultUri = RingtoneManager.getDefaultUri(1);
        Uri uri;
        if (contact != null) {
            String ringtone = contact.ringtone;
            // A non-empty string is parsed as a URI. An empty string means silent, so the existing
            // URI is null. A null ringtone means none was set, so the default is preselected.
            if (ringtone != null && ringtone.length() > 0) {
                uri = Uri.parse(ringtone);
            } else if (ringtone != null) {
                // an empty ringtone stands for silent
                uri = null;
            } else {
                uri = defaultUri;
            }
        } else {
            uri = defaultUri;
        }
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
        // Silent and default entries are both shown so the picker can return either.
        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
        intent.putExtra("android.intent.extra.ringtone.TYPE", 1);
        intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", defaultUri);
        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", uri);
        return intent;
    }

    public final void exportContact(Contact contactToExport) {
        ArrayList list = CollectionUtils.arrayListOf(new Contact[]{contactToExport});
        String filename;
        if (list.size() == 1) {
            // The file name is built from the contact's display name.
            filename = ((Contact) ListUtils.first(list)).displayName() + ".vcf";
        } else {
            filename = "contacts.vcf";
        }
        NullChecks.checkParameter(filename, "filename");
        File folder = new File(getCacheDir(), "contacts");
        File file;
        // Creates the cache subfolder on first use. If that fails, file stays null.
        if (!folder.exists() && !folder.mkdir()) {
            WorkTask.toast(this, com.lanlador.call.dialer.R.string.unknown_error_occurred, 0, 2);
            file = null;
        } else {
            file = new File(folder, filename);
        }
        if (file == null) {
            WorkTask.toast(this, com.lanlador.call.dialer.R.string.unknown_error_occurred, 0, 2);
        }
    }

    public final void setInitialsPhoto(ImageView photoView) {
        NullChecks.checkParameter(photoView, "photoView");
        Contact contact1 = contact;
        // "~" stands in when there is no contact or its name is null or empty, so initials always
        // get input.
        String name = "~";
        String displayName;
        if (contact1 == null || (displayName = contact1.displayName()) == null) {
            displayName = "~";
        }
        Resources resources = getResources();
        if (displayName.length() != 0) {
            name = displayName;
        }
        String initials = NameUtils.initials(name);
        int height = (int) getResources().getDimension(com.lanlador.call.dialer.R.dimen.top_contact_image_height);
        // Full screen width by header height, the same size loadPhoto requests.
        Bitmap bitmap = Bitmap.createBitmap(PreferencesHelper.screenSize(this).x, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        TextView view = new TextView(this);
        view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Paint backgroundPaint = new Paint();
        ArrayList<Long> backgroundColors = WorkTask.backgroundColors;
        // The color is picked from the name's hash, so the same name always gets the same colors.
        backgroundPaint.setColor((int) backgroundColors.get(Math.abs(name.hashCode()) % backgroundColors.size()).longValue());
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        float textSize = bitmap.getHeight() / 2.0F;
        Paint textPaint = new Paint();
        ArrayList<Long> letterColors = WorkTask.letterColors;
        textPaint.setColor((int) letterColors.get(Math.abs(name.hashCode()) % letterColors.size()).longValue());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(backgroundPaint);
        float centerX = canvas.getWidth() / 2.0F;
        float centerY = canvas.getHeight() / 2;
        float descent = textPaint.descent();
        // Moves the baseline by half of ascent plus descent to center the glyphs vertically. For
        // example, center 100, ascent -40 and descent 10 give a baseline of 115.
        canvas.drawText(initials, centerX, centerY - (textPaint.ascent() + descent) / 2, textPaint);
        view.draw(canvas);
        photoView.setImageDrawable(new BitmapDrawable(resources, bitmap));
        // An empty photoPath and a null photo both mark that no custom photo is set.
        photoPath = "";
        Contact contact2 = contact;
        if (contact2 != null) {
            contact2.photo = null;
        }
    }

    public final void loadPhoto(String path, ImageView photoView, Bitmap bitmap) {
        Object model = path;
        NullChecks.checkParameter(path, "path");
        NullChecks.checkParameter(photoView, "photoView");
        // Recorded even when the activity is finishing and no load starts.
        photoPath = path;
        // No image load is started once the activity is going away.
        if (!isDestroyed() && !isFinishing()) {
            BaseImageOptions baseOptions = ((ImageOptions) new ImageOptions().withCacheStrategy(CacheStrategy.PHOTO)).centerCrop();
            NullChecks.checkExpression(baseOptions, "RequestOptions()\n       \u2026            .centerCrop()");
            ImageOptions options = (ImageOptions) baseOptions;
            int width = PreferencesHelper.screenSize(this).x;
            int height = (int) getResources().getDimension(com.lanlador.call.dialer.R.dimen.top_contact_image_height);
            ImageRequests requests = com.bumptech.glide.Glide.get(this).u.e(this);
            // A supplied bitmap is preferred; otherwise the image loads from path.
            Object source = bitmap != null ? bitmap : model;
            ImageRequest<Drawable> request = requests.asDrawable().load(source);
            TransitionSpec transition = new FadeTransition();
            // Fade-in lasts 300 ms.
            transition.factory = new FadeFactory(300, false);
            ((ImageRequest) request.transition(transition).apply(options).override(width, height)).listener(new PhotoLoadListener(photoView, this)).into(photoView);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onEvent(ActivityEvent event) {}

    public final int getEventTypeTextId(int type) {
        // Type 1 gives anniversary, 3 birthday, and anything else other.
        return type != 1 ? type != 3 ? com.lanlador.call.dialer.R.string.other : com.lanlador.call.dialer.R.string.birthday
                : com.lanlador.call.dialer.R.string.anniversary;
    }
}

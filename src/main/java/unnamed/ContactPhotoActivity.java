/*
 * Shared base for contact screens that keeps the contact being shown or edited and the path of its
 * header photo. Type codes for addresses, emails, instant messaging and events are turned into
 * localized labels. A ringtone picker intent is built from the contact's ringtone string.
 * loadPhoto fills the header through Glide and records photoPath; if Glide fails,
 * PhotoLoadListener calls setInitialsPhoto, which draws the name's initials instead and clears
 * photoPath and the contact's photo. saveContact hands a background update of the contact to a
 * ConfirmationDialog as its action.
 */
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
import android.provider.ContactsContract.CommonDataKinds.BaseTypes;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.widget.ImageView;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ContactPhotoActivity extends DialerBaseActivity {

    /**
     * Contact shown on the screen; it may be null, and the methods here that read it check for
     * null before using it.
     */
    public Contact contact;
    /**
     * Path last passed to loadPhoto; setInitialsPhoto resets it to "" when the initials image
     * replaces the photo.
     */
    public String photoPath;
    public final int delayMillis;

    public ContactPhotoActivity() {
        photoPath = "";
        delayMillis = 1500;
    }

    /**
     * Nothing is saved directly here: the save step is wrapped in a Function0 and passed to
     * ConfirmationDialog, so it runs only when that dialog invokes it.
     */
    public final void saveContact() {
        final class ContactSaveAction extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // contact is read when the action runs, not when the dialog opens, so it sees the
                // field's value at that moment; a null contact makes the action do nothing but
                // return Unit.
                if (contact != null) {
                    ContactLoader contactloader = new ContactLoader(ContactPhotoActivity.this);
                    Contact toSave = contact;
                    Intrinsics.checkNotNull(toSave);
                    SaveCallback callback = new SaveCallback(ContactPhotoActivity.this);
                    Intrinsics.checkNotNullParameter(toSave, "originalContact");
                    Intrinsics.checkNotNullParameter(callback, "callback");
                    // ContactUpdate gets the loader, the contact and SaveCallback, with false as
                    // its first flag, and is queued with Dispatcher.runInBackground rather than
                    // run inline.
                    Dispatcher.runInBackground(new ContactUpdate(false, contactloader, toSave, callback));
                }
                return Unit.INSTANCE;
            }

            public ContactSaveAction() {
                super(0);
            }
        }
        new ConfirmationDialog(this, null, null, null, 0, 0, 0, false, null, new ContactSaveAction(), 510);
    }

    /**
     * A custom type keeps the caller's label; otherwise home and work map to their strings and
     * every other code to "other", e.g. TYPE_WORK gives the work string and the passed label is
     * dropped.
     */
    public final String getAddressTypeText(int type, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        if (type != BaseTypes.TYPE_CUSTOM) {
            label = getString(type != StructuredPostal.TYPE_HOME ? type != StructuredPostal.TYPE_WORK ? com.lanlador.call.dialer.R.string.other : com.lanlador.call.dialer.R.string.work
                    : com.lanlador.call.dialer.R.string.home);
            Intrinsics.checkNotNullExpressionValue(label, "{\n            getString(\u2026}\n            )\n        }");
        }
        return label;
    }

    /**
     * Same scheme as getAddressTypeText with mobile added: home, work and mobile get their own
     * strings, custom keeps the given label and any other code falls back to "other".
     */
    public final String getEmailTypeText(int type, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        if (type != BaseTypes.TYPE_CUSTOM) {
            label = getString(type != Email.TYPE_HOME
                    ? type != Email.TYPE_WORK ? type != Email.TYPE_MOBILE ? com.lanlador.call.dialer.R.string.other : com.lanlador.call.dialer.R.string.mobile
                    : com.lanlador.call.dialer.R.string.work : com.lanlador.call.dialer.R.string.home);
            Intrinsics.checkNotNullExpressionValue(label, "{\n            getString(\u2026}\n            )\n        }");
        }
        return label;
    }

    /**
     * A custom protocol keeps the given label; each listed protocol maps to the string for its
     * service name.
     */
    public final String getImProtocolText(int protocol, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        if (protocol != Im.PROTOCOL_CUSTOM) {
            int textId;
            switch (protocol) {
                case Im.PROTOCOL_AIM:
                    textId = com.lanlador.call.dialer.R.string.aim;
                    break;
                case Im.PROTOCOL_MSN:
                    textId = com.lanlador.call.dialer.R.string.windows_live;
                    break;
                case Im.PROTOCOL_YAHOO:
                    textId = com.lanlador.call.dialer.R.string.yahoo;
                    break;
                case Im.PROTOCOL_SKYPE:
                    textId = com.lanlador.call.dialer.R.string.skype;
                    break;
                case Im.PROTOCOL_QQ:
                    textId = com.lanlador.call.dialer.R.string.qq;
                    break;
                case Im.PROTOCOL_GOOGLE_TALK:
                    textId = com.lanlador.call.dialer.R.string.hangouts;
                    break;
                case Im.PROTOCOL_ICQ:
                    textId = com.lanlador.call.dialer.R.string.icq;
                    break;
                // Any protocol not matched above, including unknown values, is shown with the
                // jabber string.
                default:
                    textId = com.lanlador.call.dialer.R.string.jabber;
                    break;
            }
            label = getString(textId);
            Intrinsics.checkNotNullExpressionValue(label, "{\n            getString(\u2026}\n            )\n        }");
        }
        return label;
    }

    /**
     * The preselected tone follows the contact's ringtone string: null, or no contact at all,
     * means the system default ringtone; "" means silent and is sent as a null uri; any other
     * string is parsed with Uri.parse.
     */
    public final Intent getRingtonePickerIntent() {
        // The ringtone sound type, matching the TYPE extra below.
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        Uri uri;
        if (contact != null) {
            String ringtone = contact.ringtone;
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
        // Both the silent and the default entries are offered, so the user can return to either of
        // the states stored as "" and null; DEFAULT_URI tells the picker which tone "default"
        // plays.
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
        intent.putExtra("android.intent.extra.ringtone.TYPE", RingtoneManager.TYPE_RINGTONE);
        intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", defaultUri);
        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", uri);
        return intent;
    }

    /**
     * Wraps the contact in a one-element list and names the file after its display name plus
     * ".vcf", e.g. a contact shown as "Ann Lee" gives "Ann Lee.vcf", placed in a "contacts" folder
     * under the cache directory.
     */
    public final void exportContact(Contact contactToExport) {
        ArrayList list = CollectionsKt.arrayListOf(new Contact[]{contactToExport});
        String filename;
        if (list.size() == 1) {
            filename = ((Contact) CollectionsKt.first(list)).getNameToDisplay() + ".vcf";
        } else {
            filename = "contacts.vcf";
        }
        Intrinsics.checkNotNullParameter(filename, "filename");
        File folder = new File(getCacheDir(), "contacts");
        File file;
        // mkdir is tried only when the folder is missing; if creating it fails, the error toast is
        // shown and file stays null.
        if (!folder.exists() && !folder.mkdir()) {
            Dispatcher.toast(this, com.lanlador.call.dialer.R.string.unknown_error_occurred, 0, 2);
            file = null;
        } else {
            file = new File(folder, filename);
        }
        if (file == null) {
            Dispatcher.toast(this, com.lanlador.call.dialer.R.string.unknown_error_occurred, 0, 2);
        }
    }

    /**
     * Draws a replacement header: a bitmap as wide as the screen and as tall as the
     * top_contact_image_height dimension, filled with one colour and carrying up to two initials
     * in another. Both colours come from the name's hash, so a given name always gets the same
     * pair.
     */
    public final void setInitialsPhoto(ImageView photoView) {
        Intrinsics.checkNotNullParameter(photoView, "photoView");
        Contact current = contact;
        String name = "~";
        String displayName;
        // A missing contact, a null name or an empty name all fall back to "~", which initials()
        // returns unchanged as the single character drawn.
        if (current == null || (displayName = current.getNameToDisplay()) == null) {
            displayName = "~";
        }
        Resources resources = getResources();
        if (displayName.length() != 0) {
            name = displayName;
        }
        String initials = initials(name);
        int height = (int) getResources().getDimension(com.lanlador.call.dialer.R.dimen.top_contact_image_height);
        Bitmap bitmap = Bitmap.createBitmap(PreferencesHelper.screenSize(this).x, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        TextView view = new TextView(this);
        view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Paint backgroundPaint = new Paint();
        ArrayList<Long> backgroundColors = BACKGROUND_COLORS;
        // The index is the name hash modulo the list size; with six entries, a hash of 14 gives
        // index 2.
        backgroundPaint.setColor((int) backgroundColors.get(Math.abs(name.hashCode()) % backgroundColors.size()).longValue());
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Letters are half the bitmap height, so they scale with the header dimension.
        float textSize = bitmap.getHeight() / 2.0F;
        Paint textPaint = new Paint();
        ArrayList<Long> letterColors = LETTER_COLORS;
        textPaint.setColor((int) letterColors.get(Math.abs(name.hashCode()) % letterColors.size()).longValue());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(backgroundPaint);
        float centerX = canvas.getWidth() / 2.0F;
        // getHeight() / 2 is integer division before conversion to float, so an odd height of 201
        // gives 100.
        float centerY = canvas.getHeight() / 2;
        float descent = textPaint.descent();
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down until the glyphs sit centred; e.g. centerY 100, ascent -40, descent 10
        // gives a baseline of 115.
        canvas.drawText(initials, centerX, centerY - (textPaint.ascent() + descent) / 2, textPaint);
        view.draw(canvas);
        photoView.setImageDrawable(new BitmapDrawable(resources, bitmap));
        // Clearing photoPath and contact.photo means later reads of either see no custom photo.
        photoPath = "";
        Contact edited = contact;
        if (edited != null) {
            edited.photo = null;
        }
    }

    /**
     * Records path in photoPath first, then has Glide load the bitmap if one is given, or else the
     * path. The image is centre-cropped, sized to screen width by header height, fades in over 300
     * ms, and the transformed result is cached on disk. PhotoLoadListener handles success and
     * failure.
     */
    public final void loadPhoto(String path, ImageView photoView, Bitmap bitmap) {
        Object model = path;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(photoView, "photoView");
        photoPath = path;
        // Glide does not start a load for a destroyed activity, so the request is skipped once the
        // activity is finishing or destroyed; photoPath is still updated.
        if (!isDestroyed() && !isFinishing()) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
            Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       \u2026            .centerCrop()");
            int width = PreferencesHelper.screenSize(this).x;
            int height = (int) getResources().getDimension(com.lanlador.call.dialer.R.dimen.top_contact_image_height);
            Object source = bitmap != null ? bitmap : model;
            DrawableTransitionOptions transition = DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).build());
            Glide.with(this).load(source).transition(transition).apply(options).override(width, height).listener(new PhotoLoadListener(photoView, this)).into(photoView);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /** Sets the contact's ringtone: a uri, "" for silent, null for the default. */
    public void setRingtone(String ringtone) {
        // With no contact there is nothing to update and the value is dropped.
        if (contact != null) {
            contact.ringtone = ringtone;
        }
    }

    /** The ringtone's title as the contact screens show it. */
    public final String ringtoneTitle(String ringtone) {
        // Uses the same encoding as setRingtone: null reads as the default ringtone and "" as no
        // sound.
        if (ringtone == null) {
            return getString(com.lanlador.call.dialer.R.string.default_ringtone);
        }
        if (ringtone.isEmpty()) {
            return getString(com.lanlador.call.dialer.R.string.no_sound);
        }
        // If no ringtone is found for the uri, or it has no title, the raw string itself is
        // returned.
        android.media.Ringtone tone = RingtoneManager.getRingtone(this, Uri.parse(ringtone));
        String title = tone != null ? tone.getTitle(this) : null;
        return title != null ? title : ringtone;
    }

    /** Up to two initials of the name, upper case ("john smith" gives "JS"). */
    private static String initials(String name) {
        StringBuilder initials = new StringBuilder();
        // Splitting the trimmed name on whitespace runs means extra spaces add no empty parts; an
        // empty name yields one empty part, which is skipped and gives "". Only the first code
        // point of each of the first two parts is kept, so surrogate pairs stay whole.
        for (String part : name.trim().split("\\s+")) {
            if (!part.isEmpty() && initials.length() < 2) {
                initials.appendCodePoint(Character.toUpperCase(part.codePointAt(0)));
            }
        }
        return initials.toString();
    }

    /**
     * Each list is indexed by the name hash modulo its own size; with equal lengths the same
     * position is used in both, pairing each background with one letter colour.
     */
    private static final ArrayList<Long> BACKGROUND_COLORS = new ArrayList<>(Arrays.asList(0xFFE57373L, 0xFF64B5F6L, 0xFF81C784L, 0xFFFFB74DL, 0xFFBA68C8L, 0xFF4DB6ACL));
    private static final ArrayList<Long> LETTER_COLORS = new ArrayList<>(Arrays.asList(0xFFFFFFFFL, 0xFFFFFFFFL, 0xFF212121L, 0xFF212121L, 0xFFFFFFFFL, 0xFF212121L));

    /**
     * Returns a string resource id rather than text: anniversary and birthday have their own ids,
     * and every other type, custom included, maps to "other".
     */
    public final int getEventTypeTextId(int type) {
        return type != Event.TYPE_ANNIVERSARY ? type != Event.TYPE_BIRTHDAY ? com.lanlador.call.dialer.R.string.other : com.lanlador.call.dialer.R.string.birthday
                : com.lanlador.call.dialer.R.string.anniversary;
    }
}

/*
 * Stateless static helpers, each called with whatever Context the caller has. Beyond preferences
 * and permissions, they reach system providers (blocked numbers and any cursor query),
 * libphonenumber formatting, SIM account listing and photo file uris. Most system failures are
 * caught here and become a toast or an empty result, so callers need no try blocks of their own.
 */
package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lanlador.call.dialer.R;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Context helpers shared by the screens: the one preferences accessor, the app's permission ids,
 * the default-dialer checks and the safe intent launch.
 */
public final class PreferencesHelper {

    /**
     * These ids are used across the app in place of manifest permission names. getPermissionString
     * holds the only mapping, so a new id needs a case there.
     */
    public static final int PERMISSION_READ_STORAGE = 1;
    public static final int PERMISSION_READ_CONTACTS = 5;
    public static final int PERMISSION_WRITE_CONTACTS = 6;
    public static final int PERMISSION_CALL_PHONE = 9;
    public static final int PERMISSION_READ_CALL_LOG = 10;
    public static final int PERMISSION_WRITE_CALL_LOG = 11;
    public static final int PERMISSION_READ_PHONE_STATE = 15;

    private PreferencesHelper() {
    }

    /**
     * Built on the application context, so the returned object never holds an activity. Each call
     * creates a new AppPreferences.
     */
    public static AppPreferences getConfig(Context context) {
        return new AppPreferences(context.getApplicationContext());
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        // Always the private file named "Prefs", shared by every caller.
        return context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /** The manifest permission behind one of the app's permission ids. */
    public static String getPermissionString(Context context, int id) {
        switch (id) {
            case PERMISSION_READ_STORAGE:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            case PERMISSION_READ_CONTACTS:
                return Manifest.permission.READ_CONTACTS;
            case PERMISSION_WRITE_CONTACTS:
                return Manifest.permission.WRITE_CONTACTS;
            case PERMISSION_CALL_PHONE:
                return Manifest.permission.CALL_PHONE;
            case PERMISSION_READ_CALL_LOG:
                return Manifest.permission.READ_CALL_LOG;
            case PERMISSION_WRITE_CALL_LOG:
                return Manifest.permission.WRITE_CALL_LOG;
            case PERMISSION_READ_PHONE_STATE:
                return Manifest.permission.READ_PHONE_STATE;
            default:
                // Any id without a case maps to an empty string.
                return "";
        }
    }

    public static boolean hasPermission(Context context, int id) {
        return ContextCompat.checkSelfPermission(context, getPermissionString(context, id)) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasContactsPermission(Context context) {
        return hasPermission(context, PERMISSION_READ_CONTACTS);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static TelecomManager getTelecomManager(Context context) {
        return (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    public static boolean isDefaultDialer(Context context) {
        // From Android Q the dialer role is asked of RoleManager, and a missing RoleManager counts
        // as not default. Earlier versions compare this package with the one TelecomManager
        // reports as the default dialer.
        if (Dispatcher.isQPlus()) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            return roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_DIALER);
        }
        return context.getPackageName().equals(getTelecomManager(context).getDefaultDialerPackage());
    }

    public static void setComponentEnabled(Context context, Class<?> component, boolean enabled) {
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP keeps the app process alive while the component state is switched.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component), state, PackageManager.DONT_KILL_APP);
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices is deprecated, and on newer Android versions it lists only the
        // caller's own services, which is enough to ask about this app's service. The match is on
        // the fully qualified class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The colour the current theme gives attr, e.g. colorPrimary. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed: a colour resource yields its resourceId,
        // while a literal colour leaves resourceId 0 and puts its value in data. An attr the theme
        // lacks also leaves resourceId 0, and the method returns data 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** Starts the intent; a missing handler or another failure becomes a toast. */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dispatcher.toast(context, R.string.no_app_found);
        } catch (Exception e) {
            Dispatcher.showErrorToast(context, e);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra info; only the missing-package exception is turned into
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyNumber(Context context, String number) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The number serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(number, number));
    }

    /** The country the network reports, upper case; the locale's country without a network. */
    public static String getDefaultCountryCode(Context context) {
        String code = ViewFinder.getCountryCode((Application) context.getApplicationContext());
        // An empty network code falls back to the default locale, so a device set to en_US gives
        // US.
        return code.isEmpty() ? Locale.getDefault().getCountry() : code;
    }

    /** The number in international form without the leading "+", as chat apps take it. */
    public static String resolveNumber(Context context, String number) {
        try {
            PhoneNumberUtil util = PhoneNumberUtil.createInstance(context);
            // Numbers without a country prefix are parsed with the default country: "(415)
            // 555-0100" with US becomes "+14155550100" in E164 and is returned as "14155550100".
            // Any parse or format failure returns the input unchanged.
            Phonenumber.PhoneNumber parsed = util.parse(number, getDefaultCountryCode(context));
            return util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164).replace("+", "");
        } catch (Exception e) {
            return number;
        }
    }

    public static Point screenSize(Context context) {
        // The pixel size of the default display, as getSize reports it.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        manager.getDefaultDisplay().getSize(size);
        return size;
    }

    public static void addBlockedNumber(Context context, String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        // Failures, such as a SecurityException when the app is not allowed to write blocked
        // numbers, are shown as an error toast instead of thrown.
        try {
            context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
        } catch (Exception e) {
            Dispatcher.showErrorToast(context, e);
        }
    }

    public static void removeBlockedNumber(Context context, String number) {
        // The stored original number must match exactly, so the same number saved in another
        // format is not removed. The deleted row count is ignored.
        String selection = BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?";
        try {
            context.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI, selection, new String[]{number});
        } catch (Exception e) {
            Dispatcher.showErrorToast(context, e);
        }
    }

    /** Runs the callback on each row of the query; failures are shown when showErrors is set. */
    public static void queryCursor(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                                   String sortOrder, boolean showErrors, Function1<Cursor, kotlin.Unit> callback) {
        // try-with-resources closes the cursor even when the callback throws. A null or empty
        // cursor means the callback never runs.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    callback.invoke(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An exception from the query or from the callback stops the walk, and rows before it
            // stay processed. It stays silent unless showErrors is set.
            if (showErrors) {
                Dispatcher.showErrorToast(context, e);
            }
        }
    }

    /** The call-capable phone accounts (SIMs); none without READ_PHONE_STATE. */
    @android.annotation.SuppressLint("MissingPermission")
    public static java.util.List<PhoneAccountInfo> getAvailableSimAccounts(Context context) {
        java.util.List<PhoneAccountInfo> accounts = new java.util.ArrayList<>();
        TelecomManager telecomManager = getTelecomManager(context);
        try {
            for (android.telecom.PhoneAccountHandle handle : telecomManager.getCallCapablePhoneAccounts()) {
                android.telecom.PhoneAccount account = telecomManager.getPhoneAccount(handle);
                // Handles that no longer resolve to an account are skipped.
                if (account == null) {
                    continue;
                }
                // The address is a tel: uri whose scheme-specific part is the number, so
                // "tel:+15550100" gives "+15550100".
                String address = account.getAddress() != null ? account.getAddress().getSchemeSpecificPart() : "";
                accounts.add(new PhoneAccountInfo(handle, address, String.valueOf(account.getLabel())));
            }
        } catch (SecurityException e) {
            // no accounts without the permission
        }
        return accounts;
    }

    public static boolean hasMultipleAccounts(Context context) {
        // True only with two or more accounts; one SIM or none gives false.
        return getAvailableSimAccounts(context).size() > 1;
    }

    /** A new empty contact (no id, no name, no numbers). */
    public static Contact newContact(Context context) {
        return new Contact();
    }

    /**
     * A FileProvider uri of a new image file in the cache ("photos/"), where the camera writes a
     * taken contact photo (Kotlin's default form: mask 1 leaves the name at a time stamp).
     */
    public static android.net.Uri createImageUri(Context context, String name, int mask) {
        java.io.File folder = new java.io.File(context.getCacheDir(), "photos");
        folder.mkdirs();
        // Bit 1 of mask or a null name picks the time-stamped name. Name "a" with mask 0 gives
        // "a.jpg"; with mask 1 the name is "IMG_", then the current milliseconds, then ".jpg".
        String fileName = ((mask & 1) != 0 || name == null ? "IMG_" + System.currentTimeMillis() : name) + ".jpg";
        // Only a uri is made, not the file. The authority (package name plus ".provider") and the
        // photos folder must match a FileProvider declared for the app, or getUriForFile throws.
        return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new java.io.File(folder, fileName));
    }

    /** The system's default sound of the ringtone type, as AlarmSoundDialog lists it. */
    public static AlarmSound getDefaultSound(Context context, int type) {
        android.net.Uri uri = android.media.RingtoneManager.getDefaultUri(type);
        android.media.Ringtone ringtone = android.media.RingtoneManager.getRingtone(context, uri);
        String title = ringtone != null ? ringtone.getTitle(context) : "";
        // The sound always gets id 0, and a missing ringtone, title or default uri becomes an
        // empty string, so no field is null.
        return new AlarmSound(0, title == null ? "" : title, uri == null ? "" : uri.toString());
    }
}

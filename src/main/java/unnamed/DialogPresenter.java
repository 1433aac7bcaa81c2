/*
 * Builds and shows three kinds of dialog from a dialer activity. The first is a call confirmation
 * for a named callee. The second is a date picker that reads and writes dates as "yyyy-MM-dd" or
 * as yearless "--MM-dd" text. The third is a SIM chooser that lists the available phone accounts.
 * Each constructor inflates its layout and binds the child views it requires, throwing a
 * NullPointerException that names the first one absent. It then stores the activity, the input
 * text and the callback in the shared Object fields and shows the dialog at once. Afterwards
 * onDateConfirmed formats the picked date for the callback, and onSimSelected may remember the
 * chosen SIM for the number before passing on the account handle. An instance serves only one
 * dialog kind, and these two methods cast state and view to that kind's types.
 */
package unnamed;

import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.CallConfirmationBinding;
import com.lanlador.call.dialer.databinding.DatePickerBinding;
import com.lanlador.call.dialer.databinding.SelectSimBinding;

import java.util.Arrays;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPresenter {
    /**
     * The hosting DialerBaseActivity in every mode, used as the Context for builders, strings,
     * animations and preferences.
     */
    public Object owner;
    /**
     * Input text, which depends on the constructor: the callee name, the default date string, or
     * the phone number.
     */
    public Object data;
    /**
     * Callback to notify: a Function0 in the confirmation mode, otherwise a Function1 that
     * receives the date string or the PhoneAccountHandle.
     */
    public Object listener;
    /**
     * Holds the inflated layout in the confirmation and date modes but the shown AlertDialog in
     * the SIM mode, which is why onSimSelected casts it to AlertDialog and allows for null.
     */
    public Object view;
    /**
     * View binding for the active mode (CallConfirmationBinding, DatePickerBinding or
     * SelectSimBinding), which the later handlers cast back to that type.
     */
    public Object state;

    /**
     * Shows the call confirmation dialog immediately, and fails with a NullPointerException if the
     * layout has no call_confirm_phone button.
     */
    public DialogPresenter(DialerBaseActivity activity, String callee, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callee, "callee");
        this.owner = activity;
        this.data = callee;
        this.listener = callback;
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_call_confirmation, null);
        this.view = dialogView;
        FloatingActionButton confirmButton = ViewFinder.findChildViewById(dialogView, R.id.call_confirm_phone);
        if (confirmButton == null) {
            String resourceName = dialogView.getResources().getResourceName(R.id.call_confirm_phone);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is itself the RelativeLayout, so it fills both the root and the
        // container slot of the binding.
        RelativeLayout layout = (RelativeLayout) dialogView;
        this.state = new CallConfirmationBinding(layout, confirmButton, layout);
        AlertDialog.Builder builder = new AlertDialog.Builder((DialerBaseActivity) this.owner);
        String buttonTemplate = ((DialerBaseActivity) this.owner).getString(R.string.call_person);
        Intrinsics.checkNotNullExpressionValue(buttonTemplate, "activity.getString(R.string.call_person)");
        // The button label reuses the call_person template with an empty argument, so the callee
        // name appears only in the title set below.
        String buttonText = String.format(buttonTemplate, Arrays.copyOf(new Object[]{""}, 1));
        Intrinsics.checkNotNullExpressionValue(buttonText, "format(format, *args)");
        ClickDispatcher buttonListener = new ClickDispatcher(this);
        builder.setPositiveButton(buttonText, buttonListener);
        // With a null listener, the Cancel button just closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        String titleTemplate = ((DialerBaseActivity) this.owner).getString(R.string.call_person);
        Intrinsics.checkNotNullExpressionValue(titleTemplate, "activity.getString(R.string.call_person)");
        String title = String.format(titleTemplate, Arrays.copyOf(new Object[]{(String) this.data}, 1));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        dialog.setTitle(title);
        dialog.setView((View) this.view);
        ImageButton callButton = ((CallConfirmationBinding) this.state).callConfirmPhone;
        // The floating call button pulses while the dialog is open and gets its own click
        // listener, which is handed the dialog.
        callButton.startAnimation(AnimationUtils.loadAnimation((DialerBaseActivity) this.owner, R.anim.pulsing_animation));
        callButton.setOnClickListener(new ActionClickListener(this, dialog));
        dialog.show();
    }

    /**
     * In the date mode, value is the default date ("" for today) and callback later receives the
     * chosen date string. In mode 11, value is the phone number and callback receives the chosen
     * PhoneAccountHandle.
     */
    public DialogPresenter(DialerBaseActivity activity, String value, Function1 callback, int mode) {
        // Mode 11 shows the SIM selection dialog, any other mode the date picker
        if (mode != 11) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(value, "defaultDate");
            this.owner = activity;
            this.data = value;
            this.listener = callback;
            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
            this.view = dialogView;
            // Tracks which required view to name in the exception, and moves to hide_year once the
            // picker has been found.
            int missingViewId = R.id.date_picker;
            DatePicker picker = ViewFinder.findChildViewById(dialogView, R.id.date_picker);
            if (picker != null) {
                RelativeLayout layout = (RelativeLayout) dialogView;
                MaterialCheckBox hideYear = ViewFinder.findChildViewById(dialogView, R.id.hide_year);
                if (hideYear != null) {
                    this.state = new DatePickerBinding(layout, picker, layout, hideYear);
                    AlertDialog.Builder builder = new AlertDialog.Builder((DialerBaseActivity) this.owner);
                    // OK goes through ClickDispatcher holding this presenter. Cancel has no
                    // listener and only closes the dialog.
                    builder.setPositiveButton(R.string.ok, new ClickDispatcher(this, null));
                    builder.setNegativeButton(R.string.cancel, null);
                    AlertDialog dialog = builder.create();
                    Calendar instance = Calendar.getInstance();
                    // The month is zero-based. These hold today's date when value is empty.
                    int year = instance.get(Calendar.YEAR);
                    int month = instance.get(Calendar.MONTH);
                    int day = instance.get(Calendar.DAY_OF_MONTH);
                    // An empty default keeps today's date. Non-empty text is cut at fixed
                    // positions without validation, so a string that is too short or not numeric
                    // throws.
                    if (((String) this.data).length() > 0) {
                        // A leading "-" marks a date without a year ("--MM-dd")
                        boolean withoutYear = ((String) this.data).startsWith("-");
                        ((DatePickerBinding) this.state).hideYear.setChecked(withoutYear);
                        if (withoutYear) {
                            // For "--07-15", characters 2 to 3 give "07", so month becomes 6, and
                            // characters 5 to 6 give day 15.
                            String monthText = ((String) this.data).substring(2, 4);
                            Intrinsics.checkNotNullExpressionValue(monthText, "this as java.lang.String…ing(startIndex, endIndex)");
                            month = Integer.parseInt(monthText) - 1;
                            String dayText = ((String) this.data).substring(5, 7);
                            Intrinsics.checkNotNullExpressionValue(dayText, "this as java.lang.String…ing(startIndex, endIndex)");
                            day = Integer.parseInt(dayText);
                        } else {
                            // For "1990-07-15", the year is 1990 from characters 0 to 3, the month
                            // is "07" minus 1, giving 6, and the day is 15 from characters 8 to 9.
                            String yearText = ((String) this.data).substring(0, 4);
                            Intrinsics.checkNotNullExpressionValue(yearText, "this as java.lang.String…ing(startIndex, endIndex)");
                            year = Integer.parseInt(yearText);
                            String monthText = ((String) this.data).substring(5, 7);
                            Intrinsics.checkNotNullExpressionValue(monthText, "this as java.lang.String…ing(startIndex, endIndex)");
                            month = Integer.parseInt(monthText) - 1;
                            String dayText = ((String) this.data).substring(8, 10);
                            Intrinsics.checkNotNullExpressionValue(dayText, "this as java.lang.String…ing(startIndex, endIndex)");
                            day = Integer.parseInt(dayText);
                        }
                    }
                    ((DatePickerBinding) this.state).datePicker.updateDate(year, month, day);
                    dialog.setView((View) this.view);
                    dialog.show();
                    return;
                }
                missingViewId = R.id.hide_year;
            }
            String resourceName = dialogView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(value, "phoneNumber");
        // Radio button id counter, so ids run 0, 1, 2 and on in account order.
        int index = 0;
        this.owner = activity;
        this.data = value;
        this.listener = callback;
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_select_sim, null);
        LinearLayout layout = (LinearLayout) dialogView;
        // As in the date mode, this names the first required view found missing.
        int missingViewId = R.id.select_sim_label;
        MaterialTextView label = ViewFinder.findChildViewById(dialogView, R.id.select_sim_label);
        if (label != null) {
            missingViewId = R.id.select_sim_radio_group;
            RadioGroup group = ViewFinder.findChildViewById(dialogView, R.id.select_sim_radio_group);
            if (group != null) {
                missingViewId = R.id.select_sim_remember;
                MaterialCheckBox remember = ViewFinder.findChildViewById(dialogView, R.id.select_sim_remember);
                if (remember != null) {
                    this.state = new SelectSimBinding(layout, layout, label, group, remember);
                    // Adds one radio button per available SIM account, and each button's click
                    // handler is given its own account.
                    for (Object item : PreferencesHelper.getAvailableSimAccounts((DialerBaseActivity) this.owner)) {
                        int nextIndex = index + 1;
                        // Stops the int counter from wrapping to a negative value after
                        // Integer.MAX_VALUE items.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PhoneAccountInfo account = (PhoneAccountInfo) item;
                        RadioButton button = new RadioButton((DialerBaseActivity) this.owner);
                        button.setText(account.label);
                        button.setId(index);
                        button.setOnClickListener(new ClickHandler5(this, account));
                        group.addView(button, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        index = nextIndex;
                    }
                    // The dialog has no positive or negative buttons: a choice is made by tapping
                    // a radio button, and cancelling goes to DialogCancelListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder((DialerBaseActivity) this.owner);
                    DialogCancelListener dialogListener = new DialogCancelListener(this);
                    builder.setOnCancelListener(dialogListener);
                    AlertDialog dialog = builder.create();
                    dialog.setView(((SelectSimBinding) this.state).simHolder);
                    // FEATURE_NO_TITLE removes the dialog's title bar.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    // The dialog is stored only after show, so this field stays null until then,
                    // and onSimSelected checks for that.
                    this.view = dialog;
                    return;
                }
            }
        }
        String resourceName = dialogView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires an instance built in date mode. It passes the callback text in the same format the
     * constructor parses, so a stored value round-trips through the dialog.
     */
    public void onDateConfirmed() {
        int year = ((DatePickerBinding) this.state).datePicker.getYear();
        // DatePicker months start at 0 and Joda months start at 1, so July reads as 6 and becomes
        // 7.
        int month = ((DatePickerBinding) this.state).datePicker.getMonth() + 1;
        int day = ((DatePickerBinding) this.state).datePicker.getDayOfMonth();
        // Moves the current time to the picked date, keeping time of day and zone
        LocalDate localDate = new DateTime().withDate(year, month, day).toLocalDate();
        // Picking 15 July 1990 gives "1990-07-15", or "--07-15" when hide-year is checked.
        String tag = ((DatePickerBinding) this.state).hideYear.isChecked() ? localDate.toString("--MM-dd") : localDate.toString("yyyy-MM-dd");
        Function1 callback = (Function1) this.listener;
        Intrinsics.checkNotNullExpressionValue(tag, "tag");
        callback.invoke(tag);
    }

    /**
     * When remember is checked, saves the SIM label for this phone number, then reports the handle
     * and closes the dialog.
     */
    public void onSimSelected(PhoneAccountHandle phoneAccountHandle, String simLabel) {
        if (((SelectSimBinding) this.state).selectSimRemember.isChecked()) {
            AppPreferences preferences = PreferencesHelper.getConfig((DialerBaseActivity) this.owner);
            String phoneNumber = (String) this.data;
            Intrinsics.checkNotNullParameter(phoneNumber, "number");
            Intrinsics.checkNotNullParameter(simLabel, "SIMlabel");
            // The key is "remember_sim_" followed by the number, so 5550100 gives
            // "remember_sim_5550100". The label is URI-encoded and must be decoded when read, and
            // apply() writes in the background.
            preferences.prefs.edit().putString("remember_sim_" + phoneNumber, Uri.encode(simLabel)).apply();
        }
        ((Function1) this.listener).invoke(phoneAccountHandle);
        // view holds the AlertDialog only in the SIM mode, and the null check covers a selection
        // made before it was stored.
        AlertDialog dialog = (AlertDialog) this.view;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

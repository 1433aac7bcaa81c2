/*
 * Builds and shows the date and time format chooser in its constructor. Each radio renders today's
 * date in one pattern, the radio whose pattern equals the stored one starts checked, and the
 * 24-hour switch mirrors the stored setting. The OK listener gets this object, with getBinding and
 * onSaved public for it; the dialog itself is not kept.
 */
package unnamed;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.DialogDateFormatBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Choice of the date format and the 24-hour clock. Constructing it shows it with the stored values
 * checked; OK (ClickDispatcher case 1) stores the choice and runs onSaved.
 */
public final class DateFormatDialog {
    public final Activity activity;
    public final Function0<Unit> onSaved;
    private final DialogDateFormatBinding binding;

    public DateFormatDialog(Activity activity, Function0<Unit> onSaved) {
        this.activity = activity;
        this.onSaved = onSaved;
        this.binding = DialogDateFormatBinding.inflate(activity.getLayoutInflater());
        AppPreferences config = PreferencesHelper.getConfig(activity);
        // Each radio shows today's date in its pattern, the patterns ClickDispatcher case 1 stores.
        RadioButton[] buttons = {binding.dayMonthYearDot, binding.dayMonthYearDash, binding.dayMonthYearSlash, binding.monthDayYearSlash,
                binding.monthDayYearDash, binding.yearMonthDay, binding.dayMonthNameYear, binding.monthNameDayYear};
        // Index i of patterns belongs to button i, so both arrays must keep the same order and
        // length. "d MMMM yyyy", for example, prints the day without a leading zero and the
        // month's full name in the default locale.
        String[] patterns = {"dd.MM.yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "MM-dd-yyyy", "yyyy-MM-dd", "d MMMM yyyy", "MMMM d yyyy"};
        Date today = new Date();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(new SimpleDateFormat(patterns[i], Locale.getDefault()).format(today));
            // An exact string match, so a stored format that is not in the list leaves every radio
            // unchecked.
            buttons[i].setChecked(patterns[i].equals(config.getDateFormat()));
        }
        binding.use24HourFormat.setChecked(config.use24HourFormat());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.date_time_format)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new ClickDispatcher(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public DialogDateFormatBinding getBinding() {
        return binding;
    }
}

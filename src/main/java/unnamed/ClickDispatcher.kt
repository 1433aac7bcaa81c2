/*
 * Routes clicks from six dialogs through a single DialogInterface.OnClickListener. Each
 * constructor pairs the dialog it receives with a fixed case number, and onClick switches on that
 * number and casts the target back to the matching type. Case 1 saves the chosen date format and
 * the 24-hour flag under the keys AppPreferences reads, then calls onSaved. The other cases hand
 * the current selection, or a confirmation, back to their dialog's own callback or method.
 */
package unnamed

import android.content.DialogInterface
import android.util.Log
import com.google.android.material.checkbox.MaterialCheckBox

class ClickDispatcher : DialogInterface.OnClickListener {
    /**
     * caseId is fixed by the constructor used and is always between 0 and 5. It picks the onClick
     * branch and the type target is cast to.
     */
    @JvmField
    val caseId: Int
    @JvmField
    val target: Any?

    constructor(dialog: GroupSelectionDialog) {
        this.caseId = 5
        this.target = dialog
    }

    /**
     * The second argument is never read. It only separates case 2 from case 0 for the same
     * DialogPresenter type.
     */
    @Suppress("NullableProblems")
    constructor(dialog: DialogPresenter, z: Any?) {
        this.caseId = 2
        this.target = dialog
    }

    constructor(dialog: DialogPresenter) {
        this.caseId = 0
        this.target = dialog
    }

    constructor(dialog: ChoiceDialog) {
        this.caseId = 3
        this.target = dialog
    }

    constructor(dialog: AlarmSoundDialog) {
        this.caseId = 4
        this.target = dialog
    }

    constructor(dialog: DateFormatDialog) {
        this.caseId = 1
        this.target = dialog
    }

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (this.caseId) {
            0 -> {
                // The listener is cast to a no-argument function and run before the dialog is
                // dismissed. A null dialogInterface throws at the dismiss step.
                val presenter = target as DialogPresenter
                (presenter.listener as () -> Unit).invoke()
                dialogInterface!!.dismiss()
            }
            1 -> {
                val formatDialog = target as DateFormatDialog
                val config = PreferencesHelper.getConfig(formatDialog.activity)
                val group = formatDialog.getBinding().dateFormatGroup
                val binding2 = formatDialog.getBinding()
                // The checked radio id is compared with each button id in turn, and the first
                // match wins. Any id that matches none of them, including -1 for no selection,
                // falls through to "dd-MM-yyyy". For example, checking dayMonthNameYear yields "d
                // MMMM yyyy", a pattern AppPreferences.getDateFormat can also produce.
                val dotChecked = group.checkedRadioButtonId == binding2.dayMonthYearDot.id
                val binding3 = formatDialog.getBinding()
                val format = if (dotChecked) "dd.MM.yyyy" else if (group.checkedRadioButtonId == binding3.dayMonthYearSlash.id) {
                    "dd/MM/yyyy"
                } else if (group.checkedRadioButtonId == formatDialog.getBinding().monthDayYearSlash.id) {
                    "MM/dd/yyyy"
                } else if (group.checkedRadioButtonId == formatDialog.getBinding().yearMonthDay.id) {
                    "yyyy-MM-dd"
                } else if (group.checkedRadioButtonId == formatDialog.getBinding().dayMonthNameYear.id) {
                    "d MMMM yyyy"
                } else if (group.checkedRadioButtonId == formatDialog.getBinding().monthNameDayYear.id) {
                    "MMMM d yyyy"
                } else if (group.checkedRadioButtonId == formatDialog.getBinding().monthDayYearDash.id) {
                    "MM-dd-yyyy"
                } else {
                    "dd-MM-yyyy"
                }
                // The format and the 24-hour flag are written in two separate apply() edits. Both
                // are in memory before onSaved runs, so anything onSaved reads through the
                // preferences sees the new values.
                config.prefs.edit().putString("date_format", format).apply()
                val config2 = PreferencesHelper.getConfig(formatDialog.activity)
                val use24Hour = formatDialog.getBinding().use24HourFormat.isChecked
                config2.prefs.edit().putBoolean("use_24_hour_format", use24Hour).apply()
                formatDialog.onSaved.invoke()
            }
            2 -> {
                val presenter = target as DialogPresenter
                presenter.onDateConfirmed()
            }
            3 -> {
                val choiceDialog = target as ChoiceDialog
                // Passes the dialog's own current selection back to select.
                choiceDialog.select(choiceDialog.currentSelection)
            }
            4 -> {
                val soundDialog = target as AlarmSoundDialog
                // A checked button in yourRadio takes precedence, and systemRadio is then ignored.
                // onSelected receives null when no sound in the searched list has the checked id.
                if (soundDialog.binding.yourRadio.checkedRadioButtonId != -1) {
                    val checkedRadioButtonId = soundDialog.binding.yourRadio.checkedRadioButtonId
                    val onSelected = soundDialog.onSelected
                    onSelected.invoke(soundDialog.yourSounds.firstOrNull { it.id == checkedRadioButtonId })
                } else {
                    val checkedRadioButtonId2 = soundDialog.binding.systemRadio.checkedRadioButtonId
                    val onSelected = soundDialog.onSelected
                    onSelected.invoke(soundDialog.systemSounds.firstOrNull { it.id == checkedRadioButtonId2 })
                }
            }
            5 -> {
                val groupDialog = target as GroupSelectionDialog
                val selectedGroups = ArrayList<ContactGroup>()
                val checkedBoxes = ArrayList<MaterialCheckBox>()
                // The first pass keeps checked boxes in checkbox order, and the second maps each
                // box's Long tag to the first group with that id. Tags with no matching group are
                // skipped, so the list can be shorter than the number of checked boxes, or empty.
                // A tag that is not a Long throws ClassCastException.
                for (checkBox in groupDialog.checkboxes) {
                    if (checkBox.isChecked) {
                        checkedBoxes.add(checkBox)
                    }
                }
                for (checkBox in checkedBoxes) {
                    val tag = checkBox.tag as Long
                    // First group whose id matches the checkbox tag
                    val group = groupDialog.groups.firstOrNull { it.id == tag }
                    if (group != null) {
                        selectedGroups.add(group)
                    }
                }
                groupDialog.callback.invoke(selectedGroups)
            }
        }
    }
}

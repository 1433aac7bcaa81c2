package unnamed

import android.content.DialogInterface
import android.util.Log
import android.widget.RadioGroup
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * One listener serves several dialogs. The constructor used sets caseId, and onClick casts target
 * back to that same type.
 */
class ClickDispatcher : DialogInterface.OnClickListener {
    @JvmField
    val caseId: Int
    @JvmField
    val target: Any?

    constructor(q: GroupSelectionDialog) {
        this.caseId = 5
        this.target = q
    }

    @Suppress("NullableProblems")
    constructor(q: DialogPresenter, z: Any?) {
        this.caseId = 2
        this.target = q
    }

    constructor(q: DialogPresenter) {
        this.caseId = 0
        this.target = q
    }

    constructor(q: ChoiceDialog) {
        this.caseId = 3
        this.target = q
    }

    constructor(q: AlarmSoundDialog) {
        this.caseId = 4
        this.target = q
    }

    constructor(q: DateFormatDialog) {
        this.caseId = 1
        this.target = q
    }

    override fun onClick(di: DialogInterface?, i: Int) {
        when (this.caseId) {
            0 -> {
                val q = target as DialogPresenter
                (q.listener as () -> Unit).invoke()
                // The dialog is dismissed only after the callback returns. A null dialog throws
                // here.
                di!!.dismiss()
            }
            1 -> {
                val q = target as DateFormatDialog
                val v = PreferencesHelper.getConfig(q.activity)
                val f = q.getBinding().dateFormatGroup
                val f2 = q.getBinding()
                val if2 = f.checkedRadioButtonId == f2.dayMonthYearDot.id
                val f3 = q.getBinding()
                // Any id not listed falls back to dd-MM-yyyy. This includes -1, which means no
                // button is checked.
                val str = if (if2) "dd.MM.yyyy" else if (f.checkedRadioButtonId == f3.dayMonthYearSlash.id) {
                    "dd/MM/yyyy"
                } else if (f.checkedRadioButtonId == q.getBinding().monthDayYearSlash.id) {
                    "MM/dd/yyyy"
                } else if (f.checkedRadioButtonId == q.getBinding().yearMonthDay.id) {
                    "yyyy-MM-dd"
                } else if (f.checkedRadioButtonId == q.getBinding().dayMonthNameYear.id) {
                    "d MMMM yyyy"
                } else if (f.checkedRadioButtonId == q.getBinding().monthNameDayYear.id) {
                    "MMMM d yyyy"
                } else if (f.checkedRadioButtonId == q.getBinding().monthDayYearDash.id) {
                    "MM-dd-yyyy"
                } else {
                    "dd-MM-yyyy"
                }
                // Both values are applied before onSaved runs, so the callback already sees them
                // in the shared preferences.
                v.prefs.edit().putString("date_format", str).apply()
                val v2 = PreferencesHelper.getConfig(q.activity)
                val z = q.getBinding().use24HourFormat.isChecked
                v2.prefs.edit().putBoolean("use_24_hour_format", z).apply()
                q.onSaved.invoke()
            }
            2 -> {
                val q = target as DialogPresenter
                q.onDateConfirmed()
            }
            3 -> {
                val q = target as ChoiceDialog
                q.select(q.currentSelection)
            }
            4 -> {
                val q = target as AlarmSoundDialog
                // A checked button in yourSoundsGroup takes priority, and the system group is read
                // only when it reports -1.
                if ((q.binding.yourRadio as RadioGroup).checkedRadioButtonId != -1) {
                    val checkedRadioButtonId = (q.binding.yourRadio as RadioGroup).checkedRadioButtonId
                    val f = q.onSelected
                    // Null is passed when no sound has the checked id.
                    f.invoke(q.yourSounds.firstOrNull { it.id == checkedRadioButtonId })
                } else {
                    val checkedRadioButtonId2 = (q.binding.systemRadio as RadioGroup).checkedRadioButtonId
                    val f2 = q.onSelected
                    f2.invoke(q.systemSounds.firstOrNull { it.id == checkedRadioButtonId2 })
                }
            }
            5 -> {
                val q = target as GroupSelectionDialog
                val arrayList = ArrayList<ContactGroup>()
                val list = ArrayList<MaterialCheckBox>()
                for (obj in q.checkboxes) {
                    // Every entry in checkBoxes must be a MaterialCheckBox, or the cast throws.
                    val checkBox = obj as MaterialCheckBox
                    if (checkBox.isChecked) {
                        list.add(checkBox)
                    }
                }
                for (checkBox in list) {
                    // Each checked box must carry a Long group id as its tag. An id with no
                    // matching group is skipped.
                    val tag = checkBox.tag as Long
                    // First group whose id matches the checkbox tag
                    val group = q.groups.firstOrNull { it.id == tag }
                    if (group != null) {
                        arrayList.add(group)
                    }
                }
                // Gets an empty list when nothing is checked.
                q.cb.invoke(arrayList)
            }
        }
    }
}

/*
 * Builds a radio list from items inside a ScrollView and shows the dialog from init, so
 * constructing the object is what opens it. Each item's id is matched against checkedId, while its
 * list index is the button id and is what select receives. DialogCancelListener and
 * ClickDispatcher get this dialog so they can report back to it.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import com.lanlador.call.dialer.R

/**
 * A single-choice list shown at once. Tapping an item (or OK, when shown) hands the item's value
 * to callback and closes; cancelling runs cancelCallback. Java callers use the constructor that
 * takes Kotlin's default mask.
 */
class ChoiceDialog(
    val activity: Activity,
    val items: ArrayList<ListItem>,
    val checkedId: Int = -1,
    val titleId: Int = 0,
    showOk: Boolean = false,
    @JvmField val cancelCallback: (() -> Unit)? = null,
    val callback: (Any) -> Unit
) {
    val dialog: AlertDialog
    private var wasInit = false
    @JvmField
    var currentSelection = -1

    init {
        val group = RadioGroup(activity)
        for (i in items.indices) {
            val button = RadioButton(activity)
            button.text = items[i].title
            button.id = i
            // checkedId is compared with item ids, not positions. Items with ids 7, 3, 5 and
            // checkedId 3 check the second button and set currentSelection to 1.
            button.isChecked = items[i].id == checkedId
            button.setOnClickListener { select(i) }
            if (items[i].id == checkedId) {
                currentSelection = i
            }
            group.addView(button, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // This is 16dp of padding in pixels, so density 2.0 gives 32, with none at the bottom.
        val padding = (activity.resources.displayMetrics.density * 16).toInt()
        group.setPadding(padding, padding, padding, 0)
        val scroll = ScrollView(activity)
        scroll.addView(group)
        val builder = AlertDialog.Builder(activity)
            .setView(scroll)
            .setOnCancelListener(DialogCancelListener(this))
        // OK appears only when an item starts checked, so it never confirms an empty choice.
        if (currentSelection != -1 && showOk) {
            builder.setPositiveButton(R.string.ok, ClickDispatcher(this))
        }
        if (titleId != 0) {
            builder.setTitle(titleId)
        }
        dialog = builder.create()
        dialog.show()
        wasInit = true
    }

    /**
     * Bits 4, 8, 16 and 32 restore the defaults of checkedId, titleId, showOk and cancelCallback.
     * For example, mask 12 gives checkedId -1 and no title.
     */
    constructor(
        activity: Activity, items: ArrayList<ListItem>, checkedId: Int, titleId: Int, showOk: Boolean,
        cancelCallback: (() -> Unit)?, callback: (Any) -> Unit, mask: Int
    ) : this(
        activity, items,
        if (mask and 4 != 0) -1 else checkedId,
        if (mask and 8 != 0) 0 else titleId,
        if (mask and 16 != 0) false else showOk,
        if (mask and 32 != 0) null else cancelCallback,
        callback
    )

    fun select(index: Int) {
        // wasInit turns true only after dialog is created and shown, so select never reaches
        // dismiss on an unassigned dialog.
        if (wasInit) {
            callback(items[index].value)
            dialog.dismiss()
        }
    }
}

/*
 * Kotlin extensions and top-level functions for text fields and views. JvmName makes Java see them
 * as static methods of TextFieldUtils. Layout callbacks and background work are delegated to
 * ViewVisibility and Dispatcher.
 */
@file:JvmName("TextFieldUtils")

package unnamed

import android.view.View
import android.widget.TextView

/** The field's text, trimmed (Java: TextFieldUtils.getValue(field)). */
val TextView.value: String
    get() = text.toString().trim()

/** Runs callback once, after the view's next layout pass. */
fun View.onGlobalLayout(callback: () -> Unit) {
    // Delegates to ViewVisibility, whose listener removes itself before calling back.
    ViewVisibility.onGlobalLayout(this, callback)
}

/** Runs task off the main thread. */
fun runInBackground(task: () -> Unit) {
    Dispatcher.runInBackground(task)
}

/** The field's text, trimmed (the same as value; Java callers' other names for it). */
fun getText(field: TextView): String = field.value

/**
 * Gives the same result as getText and value: the text with leading and trailing whitespace
 * removed.
 */
fun textOf(field: TextView): String = field.value

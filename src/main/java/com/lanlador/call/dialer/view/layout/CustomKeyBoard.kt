/*
 * Dialpad view that types into its own dialpadInput field rather than through the system keyboard.
 * The init block inflates the layout and takes an InputConnection from the field. It binds each
 * key to a KeyClickListener or KeyLongClickListener with a numeric argument, and attaches a
 * phone-number formatting watcher. Key presses end in handleKeyClick, which deletes text or
 * commits the pressed view's String tag through that connection.
 */
package com.lanlador.call.dialer.view.layout

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.app.Application
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.IncludeDialpadBinding
import java.util.Locale
import unnamed.KeyClickListener
import unnamed.KeyLongClickListener
import unnamed.getCountryCode

class CustomKeyBoard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Lazy, so the binding is created only after the init block's inflate has added the dialpad
     * children it looks up.
     */
    private val binding by lazy { IncludeDialpadBinding.bind(this) }
    var editText: EditText? = null
    private var inputConnection: InputConnection? = null

    // Listener
    @JvmField val clickListener = OnClickListener { handleKeyClick(this, it) }
    @JvmField var actionListener: (() -> Unit)? = null
    @JvmField var keyListener: ((char: Char) -> Unit)? = null

    // Init
    init {
        // Inflate view
        inflate(context, R.layout.include_dialpad, this)

        // Take input from the dialpad field
        with(binding.dialpadInput) {
            // Keeps the system keyboard from opening when the field gains focus.
            showSoftInputOnFocus = false
            // Keys commit text through this connection; if it is null, handleKeyClick ignores
            // every press.
            inputConnection = onCreateInputConnection(EditorInfo())
            editText = this
        }
        // Set listener number
        binding.dialpadKey1.setOnClickListener(KeyClickListener(this, 1))
        binding.dialpadKey2.setOnClickListener(KeyClickListener(this, 6))
        binding.dialpadKey3.setOnClickListener(KeyClickListener(this, 7))
        binding.dialpadKey4.setOnClickListener(KeyClickListener(this, 8))
        binding.dialpadKey5.setOnClickListener(KeyClickListener(this, 9))
        binding.dialpadKey6.setOnClickListener(KeyClickListener(this, 10))
        binding.dialpadKey7.setOnClickListener(KeyClickListener(this, 11))
        binding.dialpadKey8.setOnClickListener(KeyClickListener(this, 12))
        binding.dialpadKey9.setOnClickListener(KeyClickListener(this, 13))
        binding.dialpadKey10.setOnClickListener(KeyClickListener(this, 14))
        binding.dialpadKey11.setOnClickListener(KeyClickListener(this, 2))
        binding.dialpadKey12.setOnClickListener(KeyClickListener(this, 3))

        // Set listener close and delete
        binding.dialpadDelete.setOnClickListener(KeyClickListener(this, 4))
        binding.dialpadClose.setOnClickListener(KeyClickListener(this, 5))

        // Set listener long press
        binding.dialpadKey1.setOnLongClickListener(KeyLongClickListener(this, 0))
        binding.dialpadDelete.setOnLongClickListener(KeyLongClickListener(this, 1))

        // If reading or uppercasing the country code throws, the catch attaches a watcher built
        // with no country, which formats for the default locale's country instead.
        try {
            editText?.run {
                val countryCode = getCountryCode(context.applicationContext as Application)
                    .uppercase(Locale.ROOT)
                addTextChangedListener(PhoneNumberFormattingTextWatcher(countryCode))
            }
        } catch (e: Exception) {
            editText?.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }
    }

    companion object {
        /**
         * Passed as the flags argument when reading text, and as the count of characters after the
         * cursor when deleting.
         */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun handleKeyClick(dialView: CustomKeyBoard, view: View?) {
            if (dialView.inputConnection != null) {
                // The delete key is matched by view identity; any other non-null view is treated
                // as a character key.
                if (view == dialView.binding.dialpadDelete) {
                    // With no selection, one character before the cursor is removed. With a
                    // selection, committing an empty string replaces it.
                    if (TextUtils.isEmpty(dialView.inputConnection!!.getSelectedText(DEFAULT_STATE))) {
                        dialView.inputConnection?.deleteSurroundingText(1, DEFAULT_STATE)
                    } else {
                        dialView.inputConnection?.commitText("", 1)
                    }
                } else if (view != null) {
                    // A missing or non-String tag throws here.
                    val value = view.tag as String
                    val connection = dialView.inputConnection
                    if (connection != null) {
                        val text = connection.getTextBeforeCursor(1, DEFAULT_STATE)
                        // Avoid entering two separators in a row
                        if (text != "," || (value != "," && value != ".")) {
                            // Mirrors the check above for a preceding ".". So "," or "." after
                            // either separator is dropped, while a digit after a separator is
                            // still committed.
                            if (text != "." || (value != "," && value != "."))
                                connection.commitText(value, 1)
                        }
                    }
                }
            }
        }
    }
}

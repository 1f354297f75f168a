package dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.nav.core.DialogHost

/**
 * Asks for a number of at most "max whole digits" digits before the point and "max decimal digits" after it; the
 * positive button hands it on only when [validator] accepts it, else the field shows the error message.
 */
class NumberEntryWithValidationDialog : DialogFragment(), DialogHost {
    var positiveAction: ((String) -> Unit)? = null
    var validator: (String) -> Boolean = { true }
    private var negativeBlock: (() -> Unit)? = null

    fun setNegativeBlock(block: (() -> Unit)?) {
        negativeBlock = block
    }

    /** A text argument, given as a text or as a string resource (0 or none: no text). */
    private fun text(key: String): String? = when (val value = requireArguments().get(key)) {
        is Int -> if (value != 0) getString(value) else null
        else -> value as String?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val whole = args.getInt("max whole digits")
        val decimals = args.getInt("max decimal digits")
        val pattern = Regex(if (decimals > 0) "\\d{0,$whole}(\\.\\d{0,$decimals})?" else "\\d{0,$whole}")
        val field = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or (if (decimals > 0) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0)
            filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                if (pattern.matches(dest.replaceRange(dstart, dend, source.subSequence(start, end)))) null else ""
            })
            setText(args.getString("initial input"))
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(text("title"))
            .setMessage(text("description"))
            .setView(field)
            .setPositiveButton(text("positive button text") ?: getString(android.R.string.ok), null)
            .setNegativeButton(text("negative button text") ?: getString(android.R.string.cancel)) { _, _ -> negativeBlock?.invoke() }
            .create()
        dialog.setCanceledOnTouchOutside(args.getBoolean("allow outside cancel"))
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val number = field.text.toString()
                if (validator(number)) {
                    positiveAction?.invoke(number)
                    dismiss()
                } else {
                    field.error = text("error message")
                }
            }
        }
        return dialog
    }

    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}

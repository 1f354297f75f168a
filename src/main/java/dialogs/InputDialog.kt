package dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialogs.DialogEffect
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.DialogHost
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import java.lang.ref.WeakReference
import text.DialogMessage
import text.DialogTitle

/** A dialog button: one that hands on the text typed, or one that only closes the dialog. */
sealed class DialogButton(val textResId: Int) {
    class Input(textResId: Int, val onInput: (String) -> Unit) : DialogButton(textResId)
    class Dismiss(textResId: Int) : DialogButton(textResId)
}

/** What an input dialog shows under its field when the text is refused. */
sealed interface InputError {
    class Message(val resId: Int) : InputError
}

/** The dialog's field: the text is handed on only when validator accepts it. */
class TextInput(val error: InputError, val validator: (String) -> Boolean)

/** A dialog that asks for one line of text. */
class InputDialog(
    val title: DialogTitle,
    val message: DialogMessage,
    val confirm: DialogButton.Input,
    val dismiss: DialogButton.Dismiss,
    val input: TextInput,
    override val tag: String = "input_dialog",
) : DialogEffect {
    init {
        made[tag] = WeakReference(this)
    }

    override fun createDialog(): DialogHost = InputDialogFragment(this)

    internal companion object {
        /** The latest dialog of each tag (its view model keeps it), which the fragment answers to, also when made again. */
        val made = HashMap<String, WeakReference<InputDialog>>()
    }
}

/** Its arguments keep its dialog's tag, so that the fragment manager can make it again after a configuration change. */
class InputDialogFragment() : DialogFragment(), DialogHost {
    constructor(config: InputDialog) : this() {
        this.withArguments(BundlePair(TAG, config.tag))
    }

    private val config: InputDialog get() = InputDialog.made.getValue(requireArguments().getString(TAG.name)!!).get()!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val field = EditText(requireContext())
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle((config.title as DialogTitle.Resource).resId)
            .setMessage((config.message as DialogMessage.Resource).resId)
            .setView(field)
            .setPositiveButton(config.confirm.textResId, null)
            .setNegativeButton(config.dismiss.textResId, null)
            .create()
        // The positive button closes the dialog only for accepted text; refused text shows the error.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val text = field.text.toString()
                if (config.input.validator(text)) {
                    config.confirm.onInput(text)
                    dismiss()
                } else {
                    field.error = getString((config.input.error as InputError.Message).resId)
                }
            }
        }
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    private companion object {
        val TAG = BundleKey<String>("input_dialog_tag")
    }
}

package dialogs

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost
import com.google.android.material.textfield.TextInputLayout

/**
 * An alert dialog whose title, description and buttons its [Builder] puts in the arguments, each as a string
 * resource id or as a string; the buttons' actions are handed to the fragment that the builder makes.
 */
abstract class BaseAlertDialogFragment : DialogFragment(), DialogHost {
    private var title: String? = null
    private var description: String? = null
    private var negativeButtonTitle: String? = null
    var positiveButtonTitle: String? = null
        @JvmName("positiveButtonTitleValue") get
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private var allowOutsideCancel = true

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    fun dialogArgs(): Bundle = arguments ?: Bundle()

    /** The string of [resId], or null for no id (0). */
    fun getStringFromResourceId(resId: Int): String? = if (resId != 0) getString(resId) else null

    /** Reads the title, description and button titles from the arguments. */
    fun loadArguments() {
        title = textArg(TITLE)
        description = textArg(DESCRIPTION)
        positiveButtonTitle = textArg(POSITIVE_TITLE)
        negativeButtonTitle = textArg(NEGATIVE_TITLE)
        allowOutsideCancel = dialogArgs().getBoolean(ALLOW_OUTSIDE_CANCEL, true)
    }

    /** A tap outside the dialog closes it unless the builder said otherwise. */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(allowOutsideCancel)
    }

    private fun textArg(key: String) = getStringFromResourceId(dialogArgs().getInt(key)) ?: dialogArgs().getString(key)

    fun getTitle(): String? = title

    fun getDescription(): String? = description

    fun getPositiveButtonTitle(): String? = positiveButtonTitle

    fun getNegativeButtonTitle(): String? = negativeButtonTitle

    fun setPositiveBlock(action: (() -> Unit)?) {
        positiveAction = action
    }

    fun setNegativeBlock(action: (() -> Unit)?) {
        negativeAction = action
    }

    /** The negative button's action, then the dialog closes. */
    fun negativeBlock() {
        negativeAction?.invoke()
        dismiss()
    }

    /** The positive button's action, then the dialog closes. */
    open fun onPositiveButtonClick() {
        positiveAction?.invoke()
        dismiss()
    }

    fun enableOkButton() = setOkButtonEnabled(true)

    fun disableOkButton() = setOkButtonEnabled(false)

    private fun setOkButtonEnabled(enabled: Boolean) {
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = enabled
    }

    /** Shows the error message of the arguments under the dialog's text field. */
    fun showErrorMessage() {
        val field = dialog?.window?.decorView?.let(::findInputLayout) ?: return
        field.error = textArg(ERROR_MESSAGE)
    }

    private fun findInputLayout(view: View): TextInputLayout? = when (view) {
        is TextInputLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findInputLayout(view.getChildAt(it)) }
        else -> null
    }

    /** Puts the dialog's texts in the arguments; [build] makes the fragment. */
    abstract class Builder {
        private val args = Bundle()
        private var positiveAction: (() -> Unit)? = null
        private var negativeAction: (() -> Unit)? = null

        fun getArgs(): Bundle = args

        fun getPositiveAction(): (() -> Unit)? = positiveAction

        fun getNegativeAction(): (() -> Unit)? = negativeAction

        open fun withTitle(resId: Int): Builder = apply { args.putInt(TITLE, resId) }

        open fun withTitle(title: String): Builder = apply { args.putString(TITLE, title) }

        open fun withDescription(resId: Int): Builder = apply { args.putInt(DESCRIPTION, resId) }

        open fun withDescription(description: String): Builder = apply { args.putString(DESCRIPTION, description) }

        open fun withPositiveButton(resId: Int, action: (() -> Unit)?): Builder = apply {
            args.putInt(POSITIVE_TITLE, resId)
            positiveAction = action
        }

        open fun withNegativeButton(resId: Int, action: (() -> Unit)?): Builder = apply {
            args.putInt(NEGATIVE_TITLE, resId)
            negativeAction = action
        }

        open fun withNegativeButton(title: String, action: (() -> Unit)?): Builder = apply {
            args.putString(NEGATIVE_TITLE, title)
            negativeAction = action
        }

        open fun withAllowOutsideCancel(allowed: Boolean): Builder = apply { args.putBoolean(ALLOW_OUTSIDE_CANCEL, allowed) }

        abstract fun build(): BaseAlertDialogFragment
    }

    private companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val POSITIVE_TITLE = "positive button title"
        const val NEGATIVE_TITLE = "negative button title"
        const val ERROR_MESSAGE = "error message"
        const val ALLOW_OUTSIDE_CANCEL = "allow outside cancel"
    }
}

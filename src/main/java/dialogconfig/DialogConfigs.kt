package dialogconfig

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialogconfig.InitialInput
import app.dialogconfig.StringResButton
import app.dialogs.DialogEffect
import app.nav.core.DialogHost
import com.ralvalia.mymilwaukee.refactor.view.TextEntryWithHelperTextDialogFragment
import dialog.DialogTitle
import dialogs.DialogButton

/** The options of a string-array resource; picking one runs [onSelected] with its index. */
class ListOptions(val arrayResId: Int, val onSelected: (Int) -> Unit)

fun Int.listOptions(onSelected: (Int) -> Unit) = ListOptions(this, onSelected)

/** The text that an input dialog's field starts with. */
fun String.stringInitialInput() = InitialInput.StringInitialInput(this)

/** A dialog that offers [options] to choose from, and [cancelButton]. */
class ChoiceDialogConfig(
    val title: DialogTitle,
    val options: ListOptions,
    val cancelButton: DialogButton.Dismiss,
    override val tag: String = "choice_dialog",
) : DialogEffect {
    override fun createDialog(): DialogHost = ConfigDialogFragment { fragment ->
        AlertDialog.Builder(fragment.requireContext())
            .setTitle((title as DialogTitle.StringResource).resId)
            .setItems(options.arrayResId) { _, index -> options.onSelected(index) }
            .setNegativeButton(cancelButton.textResId, null)
            .create()
    }
}

/**
 * A dialog that asks for a title, its field starting from [initialInput]; [saveButton] gets the text typed. Its text
 * entry dialog offers the save only while the field holds more than blanks.
 */
class TitleInputDialogConfig(
    val title: DialogTitle,
    val message: String?,
    val saveButton: StringResButton,
    val cancelButton: DialogButton.Dismiss,
    val initialInput: InitialInput.StringInitialInput,
    override val tag: String = "title_input_dialog",
) : DialogEffect {
    override fun createDialog(): DialogHost = TextEntryWithHelperTextDialogFragment.Builder()
        .withTitle((title as DialogTitle.StringResource).resId)
        .apply { message?.let(::withDescription) }
        .withText(initialInput.initialText)
        .withSelection(saveButton.onClick)
        .withPositiveButton(saveButton.textResId, null)
        .withNegativeButton(cancelButton.textResId, null)
        .build()
}

/**
 * Shows the dialog that [create] makes. Made again by the fragment manager (a configuration change), it has no [create]
 * (its screen's view model makes the dialog at each click) and closes: the screen under it stays.
 */
class ConfigDialogFragment() : DialogFragment(), DialogHost {
    private var create: ((DialogFragment) -> Dialog)? = null

    constructor(create: (DialogFragment) -> Dialog) : this() {
        this.create = create
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (create == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = create?.invoke(this) ?: super.onCreateDialog(savedInstanceState)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}

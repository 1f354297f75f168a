package com.ralvalia.mymilwaukee.refactor.view

import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.DialogFragmentTextEntryWithHelperTextBinding
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.TextView
import dialogs.BaseAlertDialogFragment

/**
 * A DialogFragment subclass that generates a simple alert dialog with helper text and emits a trailing lambda
 * if a text value is present or the positive button is tapped while not empty.
 */
class TextEntryWithHelperTextDialogFragment : BaseAlertDialogFragment() {

    /**
     * Holds the inflated view only when the fragment has an activity. When it stays null, the
     * dialog is built without a custom view.
     */
    private var binding: DialogFragmentTextEntryWithHelperTextBinding? = null
    private lateinit var entryTextView: TextView
    private var helperText: String? = null
    var selectionBlock: ((String) -> Unit)? = null
    var regexFilter: String? = null
    var inputMaxLength: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity
        binding = context?.layoutInflater?.let {
            DialogFragmentTextEntryWithHelperTextBinding.inflate(it)
        }
        loadArguments()
        // This key holds either a resource id or a plain string, depending on which withHelperText
        // overload was used. getInt yields 0 when the value is a String or absent, and the plain
        // string is then read as the fallback.
        val helperTextResId = dialogArgs().getInt("numeric_entry_helper_text")
        helperText = getStringFromResourceId(helperTextResId) ?: dialogArgs().getString("numeric_entry_helper_text")

        binding?.let {
            it.entry.apply {
                setText(dialogArgs().getString("text_entry", ""))
                // Kept so onPositiveButtonClick can read the entry. It is assigned only when the
                // binding was inflated.
                entryTextView = this
                // Puts the cursor after any prefilled text. For "abc" the selection is 3, and
                // empty text gives 0.
                setSelection(text?.length ?: 0)
                filters = filters + listOfNotNull<InputFilter>(
                    inputMaxLength?.let { max -> InputFilter.LengthFilter(max) },
                    regexFilter?.let { pattern ->
                        val regex = Regex(pattern)
                        InputFilter { source, start, end, _, _, _ ->
                            val input = source.subSequence(start, end)
                            if (input.isEmpty() || regex.matches(input)) null else ""
                        }
                    }
                )
            }

            it.tvDescription.text = getDescription()
            it.tvHelper.text = helperText
        }

        val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle).apply {
            setTitle(getTitle())
            setView(binding?.root)

            getPositiveButtonTitle()?.let {
                // Routes through this fragment's override so selectionBlock receives the entered
                // text.
                setPositiveButton(it.toString()) { _, _ -> this@TextEntryWithHelperTextDialogFragment.onPositiveButtonClick()}
            }
            getNegativeButtonTitle()?.let {
                setNegativeButton(it) { _, _ -> negativeBlock() }
            }
        }

        binding?.entry?.let {
            // OK is enabled only while the entry has non-blank text. Whitespace-only input counts
            // as empty.
            EditTextUtils.onTextChanged(it, afterTextChanged = {
                if(it.isNullOrBlank()) disableOkButton() else enableOkButton()
            })
        }

        return builder.create()
    }

    override fun onPositiveButtonClick() {
        // The callback gets the text before the base class handles the click.
        selectionBlock?.invoke(entryTextView.text.toString())
        super.onPositiveButtonClick()
    }

    /**
     * Mirrors the base builder and adds text entry options. The override methods return this type
     * so chained calls keep access to withText and withSelection.
     */
    class Builder : BaseAlertDialogFragment.Builder() {

        var maxLength: Int? = null
        var filter: String? = null
        var selectionAction: ((String) -> Unit)? = null

        /**
         * Set the initial text of the entry field
         *
         * @param entry The text used to set the current text of the entry field
         */
        fun withText(entry: String) = apply {
            getArgs().putString("text_entry", entry)
        }

        /**
         * Add text to the dialog helper below the input field
         *
         * @param helperTextId The string resource id for the helper text value
         */
        fun withHelperText(helperTextId: Int?) = apply {
            // A null id stores nothing. Both overloads write the same key, so the last call wins.
            helperTextId?.toInt()?.let { getArgs().putInt("numeric_entry_helper_text", it) }
        }

        /**
         * Add text to the dialog helper below the input field
         *
         * @param helperText The string value for the helper text
         */
        fun withHelperText(helperText: String? = null) = apply {
            // A null value is stored as null, so the helper line shows no text.
            getArgs().putString("numeric_entry_helper_text", helperText)
        }

        /**
         * Add a block to execute when the selection action is tapped
         *
         * @param action The selection action
         */
        fun withSelection(action: (String) -> Unit) = apply {
            selectionAction = action
        }

        /**
         * Add a regex expression to restrict user entry
         *
         * @param filter The regex expression value
         */
        fun withRegexFilter(filter: String?) = apply {
            this.filter = filter
        }

        /**
         * Add a max length restraint to the text input
         *
         * @param max The maximum length value
         */
        fun withInputMaxLength(max: Int?) = apply {
            this.maxLength = max
        }

        // Overrides

        override fun withDescription(resId: Int) = apply {
            super.withDescription(resId)
        }
        override fun withDescription(description: String) = apply {
            super.withDescription(description)
        }
        override fun withTitle(resId: Int) = apply {
            super.withTitle(resId)
        }
        override fun withTitle(title: String) = apply {
            super.withTitle(title)
        }
        override fun withPositiveButton(resId: Int, action: (() -> Unit)?) = apply {
            super.withPositiveButton(resId, action)
        }
        override fun withNegativeButton(resId: Int, action: (() -> Unit)?) = apply {
            super.withNegativeButton(resId, action)
        }
        override fun withAllowOutsideCancel(allowed: Boolean) = apply {
            super.withAllowOutsideCancel(allowed)
        }

        /**
         * Only getArgs() travels in the fragment arguments. The selection callback, the filter and
         * the max length are plain fields set on this instance.
         */
        override fun build(): TextEntryWithHelperTextDialogFragment {
            return TextEntryWithHelperTextDialogFragment().apply {
                this.arguments = getArgs()
                this.selectionBlock = selectionAction
                setPositiveBlock(getPositiveAction())
                setNegativeBlock(getNegativeAction())
                this.regexFilter = filter
                this.inputMaxLength = this@Builder.maxLength
            }
        }
    }
}

package com.ralvalia.mymilwaukee.refactor.view

import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.applyContentDescription
import bindings.InputLayoutHolder
import dialogs.BaseAlertDialogFragment
import extensions.resolveColor
import viewutils.findChildView

/**
 * A DialogFragment subclass that generates a simple alert dialog with a description for input
 * and emits a trailing lambda if the positive button is tapped while input
 * matches the description provided.
 *
 * To configure, use the related Builder in its nested class.
 */
class TextEntryWithValidationDialogFragment: BaseAlertDialogFragment() {
  private var binding: InputLayoutHolder? = null
  private lateinit var alertDialog: AlertDialog

  var inputTextValue: String = ""
  var inputDescriptionText: String? = null
  var inputActionWithText: ((String) -> Unit)? = null
  var inputValidationItems: List<String> = emptyList()
  private var errorMessage: String? = null
  private var validationMessage: String? = null
  private var caseSensitiveInput: Boolean = false

  private var positiveButton: Button? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context = activity
    // Binds the layout by hand. missingId tracks the child currently being looked up, so the
    // exception names the first required view that is absent.
    binding = context?.layoutInflater?.let { inflater ->
      val view = inflater.inflate(R.layout.dialog_fragment_text_entry_with_validation, null, false)
      // Id reported when a required child view is missing
      var missingId = R.id.input
      val input = findChildView<TextInputEditText>(view, R.id.input)
      if (input != null) {
        missingId = R.id.inputLayout
        val inputLayout = findChildView<TextInputLayout>(view, R.id.inputLayout)
        if (inputLayout != null) {
          missingId = R.id.dialog_description
          val tvDescription = findChildView<AppCompatTextView>(view, R.id.dialog_description)
          if (tvDescription != null) {
            return@let InputLayoutHolder(view as ConstraintLayout, input, inputLayout, tvDescription)
          }
        }
      }
      // Reached only when one of the three child lookups returns null.
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    loadArguments()

    // Each of these keys holds either a resource id or a string, depending on the builder overload
    // used. getInt yields 0 when the value is a String, and the string is then read instead.
    val validationResId = dialogArgs().getInt("validation message")
    validationMessage = getStringFromResourceId(validationResId) ?: dialogArgs().getString("validation message")

    val errorResId = dialogArgs().getInt("error message")
    errorMessage = getStringFromResourceId(errorResId) ?: dialogArgs().getString("error message")

    val positiveResId = dialogArgs().getInt("positive button title")
    positiveButtonTitle = getStringFromResourceId(positiveResId) ?: dialogArgs().getString("positive button title")

    // getBoolean yields false when the key was never set, so matching ignores case by default.
    caseSensitiveInput = dialogArgs().getBoolean("case sensitive input")

    val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle).apply {
      setTitle(getTitle())
      setView(binding?.root)

      // Kept in a field because it sets both the visible text and the content description.
      inputDescriptionText = getDescription()

      getPositiveButtonTitle()?.let {
        // The click listener delivers the entered text. The button's enabled state is driven by the
        // text watcher and onStart.
        setPositiveButton(it) { _, _ -> inputActionWithText?.invoke(binding?.input?.text?.toString() ?: "") }
      }
      getNegativeButtonTitle()?.let {
        setNegativeButton(it) { _, _ -> negativeBlock() }
      }

      binding?.apply {
        tvDescription.text = inputDescriptionText
        applyContentDescription(tvDescription, inputDescriptionText)
        input.setText(inputTextValue)
      }
    }

    alertDialog = builder.create()

    binding?.input?.let {
      // OK is enabled only when the text equals one of inputValidationItems. Blank text never
      // matches, and an empty list never enables it. For example, with items ["Tool"], "tool"
      // enables OK when matching ignores case, but with case-sensitive input it stays disabled and
      // the error shows. The error is shown only for non-blank mismatches.
      EditTextUtils.onTextChanged(it,
        afterTextChanged = {
          when {
            caseSensitiveInput -> {
              val enableBtn = inputValidationItems.any { item -> it.isNullOrBlank().not() && it.toString() == item }
              if (enableBtn) {
                enableOkButton()
              } else {
                disableOkButton()
                if (it.isNullOrBlank().not()) showErrorMessage()
              }
            }
            else -> {
              // Kotlin's lowercase() uses the root locale, so the comparison doesn't depend on the
              // device language.
              val enableBtn = inputValidationItems.any { item -> it.isNullOrBlank().not() && it.toString().lowercase() == item.lowercase() }
              if (enableBtn) {
                enableOkButton()
              } else {
                disableOkButton()
                if (it.isNullOrBlank().not()) showErrorMessage()
              }
            }
          }
        }
      )
    }

    alertDialog.apply {
      // The positive button exists only once the dialog is shown. It starts disabled even when
      // prefilled text already matches, until the text changes.
      setOnShowListener {
        positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        this@TextEntryWithValidationDialogFragment.positiveButton?.isEnabled = false
      }
    }

    return alertDialog
  }

  override fun onStart() {
    super.onStart()
    // This runs on every start. Each time, back and outside taps are blocked, and the button is
    // reset to the grey colour and enabled again only if the current text matches.
    alertDialog.setCancelable(false)
    positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    positiveButton?.isEnabled = false

    context?.let { context ->
      positiveButton?.setTextColor(resolveColor(R.color.ok_shop_vac_gray, context))
    }
    val text = binding?.input?.text
    if (!text.isNullOrBlank() && inputValidationItems.any { item ->
        if (caseSensitiveInput) text.toString() == item else text.toString().lowercase() == item.lowercase()
      }) {
      enableOkButton()
    }
  }

  /**
   * Only the negative action goes through setNegativeBlock. The positive action is stored as
   * inputActionWithText.
   */
  class Builder: BaseAlertDialogFragment.Builder() {
    var inputAction: ((String) -> Unit)? = null
    var validationList: List<String>? = null

    override fun withDescription(description: String): Builder = apply { super.withDescription(description) }
    override fun withTitle(title: String): Builder = apply { super.withTitle(title) }
    override fun withNegativeButton(title: String, action: (() -> Unit)?): Builder = apply { super.withNegativeButton(title, action) }

    /**
     * Add the expected input list to check
     *
     * @param items The list of items
     */
    fun withItems(items: List<String>? = null): Builder = apply {
      validationList = items
    }

    /**
     * Add an error message if input list does not contain the string
     *
     * @param errorResId The resource id for the error message
     */
    fun withErrorMessage(errorResId: Int?): Builder = apply {
      errorResId?.toInt()?.let {
        getArgs().putInt("error message", it)
      }
    }

    /**
     * Add an error message if input list does not contain the string
     *
     * @param errorMessage The error message
     */
    fun withErrorMessage(errorMessage: String? = null): Builder = apply {
      getArgs().putString("error message", errorMessage)
    }

    /**
     * Add an string description to show when all input is confirmed
     *
     * @param validationResId The resource id for the success description
     */
    fun withValidationMessage(validationResId: Int?): Builder = apply {
      validationResId?.toInt()?.let {
        getArgs().putInt("validation message", it)
      }
    }

    /**
     * Add an string description to show when all input is confirmed
     *
     * @param validationMessage The success description
     */
    fun withValidationMessage(validationMessage: String? = null): Builder = apply {
      getArgs().putString("validation message", validationMessage)
    }

    /**
     * Add the expected string input to check
     *
     * @param caseSensitiveInput Enable the case sensitivity
     */
    fun withCaseSensitiveInput(caseSensitiveInput: Boolean): Builder = apply {
      getArgs().putBoolean("case sensitive input", caseSensitiveInput)
    }


    /**
     * Add an accept button for the dialog that fires a trailing lambda with a click listener
     * that emits a String
     *
     * @param title The string resource id used to set the title text of the button
     * @param action Action taken when the button is tapped
     */
    fun withPositiveButtonAndText(title: Int, action: ((String) -> Unit)?): Builder = apply {
      getArgs().putInt("positive button title", title)
      inputAction = action
    }

    /**
     * Add an accept button for the dialog that fires a trailing lambda with a click listener
     * that emits a String
     *
     * @param title The String used to set the title text of the button
     * @param action Action taken when the button is tapped
     */
    fun withPositiveButtonAndText(title: String, action: ((String) -> Unit)?): Builder = apply {
      getArgs().putString("positive button title", title)
      inputAction = action
    }

    override fun build(): TextEntryWithValidationDialogFragment {
      return TextEntryWithValidationDialogFragment().apply {
        this.arguments = getArgs()
        this.inputActionWithText = this@Builder.inputAction
        setNegativeBlock(getNegativeAction())
        // A null list leaves the empty default, and with it the OK button never enables.
        validationList?.let {
          this.inputValidationItems = it
        }
      }
    }
  }
}

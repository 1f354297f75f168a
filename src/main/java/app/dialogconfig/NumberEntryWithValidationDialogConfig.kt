/*
 * Turns a number entry dialog description into a Bundle of arguments and a tag at construction
 * time, then builds a NumberEntryWithValidationDialog from them. The init block writes each
 * setting under a fixed string key and picks a String or Int value by which sealed variant is
 * given. It creates the tag last, from the finished Bundle. createDialog hands the dialog that
 * same Bundle plus the callbacks, which are not stored in the Bundle.
 */
package app.dialogconfig

import android.os.Bundle
import app.nav.core.DialogHost
import dialog.ButtonConfig
import dialog.DialogConfig
import dialog.MessageRef
import dialog.NumberEntryWithValidationDialog
import dialog.TextRef
import dialogtag.createTag
import tagholder.TagHolder

data class NumberEntryWithValidationDialogConfig(
    val title: TextRef,
    val description: MessageRef.StringMessageRef,
    val positiveButtonConfig: ButtonWithActionableTextConfig,
    val negativeButtonConfig: ButtonConfig,
    val numberValidatorConfig: NumberValidatorConfig,
    val allowOutsideCancel: Boolean = false
) : DialogConfig {
    /**
     * Read through tagHolder, which the init block assigns; data-class equality ignores both
     * fields below because only constructor properties count.
     */
    override val tag get() = tagHolder.getT()

    /**
     * Declared before init so it is already non-null when init writes into it, since property
     * initializers and init blocks run in text order.
     */
    private val arguments: Bundle = Bundle()
    private val tagHolder: TagHolder<String>

    init {
        // The same key holds a String for literal titles and an Int for resource titles, so
        // whoever reads it must check which type is present.
        when (title) {
            is TextRef.StringTextRef -> arguments.putString("title", title.text)
            is TextRef.ResourceRef -> arguments.putInt("title", title.resId)
        }
        arguments.putString("description", description.text)
        when (positiveButtonConfig) {
            is ButtonWithActionableTextConfig.StringButton -> arguments.putString(
                "positive button text", null
            )
            is ButtonWithActionableTextConfig.StringResButton -> arguments.putInt(
                "positive button text", positiveButtonConfig.textResId
            )
        }
        when (negativeButtonConfig) {
            is ButtonConfig.StringButton -> arguments.putString(
                "negative button text", null
            )
            is ButtonConfig.StringResButton -> arguments.putInt(
                "negative button text", negativeButtonConfig.textResId
            )
        }
        // Limits are stored as given; for example, limits of 5 and 2 become the ints under max
        // whole digits and max decimal digits.
        arguments.putString("initial input", numberValidatorConfig.initialText)
        arguments.putInt("max whole digits", numberValidatorConfig.maxWholeDigits)
        arguments.putInt("max decimal digits", numberValidatorConfig.maxDecimalDigits)

        // The error message key's type depends on the variant: a String for the literal case and
        // an Int for the resource cases.
        when (val error = numberValidatorConfig.errorMessage) {
            is ErrorMessage.StringErrorMessage -> arguments.putString(
                "error message", null
            )
            is ErrorMessage.ResourceErrorMessage -> arguments.putInt(
                "error message",
                error.value
            )
            is ErrorMessage.ResourceErrorMessageWithStringParams -> {
                arguments.putInt("error message", 0)
                arguments.putStringArray("error message varargs", null)
            }
            is ErrorMessage.ResourceErrorMessageWithIntParams -> {
                arguments.putInt("error message", 0)
                arguments.putIntArray("error message varargs", null)
            }
        }

        arguments.putBoolean("allow outside cancel", allowOutsideCancel)
        // Runs after every put so the tag is created from the complete argument set.
        this.tagHolder = createTag(this, arguments)
    }

    override fun createDialog(): DialogHost {
        return NumberEntryWithValidationDialog().apply {
            // Every dialog built from this config receives the same Bundle instance, while the
            // click lambdas are assigned directly rather than through the Bundle.
            setArguments(this@NumberEntryWithValidationDialogConfig.arguments)
            positiveAction = positiveButtonConfig.onClick
            setNegativeBlock(negativeButtonConfig.action)
            // The String-to-Boolean validator is passed on as is; NumberValidatorConfig equality
            // does not include it.
            validator = numberValidatorConfig.validator
        }
    }
}

/*
 * Builds a SingleSelectBottomSheet by packing the title, options and two action labels into the
 * arguments bundle under the keys the sheet reads, then assigning the three callbacks as fields on
 * the new fragment. Equality and hashing cover all four inputs, so two configs that describe the
 * same sheet compare equal.
 */
package app.dialog.singleselect

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.TextValue
import dialogtext.DialogBuilder
import dialogtext.ResourceTextRef

class SingleSelectWithActionBottomSheetConfig(
    private val title: DialogBuilder?,
    private val options: SingleSelectConfig?,
    private val firstAction: ResourceTextRef?,
    private val secondAction: ResourceTextRef?
) : SingleSelectBottomSheetProvider {

    override fun createBottomSheet(): BottomSheetDialogFragment = SingleSelectBottomSheet().apply {
        arguments = Bundle().apply {
            when (val tempTitle = title) {
                is TextValue.Literal -> {
                    putString("title", tempTitle.text)
                }
                is TextValue.Resource -> {
                    putInt("title", tempTitle.resId)
                }
                is TextValue.Formatted -> {
                    putInt("title", tempTitle.resId)
                    putStringArray("title varargs", tempTitle.args)
                }
                is TextValue.Empty -> {
                    // Empty stores 0 and a null int array: the sheet then finds no varargs,
                    // rejects 0 as a resource id, and getString on an Int key yields null, so the
                    // title text stays as laid out.
                    putInt("title", 0)
                    putIntArray("title varargs", null)
                }
                null -> Unit
            }

            // Only the item source is stored; the callback is set as a field below and
            // inversePosition is not written to the bundle.
            when (val tempOption = options) {
                is SingleSelectConfig.ArrayResSelection -> {
                    putInt("options array", tempOption.resId)
                }
                is SingleSelectConfig.StringArraySelection -> {
                    putStringArray("options array", tempOption.stringArray)
                }
                is SingleSelectConfig.SelectOptionArraySelection -> {
                    putParcelableArray("select options array", tempOption.optionArray)
                }
                null -> Unit
            }

            when (val tempAction = firstAction) {
                is ResourceTextRef.Literal -> {
                    putString("first action text", tempAction.text)
                    // Color is stored only when present, so the sheet's -1 default marks it
                    // absent.
                    tempAction.color?.let { putInt("first action color", it) }
                }

                is ResourceTextRef.Resource -> {
                    putInt("first action text", tempAction.resId)
                    tempAction.color?.let { putInt("first action color", it) }
                }

                null -> Unit
            }

            when (val tempAction = secondAction) {
                is ResourceTextRef.Literal -> {
                    putString("second action text", tempAction.text)
                    tempAction.color?.let { putInt("second action color", it) }
                }

                is ResourceTextRef.Resource -> {
                    putInt("second action text", tempAction.resId)
                    tempAction.color?.let { putInt("second action color", it) }
                }
                null -> Unit
            }

        }
        // The lambdas are not put into the bundle, so they are set here as fields; a null config
        // leaves the matching callback null and that click does nothing.
        onOptionSelected = options?.action
        onFirstAction = firstAction?.action
        onSecondAction = secondAction?.action
    }

    override fun hashCode(): Int {
        // hashCode on a nullable property uses Kotlin's Any?.hashCode, which gives 0 for null, so
        // absent parts hash without throwing.
        var result = title.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + firstAction.hashCode()
        result = 31 * result + secondAction.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SingleSelectWithActionBottomSheetConfig

        if (title != other.title) return false
        if (options != other.options) return false
        if (firstAction != other.firstAction) return false
        if (secondAction != other.secondAction) return false

        return true
    }
}

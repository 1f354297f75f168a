/*
 * Builds a SelectOptionBottomSheet by writing the title, subtitle and option config into its
 * arguments Bundle under the keys the sheet reads. Each text kind maps to one key pattern: a
 * literal string, a resource id, or a resource id plus string format arguments. The option config
 * picks one of three option sources and carries the inverse-position flag. Its action becomes the
 * sheet's selection callback.
 */
package app.dialog.singleselect

import android.os.Bundle
import app.dialog.TextValue
import dialogtext.DialogBuilder
import dialogtext.DialogConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

data class SingleSelectBottomSheetConfig(
    val title: DialogBuilder?,
    val subTitle: DialogConfig?,
    val singleSelectConfig: SingleSelectConfig?
) : SingleSelectBottomSheetProvider {
    /** The sheet with its options' config under the name that the transfer's items screen passes it by. */
    constructor(title: DialogBuilder?, subTitle: DialogConfig?, selectOptionConfig: SingleSelectConfig?, vararg none: Unit) : this(title, subTitle, selectOptionConfig)

    override fun createBottomSheet(): BottomSheetDialogFragment = SelectOptionBottomSheet().apply {
        arguments = Bundle().apply {
            title?.also {
                when (it) {
                    is TextValue.Literal -> putString("title", it.text)
                    is TextValue.Resource -> putInt("title", it.resId)
                    is TextValue.Empty -> {
                        // A 0 id with no format arguments resolves to no text, so the sheet hides
                        // its title container.
                        putInt("title", 0)
                        putIntArray("title varargs", null)
                    }
                    is TextValue.Formatted -> {
                        putInt("title", it.resId)
                        // Stored as strings, so the sheet takes its string format-argument branch.
                        putStringArray("title varargs", it.args)
                    }
                }
            }

            subTitle?.also {
                when (it) {
                    is TextValue.Literal -> putString("sub title", it.text)
                    is TextValue.Resource -> putInt("sub title", it.resId)
                    is TextValue.Empty -> {
                        putInt("sub title", 0)
                        putIntArray("sub title varargs", null)
                    }
                    is TextValue.Formatted -> {
                        putInt("sub title", it.resId)
                        putStringArray("sub title varargs", it.args)
                    }
                }
            }

            singleSelectConfig?.also {
                when (it) {
                    is SingleSelectConfig.ArrayResSelection -> {
                        // The id must be positive; the sheet treats 0 or less as no resource.
                        putInt("options array", it.resId)
                        putBoolean("inverse position", it.inversePosition)
                    }
                    is SingleSelectConfig.StringArraySelection -> {
                        putStringArray("options array", it.stringArray)
                        putBoolean("inverse position", it.inversePosition)
                    }
                    is SingleSelectConfig.SelectOptionArraySelection -> {
                        // Elements must be SelectOption values, which the sheet casts and formats.
                        putParcelableArray("select options array", it.optionArray)
                        putBoolean("inverse position", it.inversePosition)
                    }
                }
            }
        }

        // Set on the instance, not in the Bundle; null when no option config is given.
        onOptionSelected = singleSelectConfig?.action
    }
}

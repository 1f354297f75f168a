/*
 * Describes a bottom sheet with an optional title and up to two actions, and turns it into an
 * ActionBottomSheet. createBottomSheet writes the title and each action's text and colour into the
 * fragment's argument bundle under fixed string keys, picking putString or putInt by the value's
 * subtype. It attaches each action's callback directly to the fragment. equals and hashCode work
 * from the three stored properties, so two configs with equal contents count as equal.
 */
package app.dialog.singleselect

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.TextValue
import dialogtext.DialogBuilder
import dialogtext.ResourceTextRef

class TwoActionBottomSheetConfig(
    title: TextValue.Resource?,
    firstAction: ResourceTextRef.Resource?,
    secondAction: ResourceTextRef.Resource?
) : SingleSelectBottomSheetProvider {
    val title: DialogBuilder? = title
    val firstAction: ResourceTextRef? = firstAction
    val secondAction: ResourceTextRef? = secondAction

    override fun createBottomSheet(): BottomSheetDialogFragment =
        ActionBottomSheet().apply {
            arguments = Bundle().apply {
                // A null title writes no key at all. The Formatted case also stores its args under
                // "title varargs".
                when (title) {
                    is TextValue.Literal -> putString("title", title.text)
                    is TextValue.Resource -> putInt("title", title.resId)
                    is TextValue.Formatted -> {
                        putInt("title", title.resId)
                        putStringArray("title varargs", title.args)
                    }
                    is TextValue.Empty -> {
                        putInt("title", 0)
                        putIntArray("title varargs", null)
                    }
                    null -> {}
                }
                // The same "first action text" key holds a String for Literal and an Int resource
                // id for Resource, so whatever reads it must tell the two apart by type.
                when (firstAction) {
                    is ResourceTextRef.Literal -> {
                        // Its colour is stored only when color is non-null.
                        putString("first action text", firstAction.text)
                        firstAction.color?.run { putInt("first action color", this) }
                    }
                    is ResourceTextRef.Resource -> {
                        putInt("first action text", firstAction.resId)
                        firstAction.color?.run { putInt("first action color", this) }
                    }
                    null -> {}
                }
                when (secondAction) {
                    is ResourceTextRef.Literal -> {
                        putString("second action text", secondAction.text)
                        secondAction.color?.run { putInt("second action color", this) }
                    }
                    is ResourceTextRef.Resource -> {
                        putInt("second action text", secondAction.resId)
                        secondAction.color?.run { putInt("second action color", this) }
                    }
                    null -> {}
                }
            }
            // The callbacks are held on the fragment instance, not in the bundle. A null action
            // leaves its callback null.
            onFirstAction = firstAction?.action
            onSecondAction = secondAction?.action
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (javaClass != other?.javaClass) return false
        other as TwoActionBottomSheetConfig
        if (title != other.title) return false
        if (firstAction != other.firstAction) return false
        if (secondAction != other.secondAction) return false
        return true
    }

    /**
     * Combines the fields with multiplier 31, and a null field counts as 0; for example, field
     * hashes null, 2 and 3 give (0*31+2)*31+3 = 65.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (firstAction?.hashCode() ?: 0)
        result = 31 * result + (secondAction?.hashCode() ?: 0)
        return result
    }
}

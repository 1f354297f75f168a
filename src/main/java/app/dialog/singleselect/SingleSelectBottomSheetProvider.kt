/*
 * Supplies a bottom sheet fragment as a view effect for a screen to show.
 */
package app.dialog.singleselect

import effects.ViewEffect
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface SingleSelectBottomSheetProvider : ViewEffect {
    fun createBottomSheet(): BottomSheetDialogFragment
}

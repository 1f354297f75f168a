package bottomsheet

import alertdialog.ButtonType
import effects.ViewEffect

/** A sheet of actions for the screen to show from its bottom edge. */
data class BottomSheet(val items: List<BottomSheetItem>) : ViewEffect

/** An action of a [BottomSheet]: its label and what a tap does. */
open class BottomSheetItem(val name: String, val onClick: () -> Unit)

/** An action in the look of [type] (a destructive one in red). */
class BottomSheetTypedItem(name: String, onClick: () -> Unit, val type: ButtonType) : BottomSheetItem(name, onClick)

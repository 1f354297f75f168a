package dialogconfig

import app.dialog.TextValue
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import app.dialog.singleselect.SingleSelectConfigs

/** The select-option sheet with a title and its options; its own Cancel button (answered with -1) stands for [cancel]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DialogConfig(title: TextValue, selection: SingleSelectConfig, cancel: TextValue) =
    SingleSelectBottomSheetConfig(title, null, selection)

/** The sheet's options, under the name that the assigned people call. */
object DialogSelectionFactory {
    fun arrayResSelection(resId: Int, action: ((Int) -> Unit)?) = SingleSelectConfigs.arrayResSelection(resId, action)
}

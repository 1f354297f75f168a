/*
 * Shorthand factories for each SingleSelectConfig variant, each fixing inversePosition to false so
 * callers pass only the items and the selection callback.
 */
package app.dialog.singleselect

import onekey.base.ui.dialog.dialogconfig.SelectOption

object SingleSelectConfigs {
    fun arrayResSelection(resId: Int, action: ((Int) -> Unit)?) =
        SingleSelectConfig.ArrayResSelection(resId, action, false)

    fun selectOptionArraySelection(
        optionArray: Array<SelectOption>,
        action: ((Int) -> Unit)?,
    ) = SingleSelectConfig.SelectOptionArraySelection(optionArray, action, false)

    fun stringArraySelection(
        stringArray: Array<String>,
        action: ((Int) -> Unit)?,
    ) = SingleSelectConfig.StringArraySelection(stringArray, action, false)
}

package singleselect

import app.dialog.singleselect.SingleSelectConfigs
import onekey.base.ui.dialog.dialogconfig.SelectOption

/** A single-select sheet's options and what picking one (by its index) does. */
fun singleSelectConfig(options: Array<SelectOption>, action: (Int) -> Unit) =
    SingleSelectConfigs.selectOptionArraySelection(options, action)

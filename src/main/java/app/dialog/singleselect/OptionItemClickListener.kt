package app.dialog.singleselect

import android.view.View
import android.widget.AdapterView

/** Hands the tapped option's position to the sheet's callback, then closes the sheet. */
internal class OptionItemClickListener(
    private val optionsArray: Array<String>,
    private val bottomSheetDialog: SingleSelectBottomSheet,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position in optionsArray.indices) bottomSheetDialog.onOptionSelected?.invoke(position)
        bottomSheetDialog.dismiss()
    }
}

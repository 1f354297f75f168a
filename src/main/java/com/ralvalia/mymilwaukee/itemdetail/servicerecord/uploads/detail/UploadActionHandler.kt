/*
 * Maps the chosen position in the change options dialog to a model action: 0 opens the title
 * editor with the current title, 1 asks to confirm a delete.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail

class UploadActionHandler(private val model: ServiceRecordUploadDetailsViewModel) : (Int) -> Unit {
    override fun invoke(option: Int) {
        when (option) {
            0 -> model.onChangeTitleClicked(model.viewState.title ?: "")
            1 -> model.onDeleteClicked()
        }
    }
}

/*
 * Wraps deleting one fixed record id as a no-argument function, forwarding to the view model on
 * each call.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

class DeleteRecordAction(
    private val viewModel: ServiceRecordDetailsViewModel,
    private val recordId: Int
) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteRecord(recordId)
    }
}

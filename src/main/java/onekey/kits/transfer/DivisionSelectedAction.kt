/*
 * Marks a division as chosen on the shared transfer view model, stores its id in the transfer
 * request, and shows the division's name, or blank when the lookup returns null.
 */
package onekey.kits.transfer

class DivisionSelectedAction(private val viewModel: KitTransferViewModel,
                             private val divisionId: Long)
{

    suspend operator fun invoke(){
        viewModel.divisionSelected = true
        viewModel.divisionRepository.getDivisionById(divisionId).await().let {
            viewModel.transferRequest = viewModel.transferRequest.copy(divisionId = divisionId)
            viewModel.viewState.divisionText = it?.divisionName ?: ""
        }
    }
}

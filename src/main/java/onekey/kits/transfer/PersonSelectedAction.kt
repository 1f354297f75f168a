/*
 * Marks a person as chosen on the shared transfer view model, puts their id in the request as
 * userId, and shows their full name, or blank when the person lookup returns null.
 */
package onekey.kits.transfer

import com.ralvalia.mymilwaukee.people.detail.getPerson
import people.fullName

class PersonSelectedAction(private val viewModel: KitTransferViewModel,
                           private val personId: Long){

    suspend operator fun invoke(){
        viewModel.personSelected = true
        viewModel.personRepository.getPerson(personId).await().let {
            viewModel.transferRequest = viewModel.transferRequest.copy(userId = personId)
            viewModel.viewState.personText = it?.fullName ?: ""
        }
    }
}

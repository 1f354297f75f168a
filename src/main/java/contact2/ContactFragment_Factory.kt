/*
 * Builds a new ContactFragment on each get call. It pulls a Results instance and a view-model
 * factory from their providers every time.
 */
package contact2

import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider
import onekey.surveys.networkuser.ContactInfo

class ContactFragment_Factory(
    private val results: Provider<Results>,
    private val viewModelFactory: Provider<ContactViewModel.ContactViewModelFactory>
) : Factory<ContactFragment> {
    override fun get(): ContactFragment {
        val resultsInstance = results.get()
        val factory = viewModelFactory.get()
        return ContactFragment(resultsInstance, factory)
    }
}

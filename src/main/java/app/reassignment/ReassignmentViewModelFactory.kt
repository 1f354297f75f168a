/*
 * Creates the orphan tool reassignment view model for one set of params. Each dependency is taken
 * from the component's providers with get() only when create runs, so the view model receives
 * whatever the coroutine scope, navigation, places, persons, results and resource providers return
 * at that moment. The same params object goes to every view model this factory creates.
 */
package app.reassignment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import onekey.places.orphantool.OrphanToolReassignmentComponent
import onekey.places.orphantool.OrphanToolReassignmentParams
import onekey.places.orphantool.OrphanToolReassignmentViewModel

class ReassignmentViewModelFactory(
    private val component: OrphanToolReassignmentComponent,
    private val params: OrphanToolReassignmentParams
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrphanToolReassignmentViewModel(
            coroutineScope = component.coroutineScope.get(),
            navigation = component.navigation.get(),
            places = component.places.get(),
            persons = component.persons.get(),
            results = component.results.get(),
            resourceProvider = component.resourceProvider.get(),
            params = params,
        ) as T
    }
}

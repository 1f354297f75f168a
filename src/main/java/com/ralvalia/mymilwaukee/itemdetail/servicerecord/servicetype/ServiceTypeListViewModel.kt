/*
 * Backs a screen that lists service types and hands the one the user picks back to the screen that
 * opened it. Each resume starts a fetch from the repository, and the list reaches observers
 * through serviceTypesLiveData. A tap stores the chosen type in the shared Results under resultKey
 * and then sends the pop effect. The back action only pops, so no result is stored.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import effects.LoadState
import coroutines.CoroutineScope2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactoryBase
import app.results.ResultSource
import app.results.Results
import servicetypes.ServiceTypeRepository
import app.viewmodel.ActivityAwareViewModel
import viewmodel.ViewContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.ServiceType

class ServiceTypeListViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: ServiceTypeListNavigation,
    private val serviceTypes: ServiceTypeRepository,
    override val results: Results,
    override val resultKey: ResultKey<ServiceType>,
) : ActivityAwareViewModel<ServiceTypeListViewModel.ServiceTypeListViewState>(coroutineScope),
    ResultSource<ServiceType> {

    inner class ServiceTypeListViewState : ViewContract.ViewState

    var serviceTypesLiveData: MutableLiveData<List<ServiceType>> = MutableLiveData()

    override val viewState = ServiceTypeListViewState()

    /**
     * Runs after the base resume handling, so every return to this screen launches a new fetch
     * job.
     */
    override suspend fun onResume() {
        super.onResume()
        loadServiceTypes()
    }

    fun onClickedServiceType(serviceType: ServiceType) {
        // The result is stored before popping, so it is already in place when the previous screen
        // comes back.
        results.setResult(resultKey, serviceType)
        sendViewEffect(navigation.pop)
    }

    fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    // Shows the loading state while the service types are fetched, then hides it.
    internal fun loadServiceTypes(): Job = launch{
        sendViewEffect(LoadState.TextMessage(null))
        // postValue may be called off the main thread. If several values are posted before
        // delivery, observers receive only the last one.
        serviceTypesLiveData.postValue(serviceTypes.fetchServiceTypesAsync().await())
        sendViewEffect(LoadState.ProgressMessageType.HIDE_DIALOG)
    }

    interface Source : ViewModelFactoryBase<ServiceTypeListViewModel> {
        fun create(resultKey: ResultKey<ServiceType>): ViewModelProvider.Factory
    }
}

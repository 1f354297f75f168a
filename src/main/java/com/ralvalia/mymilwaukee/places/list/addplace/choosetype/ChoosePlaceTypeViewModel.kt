package com.ralvalia.mymilwaukee.places.list.addplace.choosetype

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import factory.ViewModelFactoryBase
import kotlinx.coroutines.CoroutineScope
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceRequest

/**
 * The add-place flow's first step: the place's type. The chosen type starts the request that the
 * activity's PlaceViewModel keeps for the flow's later steps (2 = project/job, 3 = home base,
 * 4 = vehicle, as the basic info step reads them), then the basic info step opens.
 */
class ChoosePlaceTypeViewModel(
    coroutineScope: CoroutineScope,
    private val navigation: ChoosePlaceTypeNavigation,
) : ActivityAwareViewModel<ChoosePlaceTypeViewModel.ChoosePlaceTypeViewState>(coroutineScope) {

    override val viewState = ChoosePlaceTypeViewState()

    fun createJobSite() = create(2)

    fun createBase() = create(3)

    fun createVehicle() = create(4)

    fun navigateBack() = sendViewEffect(navigation.finish)

    private fun create(placeType: Int) {
        (activityViewModel as? PlaceViewModel)?.placeRequest = PlaceRequest(placeType = placeType)
        sendViewEffect(navigation.basicInfo)
    }

    class ChoosePlaceTypeViewState : BaseViewModel.ViewState

    interface Source : ViewModelFactoryBase<ChoosePlaceTypeViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}

/*
 * Holds the coaching dialog's logic. Taps become live events, each posted with true, which the
 * dialog observes. The don't-show-again state is written straight to the education settings. The
 * view state carries no data, and navigation is stored but not called here.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import coroutines.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import app.education.EducationSettings
import app.viewmodel.ActivityAwareViewModel
import viewmodel.StatefulViewModel.ViewState
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import factory.ViewModelFactoryBase

class TransferCoachingViewModel(
	coroutineScope: CoroutineScope2,
	private val navigation: TransferCoachingNavigation,
	private val coaching: EducationSettings
) : ActivityAwareViewModel<TransferCoachingViewModel.TransferCoachingViewState>(coroutineScope) {

	inner class TransferCoachingViewState : ViewState

	override val viewState = TransferCoachingViewState()

	internal val dismissEvent = MutableLiveEvent<Boolean>()

	internal val startTransferEvent = MutableLiveEvent<Boolean>()

	/**
	 * Posts the same event the dialog answers by closing without a result.
	 */
	internal fun dismiss() {
		dismissEvent.postValue(true)
	}

	internal fun onStartTransferClicked() {
		startTransferEvent.postValue(true)

	}

	/**
	 * The value passed in is stored each time, so unchecking the box after checking it clears the
	 * flag again.
	 */
	internal fun onDontShowAgainClicked(checked: Boolean) {
		coaching.setPlaceTransfersDontShowAgain(checked)
	}

	interface Source : ViewModelFactoryBase<TransferCoachingViewModel> {
		fun create(): ViewModelProvider.Factory
	}
}

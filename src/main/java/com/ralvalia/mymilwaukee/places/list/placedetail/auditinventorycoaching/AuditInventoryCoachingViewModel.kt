/*
 * Handles the coaching screen's actions. Each click sends navigation effects in a fixed order. The
 * view state is empty and onResume does nothing. The nested Source interface gives the fragment
 * its ViewModelProvider.Factory.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import androidx.lifecycle.ViewModelProvider
import coroutines.CoroutineScope2
import app.education.EducationSettings
import factory.ViewModelFactoryBase
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel

class AuditInventoryCoachingViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: AuditInventoryCoachingNavigation,
    val coaching: EducationSettings
) : ActivityAwareViewModel<AuditInventoryCoachingViewModel.AuditInventoryCoachingViewState>(coroutineScope) {

    override val viewState = AuditInventoryCoachingViewState()

    override suspend fun onResume() {
    }

    fun onHomeClicked() {
        sendViewEffect(navigation.pop)
    }

    fun onScanNowClicked() {
        // pop is sent before auditInventory, so the coaching screen is removed first and the audit
        // screen opens in its place.
        sendViewEffect(navigation.pop)
        sendViewEffect(navigation.auditInventory)
    }

    fun onDontShowAgainClicked() {
        // The opt-out is stored in the education settings before any navigation effect is sent.
        coaching.markAuditInventoryDontShowAgain()
        sendViewEffect(navigation.pop)
        sendViewEffect(navigation.auditInventory)
    }

    inner class AuditInventoryCoachingViewState : BaseViewModel.ViewState

    interface Source : ViewModelFactoryBase<AuditInventoryCoachingViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}

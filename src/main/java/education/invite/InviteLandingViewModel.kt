/*
 * Drives the invite landing screen. On resume it derives the description text and three button
 * visibilities from the invite parameters. Click handlers either emit a navigation effect
 * directly, or first send an accept or decline response through the accounts repository.
 * Repository results lead to navigation on success and to an error dialog otherwise. Result.Error
 * shows its own message and Result.Failure shows a generic string.
 */
package education.invite

import accounts.AccountsRepository
import accounts.InviteResponse
import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.Result
import app.coroutines.DefaultCoroutineScope
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.ViewModelFactoryBase
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.launch
import onekey.education.invite.InviteEducationParams

class InviteLandingViewModel  constructor(
    coroutineScope: DefaultCoroutineScope,
    private val navigation: InviteNavigation,
    private val resourceProvider: ResourceProvider,
    private val account: AccountsRepository,
    private val inviteParams: InviteEducationParams) : ActivityAwareViewModel<InviteLandingState>(coroutineScope) {

    /**
     * Each button flag starts false, so every button stays hidden until onResume assigns values.
     */
    inner class ViewState : InviteLandingState {
        override var descriptionText by ObservableViewState("")
        override var acceptButtonVisible: Boolean by ObservableViewState(false)
        override var assignAdminButtonVisible: Boolean by ObservableViewState(false)
        override var deleteItemsButtonVisible: Boolean by ObservableViewState(false)
    }

    override val viewState = ViewState()

    /** Sends an ACCEPT response; the accepted invitation's screen opens only when the call succeeds. */
    fun onAcceptInviteClicked() {
        viewModelScope.launch {
            // The call runs in viewModelScope, so the request is tied to the view model's lifetime
            // rather than the screen's.
            when (val result = account.acceptInvite(InviteResponse.ACCEPT)) {
                is Result.Success -> sendViewEffect(navigation.acceptAction)
                is Result.Error -> showErrorDialog(result.errorMessage)
                is Result.Failure -> showErrorDialog(resourceProvider.getString(R.string.error_general))
            }
        }
    }

    fun onAssignAdminClicked() = sendViewEffect(navigation.assignAdminAction)

    fun onDeleteItemsClicked() = sendViewEffect(navigation.declineAction)

    /**
     * Later and close both end the flow with the same finish effect and send nothing to the
     * repository.
     */
    fun onLaterClicked() = sendViewEffect(navigation.finish)

    fun onCloseClicked() = sendViewEffect(navigation.finish)

    /**
     * Declining reuses acceptInvite with DECLINE. The finish effect is sent only on success, and
     * on error a dialog is sent instead.
     */
    fun onDeclineInviteClicked() {
        viewModelScope.launch {
            when (val result = account.acceptInvite(InviteResponse.DECLINE)) {
                is Result.Success -> {
                    sendViewEffect(navigation.finish)
                }
                is Result.Error -> showErrorDialog(result.errorMessage)
                is Result.Failure -> showErrorDialog(resourceProvider.getString(R.string.error_general))
            }
        }
    }

    /**
     * Builds a one-button error dialog with a localized title and OK label, and delivers it
     * through the same view-effect channel as navigation.
     */
    private fun showErrorDialog(message: String) {
        sendViewEffect(
            DialogState(title = resourceProvider.getString(R.string.dialog_title_error),
            message = message,
            buttons = listOf(DialogButton(resourceProvider.getString(R.string.button_okay)))
        ))
    }

    override suspend fun onResume() {
        inviteParams.apply {
            // A non-null, non-empty companyName selects the team text formatted with the company
            // and email. Otherwise the party text is formatted with the email only; for example, a
            // null companyName gives the party text.
            viewState.descriptionText =
                companyName.takeUnless { it.isNullOrEmpty() }?.let {
                    resourceProvider.getString(R.string.invited_to_team, it, email) }
                    ?: resourceProvider.getString(R.string.onboarding_party_invitation_description, inviteParams.email)
            val hasMembers = hasMembers
            // Accept is offered only when the team already has admin members.
            viewState.acceptButtonVisible = hasAdminMembers
            // Assign-admin needs an admin user, members, and no admin members. Delete-items needs
            // inventory and no members, so for example isAdmin true, hasAdminMembers false and
            // hasMembers true shows assign-admin and hides delete-items whatever the inventory.
            viewState.assignAdminButtonVisible = isAdmin && !hasAdminMembers && hasMembers
            viewState.deleteItemsButtonVisible = hasInventory && !hasMembers
        }
    }

    /**
     * Takes per-screen InviteEducationParams at creation time, while the other view-model
     * dependencies come from injection.
     */
    interface AssistedFactory : ViewModelFactoryBase<InviteLandingViewModel>{
        fun createFactory(
            inviteParams: InviteEducationParams
        ): ViewModelProvider.Factory
    }
}

package app.invitation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.invitation.ui.databinding.InvitationStatusBinding
import app.util4.BindingArgsFragment
import onekey.account.data.InvitationStatusResponse

/**
 * The invitation status (app.invitation.nav.InvitationStatusAction): the team that the invitation is to, which the
 * invitation holds in accountId (as the invite education reads it; companyName holds the invitee's e-mail).
 */
class InvitationStatusFragment(
    private val navigation: InvitationNavigation,
) : BindingArgsFragment<InvitationStatusBinding, InvitationStatusResponse>() {

    private val invitationStatus: InvitationStatusResponse by arg()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): InvitationStatusBinding =
        InvitationStatusBinding.inflate(inflater, parent, attachToRoot)

    override fun InvitationStatusBinding.addViewListeners() {
        teamName.text = invitationStatus.accountId
        btnClose.setOnClickListener { onNewViewEffect(navigation.finish) }
    }
}

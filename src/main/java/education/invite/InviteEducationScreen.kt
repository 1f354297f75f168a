/*
 * Hosts an invite landing screen as a fragment: it reads InviteEducationParams from its arguments,
 * builds the InviteLandingViewModel through the assisted factory with those params, forwards six
 * button clicks to view-model calls, and redraws the description and three button visibilities
 * from each InviteLandingState. Reading the params and creating the view model both happen lazily,
 * so arguments must be set before the view model is first used, or that first use throws.
 */
package education.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import extensions.bindVisibility
import app.util4.BindingArgsFragment
import education.invite.databinding.InviteEducationBinding
import onekey.education.invite.InviteEducationParams
import ui.screen.ViewModelHost

class InviteEducationScreen(
    assistedViewModelFactory: InviteLandingViewModel.AssistedFactory
) : BindingArgsFragment<InviteEducationBinding, InviteEducationParams>(), ViewModelHost<InviteEducationBinding, InviteLandingViewModel, InviteLandingState> {

    /**
     * The factory, and with it the params lookup, runs only on first access; empty extras mean the
     * view model gets its input from inviteParams, not from fragment defaults.
     */
    override val viewModel: InviteLandingViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { assistedViewModelFactory.createFactory(inviteParams) }
    )

    override fun onViewModelInitialized() {
    }

    private val inviteParams: InviteEducationParams by BUNDLE_KEY.let { bundleKey ->
        lazy {
            val args = arguments
            val key = bundleKey.key
            // Reads the value by its type name, falling back to parcelable and serializable values.
            val value: Any? = if (args != null) {
                // InviteEducationParams has its own simple name, so none of the primitive cases
                // match and the else branch reads a parcelable value, then a serializable one.
                when (InviteEducationParams::class.simpleName) {
                    "String" -> args.getString(key)
                    "BooleanArray" -> args.getBooleanArray(key)
                    "CharArray" -> args.getCharArray(key)
                    "ByteArray" -> args.getByteArray(key)
                    "Int" -> args.getInt(key)
                    "Char" -> args.getChar(key)
                    "Long" -> args.getLong(key)
                    "DoubleArray" -> args.getDoubleArray(key)
                    "Float" -> args.getFloat(key)
                    "Short" -> args.getShort(key)
                    "IntArray" -> args.getIntArray(key)
                    "FloatArray" -> args.getFloatArray(key)
                    "Boolean" -> args.getBoolean(key)
                    "CharSequence" -> args.getCharSequence(key)
                    "Double" -> args.getDouble(key)
                    "LongArray" -> args.getLongArray(key)
                    else -> args.getParcelable<InviteEducationParams>(key) ?: args.getSerializable(key)
                }
            } else {
                null
            }
            // A missing bundle, a missing key or a value of another type all end here; the message
            // names the bundle key object, not its raw key string.
            value as? InviteEducationParams
                ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): InviteEducationBinding = InviteEducationBinding.inflate(inflater, container, attachToParent)

    override fun InviteEducationBinding.addViewListeners() {
        btnAcceptInvite.setOnClickListener { viewModel.onAcceptInviteClicked() }
        btnClose.setOnClickListener { viewModel.onCloseClicked() }
        btnAssignAdmin.setOnClickListener { viewModel.onAssignAdminClicked() }
        btnDeleteItems.setOnClickListener { viewModel.onDeleteItemsClicked() }
        btnDecline.setOnClickListener { viewModel.onDeclineInviteClicked() }
        btnLater.setOnClickListener { viewModel.onLaterClicked() }
    }

    /**
     * Close, decline and later stay as inflated; only these three buttons follow the state's
     * visibility flags.
     */
    override fun InviteEducationBinding.updateView(viewState: InviteLandingState) {
        descriptionText.setText(viewState.descriptionText)
        btnAcceptInvite.bindVisibility(viewState.acceptButtonVisible)
        btnAssignAdmin.bindVisibility(viewState.assignAdminButtonVisible)
        btnDeleteItems.bindVisibility(viewState.deleteItemsButtonVisible)
    }
}

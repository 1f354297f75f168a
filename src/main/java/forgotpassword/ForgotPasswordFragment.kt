/*
 * Binds a view model built from the fragment's string argument to an e-mail field, a continue
 * button and a message view. Each edit of the field writes the text to the view model's email and
 * asks it to refresh its view state. updateView then enables the button from isReady and shows the
 * message, or an empty string when it is null. A click launches continueClicked in the view
 * model's scope, so the request keeps running while the view model lives, even after the view is
 * gone.
 */
package forgotpassword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.databinding.ForgotPasswordBinding
import com.ralvalia.onekey.core.util.extension.view.onTextChanged
import kotlinx.coroutines.launch
import ui.screen.ViewModelHost

/**
 * The forgot-password screen: the e-mail that the sign-in screen hands on, which the user may
 * change, and the button that asks for the reset e-mail.
 */
class ForgotPasswordFragment(private val viewModelFactory: ForgotPasswordViewModel.Factory) :
    BindingArgsFragment<ForgotPasswordBinding, String>(),
    ViewModelHost<ForgotPasswordBinding, ForgotPasswordViewModel, ForgotPasswordUiState> {

    private val email: String by arg()

    /**
     * viewModels is lazy, so the factory and the email argument it reads are used only when
     * viewModel is first read.
     */
    override val viewModel: ForgotPasswordViewModel by viewModels(factoryProducer = { viewModelFactory.create(email) })

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        ForgotPasswordBinding.inflate(inflater, parent, attachToRoot)

    override fun ForgotPasswordBinding.addViewListeners() {
        // The field starts from the view model's email, not the argument, so an edit made before
        // the view was rebuilt is kept.
        emailInput.setText(viewModel.email)
        emailInput.onTextChanged {
            viewModel.email = it
            viewModel.updateViewStateLiveData()
        }
        continueButton.setOnClickListener { viewModel.viewModelScope.launch { viewModel.continueClicked() } }
    }

    override fun onViewModelInitialized() {}

    override fun ForgotPasswordBinding.updateView(viewState: ForgotPasswordUiState) {
        continueButton.isEnabled = viewState.isReady
        messageView.text = viewState.message.orEmpty()
    }
}

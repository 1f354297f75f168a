/*
 * Login screen: it inflates the login layout into a binding built by hand, wires text and click
 * listeners to the view model, and redraws the view from each LogInViewState. One-off effects from
 * the view model hide the keyboard, focus a field or clear the password, and any other effect goes
 * to the base class. createBinding, addViewListeners, updateView and onNewViewEffect are
 * overrides, so the base class and host interface decide when they run. Code that runs outside
 * those hooks reads viewBinding.binding and does nothing when it is null.
 */
package app.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import app.R
import app.login.databinding.LoginBinding
import app.util4.BaseBindingFragment
import effects.ViewEffect
import ui.screen.ViewModelHost
import viewext.setVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvalia.onekey.core.util.extension.view.hideKeyboard
import com.ralvalia.onekey.core.util.extension.view.onTextChanged
import onekey.shared.ui.maintenancemessage.MaintenanceMessageView

class LoginFragment(loginViewModelFactory: LogInViewModel.ViewModelFactory) :
    BaseBindingFragment<LoginBinding>(), ViewModelHost<LoginBinding, LogInViewModel, LogInViewState> {

    /**
     * The view model is created lazily by the supplied factory, which receives empty creation
     * extras instead of the fragment's defaults.
     */
    override val viewModel: LogInViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { loginViewModelFactory.create() }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): LoginBinding {
        // The layout is always inflated detached and added by hand only when attachToRoot is true;
        // container must then be non-null or the !! throws.
        val view = inflater.inflate(R.layout.login, container, false).apply {
            if (attachToRoot) {
                container!!.addView(this)
            }
        }
        // Builds one error for any required view, naming the missing ID's full resource name.
        fun missingId(@IdRes id: Int): NullPointerException {
            return NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }

        // The app bar is required in the layout but not kept in the binding.
        val id = R.id.appBarLayout
        ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: throw missingId(id)
        val id2 = R.id.titleView
        // Each lookup searches the inflated view's descendants, and the first missing ID aborts
        // binding with that NullPointerException.
        val _titleView = ViewBindings.findChildViewById<TextView>(view, id2) ?: throw missingId(id2)
        val id3 = R.id.eulaYesButton
        val _eulaYesButton = ViewBindings.findChildViewById<AppCompatButton>(view, id3) ?: throw missingId(id3)
        val id4 = R.id.logoView
        val _logoView = ViewBindings.findChildViewById<ImageView>(view, id4) ?: throw missingId(id4)
        val id5 = R.id.primaryButton
        val _primaryButton = ViewBindings.findChildViewById<AppCompatButton>(view, id5) ?: throw missingId(id5)
        val id6 = R.id.eulaContainer
        val _eulaContainer = ViewBindings.findChildViewById<LinearLayout>(view, id6) ?: throw missingId(id6)
        val id7 = R.id.inputEmail
        val _inputEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id7) ?: throw missingId(id7)
        val id8 = R.id.emailLayout
        val _emailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id8) ?: throw missingId(id8)
        val id9 = R.id.passwordLayout
        val _passwordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id9) ?: throw missingId(id9)
        val id10 = R.id.inputPassword
        val _inputPassword = ViewBindings.findChildViewById<TextInputEditText>(view, id10) ?: throw missingId(id10)
        val id11 = R.id.maintenanceView
        val _maintenanceView = ViewBindings.findChildViewById<MaintenanceMessageView>(view, id11) ?: throw missingId(id11)
        val id12 = R.id.toolbar
        val _toolbar = ViewBindings.findChildViewById<Toolbar>(view, id12) ?: throw missingId(id12)
        // The root cast requires the layout's top element to be a LinearLayout, and the arguments
        // must follow LoginBinding's parameter order.
        return LoginBinding(
            view as LinearLayout,
            _titleView,
            _eulaYesButton,
            _logoView,
            _primaryButton,
            _eulaContainer,
            _inputEmail,
            _emailLayout,
            _passwordLayout,
            _inputPassword,
            _maintenanceView,
            _toolbar
        )
    }

    override fun LoginBinding.addViewListeners() {
        // Each keystroke is pushed to the view model through a handler holding this fragment;
        // updateView never writes these fields back.
        inputEmail.onTextChanged(EmailChangeHandler(this@LoginFragment))
        inputPassword.onTextChanged(PasswordChangeHandler(this@LoginFragment))
        // Clicks on the logo go to the view model, while updateView sets the logo image from
        // passwordVisibilityIconId.
        logoView.setOnClickListener { viewModel.onLogoButtonClicked() }
        primaryButton.setOnClickListener { viewModel.onDoneClicked() }
        eulaYesButton.setOnClickListener { viewModel.onEulaAcceptClicked() }
        titleView.setOnClickListener { viewModel.onTitleClicked() }
    }

    /**
     * Left empty: no extra work is done once the view model is ready.
     */
    override fun onViewModelInitialized() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back navigation is wired here, after the base setup, and is skipped when
        // no binding exists.
        viewBinding.binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener { viewModel.onBackButtonClicked() }
        }
    }

    override fun onNewViewEffect(effect: ViewEffect) {
        // Effects that arrive while there is no binding are dropped, including ones that would
        // have gone to the base class.
        viewBinding.binding?.let { binding ->
            when (effect) {
                is ViewEffect.HideKeyboard -> binding.root.hideKeyboard()
                is FocusEmailEffect -> binding.emailLayout.requestFocus()
                is FocusPasswordEffect -> binding.passwordLayout.requestFocus()
                is ClearInputEffect -> binding.inputPassword.setText("")
                else -> super.onNewViewEffect(effect)
            }
        }
    }

    /**
     * Every call rewrites all shown fields from the state, so apart from the typed text the view
     * keeps nothing of its own.
     */
    override fun LoginBinding.updateView(viewState: LogInViewState) {
        val maintenanceMessageTitle = viewState.maintenanceMessageTitle
        val maintenanceMessageText = viewState.maintenanceMessageBody

        maintenanceView.titleText = maintenanceMessageTitle
        maintenanceView.messageText = maintenanceMessageText
        // The maintenance texts are set even when the view is hidden, so they are current if
        // visibility flips.
        maintenanceView.setVisible(viewState.maintenanceMessageVisible)
        maintenanceView.dismissible = viewState.maintenanceMessageDismissible

        val passwordVisible = viewState.passwordVisible
        // Either variation is combined with TYPE_CLASS_TEXT: passwordVisible true gives plain
        // visible text, false gives masked password input.
        val inputType = (if (passwordVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD) or InputType.TYPE_CLASS_TEXT
        inputPassword.inputType = inputType

        logoView.setImageResource(viewState.passwordVisibilityIconId)
        eulaContainer.setVisible(viewState.eulaVisible)

        val emailError = viewState.emailError
        emailLayout.error = emailError
        // An empty error string also switches error display off so the layout drops its error
        // area, while a non-empty one is shown through error.
        if (viewState.emailError.isEmpty()) {
            emailLayout.isErrorEnabled = false
        }

        val passwordError = viewState.passwordError
        passwordLayout.error = passwordError
        // Same rule for the password field's error.
        if (viewState.passwordError.isEmpty()) {
            passwordLayout.isErrorEnabled = false
        }
    }
}

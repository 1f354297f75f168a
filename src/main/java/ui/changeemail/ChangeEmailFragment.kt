/*
 * Shows a dialog-styled screen where the user types a new email address and a password. The result
 * key is read lazily from the fragment arguments and passed to the injected factory, which builds
 * the view model on first access. Text listeners store both inputs in the view model and set its
 * two state flags. updateView shows those flags on the button and on the email check mark. A click
 * on change makes the view model publish a ChangeEmailEvent under the key, and then the screen is
 * dismissed.
 */
package ui.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvalia.onekey.core.util.extension.view.onTextChanged
import databinding.ChangeEmailBinding
import person.model.ChangeEmailEvent
import ui.screen.ViewModelHost
import onekey.base.ui.navigation.results.ResultKey
import onekey.shared.ui.PasswordEntryField
import screen.ArgScreen
import app.util2.isValidEmail

class ChangeEmailFragment(
  factory: ChangeEmailViewModel.ChangeEmailViewModelFactory,
) : ArgScreen<ChangeEmailBinding, ChangeEmailStateContract>(),
  ViewModelHost<ChangeEmailBinding, ChangeEmailViewModel, ChangeEmailStateContract> {

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  private val resultKey: ResultKey<ChangeEmailEvent> by BUNDLE_KEY.let { bundleKey ->
    lazy {
      val arguments = arguments
      val value: Any? = if (arguments != null) {
        val key = bundleKey.key
        // Reads the argument by the simple name of its type, falling back to parcelable, then serializable
        when (ResultKey::class.simpleName) {
          "String" -> arguments.getString(key)
          "BooleanArray" -> arguments.getBooleanArray(key)
          "CharArray" -> arguments.getCharArray(key)
          "ByteArray" -> arguments.getByteArray(key)
          "Int" -> arguments.getInt(key)
          "Char" -> arguments.getChar(key)
          "Long" -> arguments.getLong(key)
          "DoubleArray" -> arguments.getDoubleArray(key)
          "Float" -> arguments.getFloat(key)
          "Short" -> arguments.getShort(key)
          "IntArray" -> arguments.getIntArray(key)
          "FloatArray" -> arguments.getFloatArray(key)
          "Boolean" -> arguments.getBoolean(key)
          "CharSequence" -> arguments.getCharSequence(key)
          "Double" -> arguments.getDouble(key)
          "LongArray" -> arguments.getLongArray(key)
          else -> arguments.getParcelable<ResultKey<*>>(key) ?: arguments.getSerializable(key)
        }
      } else {
        null
      }
      // Only ResultKey itself is checked here; the cast cannot verify the generic type.
      value as? ResultKey<ChangeEmailEvent>
        ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
    }
  }

  /**
   * The view model lives in this fragment's own store with empty extras. The factory lambda runs
   * only when the store has no instance yet. It touches resultKey, so the arguments are also read
   * at that point.
   */
  override val viewModel: ChangeEmailViewModel by createViewModelLazy(
    ChangeEmailViewModel::class,
    { viewModelStore },
    { CreationExtras.Empty },
    { factory.create(resultKey) }
  )

  override fun onBindingInitialized() {
    // Nothing is set up when the binding is null.
    viewBinding.binding?.run {
      toolbar.title = getString(R.string.change_email_title)
      toolbar.setNavigationOnClickListener { handleToolbarBackPress() }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate, before the dialog is built from it.
    setStyle(STYLE_NORMAL, R.style.Theme_Dialog_NoTitleBar)
  }

  override fun onViewModelInitialized() {}

  override fun ChangeEmailBinding.updateView(viewState: ChangeEmailStateContract) {
    val binding = this
    // The button is enabled only while the typed email passes the validity check.
    binding.change.isEnabled = viewState.changeEmailEnabled

    // Only the end drawable can show the check icon; passing 0 clears that side, and the other
    // three sides are always cleared.
    binding.txtEmail.setCompoundDrawablesWithIntrinsicBounds(
      0,
      0,
      if (viewState.emailCheckBoxVisible) R.drawable.ic_check_primary else 0,
      0
    )
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean
  ): ChangeEmailBinding {
    // The view is inflated unattached and is added by hand only when asked. In that case container
    // must be non-null, or the !! throws.
    val view = inflater.inflate(R.layout.change_email, container, false)
    if (attachToParent) {
      container!!.addView(view)
    }
    // Binds the required views, failing on the first one that is missing
    var id = R.id.change_email_app_bar
    // The app bar and the input layout are only checked for presence; they are not stored in the
    // binding.
    if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
      id = R.id.change
      val change = ViewBindings.findChildViewById<AppCompatButton>(view, id)
      if (change != null) {
        id = R.id.change_email_input_layout
        if (ViewBindings.findChildViewById<TextInputLayout>(view, id) != null) {
          id = R.id.toolbar
          val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
          if (toolbar != null) {
            id = R.id.txt_email
            val txtEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id)
            if (txtEmail != null) {
              id = R.id.txt_password
              val password = ViewBindings.findChildViewById<PasswordEntryField>(view, id)
              if (password != null) {
                // The root view must be a LinearLayout, or this cast throws.
                return ChangeEmailBinding(view as LinearLayout, change, toolbar, txtEmail, password)
              }
            }
          }
        }
      }
    }
    // id holds the last ID tried, so the message names the first missing view. For example, if the
    // toolbar is absent, it reports R.id.toolbar.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * Going back only closes the screen; no result is set.
   */
  private fun handleToolbarBackPress() = dismiss()

  /** The screen's answer goes back through the view model, then the screen closes. */
  private fun handleViewEvent(event: ChangeEmailViewEvent) {
    // This runs before dismiss, so the result carries the email and password as last typed.
    viewModel.handleViewEvent(event)
    dismiss()
  }

  override fun ChangeEmailBinding.addViewListeners() {
    // Every text change checks the email again, and both flags follow that same result.
    txtEmail.onTextChanged { email ->
      with(viewModel) {
        // Only show the email check mark in drawableEnd when there is valid input in the EditText
        val isEmailValid = isValidEmail(email)
        viewState.emailCheckBoxVisible = isEmailValid
        viewState.changeEmailEnabled = isEmailValid
        // The email is stored even when it is invalid; the disabled button is what keeps it from
        // being sent.
        newEmail = email
      }
    }

    // The password text is kept as confirmEmail and becomes the second value of the event.
    password.onTextChanged { charSequence -> viewModel.confirmEmail = charSequence }

    change.setOnClickListener { handleViewEvent(ChangeEmailViewEvent.ClickChangeEmail) }
  }
}

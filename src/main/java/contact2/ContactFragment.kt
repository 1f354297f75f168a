/*
 * Shows a frameless dialog with a contact form that is prefilled from the view model's state. When
 * its button is pressed, it publishes a ContactInfo to Results and closes. The result key is read
 * lazily from the fragment arguments under BUNDLE_KEY. The view model is also created lazily
 * through the injected factory using that key. So the first access to viewModel also resolves
 * resultKey, and the arguments must already be set by then. updateView copies each state field
 * into its entry widget. The click handler reads the widgets' current text, not the view state.
 */
package contact2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.results.ResultSource
import app.results.Results
import contact.databinding.ContactFormBinding
import onekey.base.ui.navigation.results.ResultKey
import onekey.surveys.networkuser.ContactInfo
import screen.ArgScreen
import ui.screen.ViewModelHost

class ContactFragment(
    override val results: Results,
    viewModelFactory: ContactViewModel.ContactViewModelFactory
) : ArgScreen<ContactFormBinding, ResultKey<ContactInfo>>(),
    ViewModelHost<ContactFormBinding, ContactViewModel, ContactFormState>,
    ResultSource<ContactInfo> {
    /**
     * This is resolved once, on first access, and the value is then cached by lazy.
     */
    override val resultKey: ResultKey<ContactInfo> by BUNDLE_KEY.let { bundleKey ->
        lazy {
            val arguments = arguments
            // Picks the Bundle getter by the key's type name, falling back to Parcelable and then Serializable
            val value: Any? = if (arguments != null) {
                val key = bundleKey.key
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
            @Suppress("UNCHECKED_CAST")
            value as? ResultKey<ContactInfo> ?: error("Bundle does not contain key: $bundleKey")
        }
    }
    /**
     * The view model is scoped to this fragment's own ViewModelStore, with empty creation extras.
     * The factory lambda runs only when no instance is stored yet, and it reads resultKey at that
     * point.
     */
    override val viewModel: ContactViewModel by createViewModelLazy(
        ContactViewModel::class,
        { this.viewModelStore },
        { CreationExtras.Empty },
        { viewModelFactory.create(resultKey) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here in onCreate, before the dialog is built, for the frameless style
        // and theme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.OneKey_Dialog_NoTitle)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ContactFormBinding =
        ContactFormBinding.inflate(inflater, container, attachToParent)

    override fun ContactFormBinding.addViewListeners() {
        button.setOnClickListener {
            // The result is set before dismiss, so it is already in Results when the dialog goes
            // away. It uses the texts typed into the entries, which may differ from the initial
            // state.
            results.setResult(
                resultKey,
                ContactInfo(
                    firstNameEntry.entryText,
                    lastNameEntry.entryText,
                    emailEntry.entryText,
                    phoneEntry.entryText
                )
            )
            dismiss()
        }
    }

    override fun onBindingInitialized() = Unit

    override fun onViewModelInitialized() = Unit

    /**
     * Each state value overwrites the matching entry's text whenever a new state is delivered.
     */
    override fun ContactFormBinding.updateView(viewState: ContactFormState) = with(viewState){
        firstNameEntry.setEntryText(firstName)
        lastNameEntry.setEntryText(lastName)
        emailEntry.setEntryText(email)
        phoneEntry.setEntryText(phone)
    }

    companion object {
        const val ZERO = 0
    }
}

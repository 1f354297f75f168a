/*
 * Shows a frameless, full-screen dialog where the user types a barcode by hand. Typed text and Add
 * taps are forwarded to a view model built lazily from the injected source. When the view model
 * emits idFoundEvent, the dialog closes and returns that id under the result key taken from its
 * arguments. Each view state toggles an error line that quotes the current barcode. The lifecycle
 * order matters: onCreate sets the style, onBindingInitialized wires the toolbar, and
 * onViewModelInitialized subscribes to the event and raises the keyboard.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.DialogFragmentAuditManualBarcodeBinding
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils
import ui.screen.ViewModelHost
import onekey.base.ui.navigation.results.ResultKey
import app.results.ResultSource
import app.results.Results
import screen.ArgScreen
import views.bindVisible

class AuditManualBarcodeDialogFragment(
        override val results: Results,
        val navigation: AuditManualBarcodeNavigation,
        viewModelSource: AuditManualBarcodeViewModel.Source,
) :
        ArgScreen<DialogFragmentAuditManualBarcodeBinding, ResultKey<Int>>(),
        ResultSource<Int>,
        ViewModelHost<
                DialogFragmentAuditManualBarcodeBinding,
                AuditManualBarcodeViewModel,
                AuditManualBarcodeViewModel.AuditManualBarcodeViewState> {

    /**
     * The view model is scoped to this fragment's own store and is built by
     * viewModelSource.create() only the first time it is needed; no creation extras are passed.
     */
    override val viewModel: AuditManualBarcodeViewModel by createViewModelLazy(
            AuditManualBarcodeViewModel::class,
            { this.viewModelStore },
            { CreationExtras.Empty },
            { viewModelSource.create() },
    )

    override val resultKey: ResultKey<Int> by BUNDLE_KEY.let { bundleKey ->
        lazy {
            val arguments = arguments
            // The value type picks the bundle getter; other types are read as parcelable, then serializable.
            val value: Any? = if (arguments != null) {
                val key = bundleKey.key
                // ResultKey::class.simpleName is "ResultKey", which matches none of the branches,
                // so the value is read through the else branch: first as a parcelable, then as a
                // serializable.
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
                    else -> arguments.getParcelable<ResultKey<Int>>(key) ?: arguments.getSerializable(key)
                }
            } else {
                null
            }
            // A missing arguments bundle, a missing entry or a value of another type all end here
            // with an IllegalStateException that names the bundle key.
            value as? ResultKey<Int> ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean): DialogFragmentAuditManualBarcodeBinding {
        return DialogFragmentAuditManualBarcodeBinding.inflate(inflater, parent, attachToRoot)
    }

    val title: String
        get() = getString(R.string.scan)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with AppTheme draws the dialog without the default dialog frame, using
        // the app theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onBindingInitialized() {
        // If the binding is null, apply is skipped and the toolbar stays unconfigured.
        viewBinding.binding?.apply {
            toolBar.setTitle(title)
            toolBar.setNavigationOnClickListener {
                // The navigation button closes the dialog without sending any result.
                dismiss()
            }
        }
    }

    override fun onViewModelInitialized() {
        // The event is observed with the fragment as lifecycle owner, so ids are delivered only
        // while the fragment is active; each id is passed to dismissWith together with resultKey.
        viewModel.idFoundEvent.observe(this) { id -> dismissWith(resultKey, id) }

        viewBinding.binding?.apply {
            etBarcode.requestFocus()
            // The safe cast yields null if the service is not an InputMethodManager, and the
            // keyboard request is then skipped.
            val inputManager = etBarcode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            inputManager?.showSoftInput(etBarcode, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Both menu callbacks are deliberately empty.
     */
    override fun onPrepareMenu(menu: Menu) = Unit
    override fun onMenuClosed(menu: Menu) = Unit

    override fun DialogFragmentAuditManualBarcodeBinding.addViewListeners() {
        btnAdd.setOnClickListener {
            viewModel.onAddClicked()
        }
        // Every text change, including deletions, is passed to the view model as the full current
        // string.
        EditTextUtils.onTextChanged(etBarcode) { input: String ->
            viewModel.barcodeTextChanged(input)
        }
    }

    override fun DialogFragmentAuditManualBarcodeBinding.updateView(
            viewState: AuditManualBarcodeViewModel.AuditManualBarcodeViewState) {
        tvBarcodeError.bindVisible(viewState.barcodeErrorVisible)
        // The message is formatted with the current barcode on every update, including while the
        // error line is hidden.
        tvBarcodeError.text = getString(R.string.scan_barcode_search_not_found_description, viewState.barcode)
    }
}

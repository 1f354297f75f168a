/*
 * Shows a coaching dialog before a place transfer, with a start button and a don't-show-again
 * checkbox. The view model is built lazily from the injected Source and kept in this fragment's
 * own store. Taps and checkbox changes go to the view model. Its two live events come back here to
 * close the dialog, and the start event closes it with the Boolean result true. The result key is
 * read from the fragment arguments only on first use, so the arguments must be set before then.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import app.results.ResultSource
import app.results.Results
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.DialogFragmentTransferCoachingBinding
import javax.inject.Inject
import onekey.base.ui.navigation.results.ResultKey
import screen.ArgScreen
import ui.screen.ViewModelHost

class TransferCoachingDialogFragment @Inject constructor(
    override val results: Results,
    viewModelSource: TransferCoachingViewModel.Source
) : ArgScreen<DialogFragmentTransferCoachingBinding, ResultKey<Boolean>>(),
		ViewModelHost<DialogFragmentTransferCoachingBinding, TransferCoachingViewModel, TransferCoachingViewModel.TransferCoachingViewState>,
    ResultSource<Boolean> {

    /**
     * The model is created on first access with the factory from viewModelSource.create() and
     * empty creation extras. It then lives in this fragment's viewModelStore, so later reads
     * return the same instance.
     */
    override val viewModel: TransferCoachingViewModel by createViewModelLazy(
        TransferCoachingViewModel::class,
        { viewModelStore },
        { CreationExtras.Empty },
        { viewModelSource.create() }
    )

    // The key is taken when the fragment is built; the value is read from the arguments on first use.
    override val resultKey: ResultKey<Boolean> by BUNDLE_KEY.let { bundleKey ->
        lazy {
            val args = arguments
            val value: Any? = if (args != null) {
                val name = bundleKey.name
                // ResultKey::class.simpleName is "ResultKey", which matches none of the listed
                // cases. The else branch therefore does the read: first as a Parcelable cast to
                // ResultKey, then as a Serializable if that gives null.
                when (ResultKey::class.simpleName) {
                    "String" -> args.getString(name)
                    "BooleanArray" -> args.getBooleanArray(name)
                    "CharArray" -> args.getCharArray(name)
                    "ByteArray" -> args.getByteArray(name)
                    "Int" -> args.getInt(name)
                    "Char" -> args.getChar(name)
                    "Long" -> args.getLong(name)
                    "DoubleArray" -> args.getDoubleArray(name)
                    "Float" -> args.getFloat(name)
                    "Short" -> args.getShort(name)
                    "IntArray" -> args.getIntArray(name)
                    "FloatArray" -> args.getFloatArray(name)
                    "Boolean" -> args.getBoolean(name)
                    "CharSequence" -> args.getCharSequence(name)
                    "Double" -> args.getDouble(name)
                    "LongArray" -> args.getLongArray(name)
                    else -> (args.getParcelable<Parcelable>(name) as ResultKey<*>?) ?: args.getSerializable(name)
                }
            } else {
                null
            }
            // Null arguments, a missing entry or a value that is not a ResultKey all end here,
            // with an IllegalStateException on first access.
            value as? ResultKey<Boolean> ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style must be set here, before the dialog is built, or it has no effect on it.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ClearActionBar)

	}

	override fun onBindingInitialized() {
		/*NOP*/
	}

	override fun createBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		attachToRoot: Boolean,
	): DialogFragmentTransferCoachingBinding	= DialogFragmentTransferCoachingBinding.inflate(inflater, parent, attachToRoot)

	/**
	 * Each checkbox toggle is passed on at once, so the stored setting follows the latest state.
	 */
	override fun DialogFragmentTransferCoachingBinding.addViewListeners() {
		btnStartTransfer.setOnClickListener { viewModel.onStartTransferClicked() }
		cbDontShowAgain.setOnCheckedChangeListener { _, isChecked ->
			viewModel.onDontShowAgainClicked(isChecked)
		}
	}

	override fun onPrepareMenu(menu: Menu) {
		/*NOP*/
	}

	override fun onMenuClosed(menu: Menu) {
		/*NOP*/
	}

	override fun onViewModelInitialized() {
		// Both events are observed with the fragment as lifecycle owner.
		viewModel.dismissEvent.observe(this) {
			dismiss()
		}
		// A start tap travels from onStartTransferClicked to this event and ends in
		// dismissWithResult(true).
		viewModel.startTransferEvent.observe(this) {
			dismissWithResult(true)
		}
	}
}

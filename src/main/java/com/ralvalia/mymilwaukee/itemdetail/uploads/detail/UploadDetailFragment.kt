/*
 * Shows the detail of a single upload. The upload and a typed result key come from the fragment
 * arguments and are passed to the injected view model source, and the resulting view model drives
 * the screen. Each view state sets the action bar title, loads the image and updates the change
 * button. The change button and the home menu item call back into the view model. Arguments must
 * be in place before the view model is first touched, because its factory reads both.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads.detail

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseTwoArgFragment
import com.ralvalia.mymilwaukee.databinding.FragmentUploadDetailBinding
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsNavigation
import enums.ImageLoader
import javax.inject.Inject
import model.Upload
import onekey.base.ui.navigation.results.ResultKey
import ui.screen.ViewModelHost
import views.show

/**
 * The injected Source is used only inside the view model's factory producer, which runs when the
 * view model is first created.
 */
class UploadDetailFragment @Inject constructor(
    viewModelSource: UploadDetailViewModel.Source,
) : BaseTwoArgFragment<FragmentUploadDetailBinding, Upload, ResultKey<UploadsNavigation.UploadDetailResult>>(),
    ViewModelHost<FragmentUploadDetailBinding, UploadDetailViewModel, UploadDetailViewState> {

    // The bundle key is taken up front; the value is read from the arguments on first access,
    // picking the Bundle getter by the simple name of the expected type.
    private val upload: Upload by BUNDLE_KEY_1.let { key ->
        lazy {
            val bundle = arguments
            // With no arguments bundle the value is null, which falls through to the exception
            // below.
            val value: Any? = if (bundle != null) {
                val name = key.name
                // Upload::class.simpleName is "Upload", so no primitive or array branch matches
                // and the else branch runs: the key is read as a Parcelable first and, when that
                // yields null, as a Serializable.
                when (Upload::class.simpleName) {
                    "String" -> bundle.getString(name)
                    "BooleanArray" -> bundle.getBooleanArray(name)
                    "CharArray" -> bundle.getCharArray(name)
                    "ByteArray" -> bundle.getByteArray(name)
                    "Int" -> bundle.getInt(name)
                    "Char" -> bundle.getChar(name)
                    "Long" -> bundle.getLong(name)
                    "DoubleArray" -> bundle.getDoubleArray(name)
                    "Float" -> bundle.getFloat(name)
                    "Short" -> bundle.getShort(name)
                    "IntArray" -> bundle.getIntArray(name)
                    "FloatArray" -> bundle.getFloatArray(name)
                    "Boolean" -> bundle.getBoolean(name)
                    "CharSequence" -> bundle.getCharSequence(name)
                    "Double" -> bundle.getDouble(name)
                    "LongArray" -> bundle.getLongArray(name)
                    else -> bundle.getParcelable<Parcelable>(name) as Upload? ?: bundle.getSerializable(name)
                }
            } else {
                null
            }
            // A missing bundle, a missing key or a value of another type all end in
            // IllegalStateException; because this runs inside lazy, it is thrown on first access
            // of upload, not when the fragment is built.
            value as? Upload ?: throw IllegalStateException("Bundle does not contain key: $key")
        }
    }

    /**
     * Read the same way as upload: ResultKey's simple name also matches no branch, so the
     * Parcelable-then-Serializable path in the else branch supplies the value.
     */
    private val resultKey: ResultKey<UploadsNavigation.UploadDetailResult> by BUNDLE_KEY_2.let { key ->
        lazy {
            val bundle = arguments
            val value: Any? = if (bundle != null) {
                val name = key.name
                when (ResultKey::class.simpleName) {
                    "String" -> bundle.getString(name)
                    "BooleanArray" -> bundle.getBooleanArray(name)
                    "CharArray" -> bundle.getCharArray(name)
                    "ByteArray" -> bundle.getByteArray(name)
                    "Int" -> bundle.getInt(name)
                    "Char" -> bundle.getChar(name)
                    "Long" -> bundle.getLong(name)
                    "DoubleArray" -> bundle.getDoubleArray(name)
                    "Float" -> bundle.getFloat(name)
                    "Short" -> bundle.getShort(name)
                    "IntArray" -> bundle.getIntArray(name)
                    "FloatArray" -> bundle.getFloatArray(name)
                    "Boolean" -> bundle.getBoolean(name)
                    "CharSequence" -> bundle.getCharSequence(name)
                    "Double" -> bundle.getDouble(name)
                    "LongArray" -> bundle.getLongArray(name)
                    else -> bundle.getParcelable<Parcelable>(name) as ResultKey<*>? ?: bundle.getSerializable(name)
                }
            } else {
                null
            }
            // The type argument is erased at runtime, so this check only confirms a ResultKey; the
            // UploadDetailResult parameter is assumed, not verified.
            @Suppress("UNCHECKED_CAST")
            value as? ResultKey<UploadsNavigation.UploadDetailResult>
                ?: throw IllegalStateException("Bundle does not contain key: $key")
        }
    }

    /**
     * Scoped to this fragment with empty creation extras; the factory producer calls
     * viewModelSource.create with upload and resultKey, so the first viewModel access forces both
     * lazy reads and any missing argument surfaces here.
     */
    override val viewModel: UploadDetailViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create(upload, resultKey) },
    )

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentUploadDetailBinding =
        FragmentUploadDetailBinding.inflate(inflater, parent, attachToRoot)

    /**
     * The cast requires the host to be an AppCompatActivity and throws ClassCastException
     * otherwise; when there is no support action bar the title is skipped, while the image and
     * button still update.
     */
    override fun FragmentUploadDetailBinding.updateView(viewState: UploadDetailViewState) {
        (activity as AppCompatActivity).supportActionBar?.setTitle(viewState.title)
        ImageLoader.load(ivUpload, viewState.imageUrl)
        btnChange.show(viewState.showChangeButton)
    }

    /**
     * Nothing extra runs once the view model exists.
     */
    override fun onViewModelInitialized() = Unit

    override fun FragmentUploadDetailBinding.addViewListeners() {
        // The listener is attached through the binding held in viewBinding rather than through the
        // receiver; when that value is null, no click listener is set.
        viewBinding.value?.let { binding ->
            (binding as FragmentUploadDetailBinding).btnChange.setOnClickListener {
                viewModel.onChangeClicked()
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            // The up button routes back navigation through the view model and reports the event as
            // consumed; every other item is left to the superclass.
            android.R.id.home -> {
                viewModel.onNavigateBack()
                true
            }

            else -> super.onMenuItemSelected(menuItem)
        }

    /**
     * Menu preparation and closing need no handling on this screen.
     */
    override fun onPrepareMenu(menu: Menu) {
        // do nothing
    }

    override fun onMenuClosed(menu: Menu) {
        // do nothing
    }
}

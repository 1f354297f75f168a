/*
 * Shows a kit from EditKitViewModel's view state: the kit's fields as text, its image through
 * Glide, and which image buttons are shown. Nothing else is collected, since
 * onViewModelInitialized is empty; the buttons dispatch LaunchUtils.imageChooser effects or call
 * onSaveClick.
 */
package onekey.kits.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import app.util4.BaseTwoArgFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentEditKitBinding
import editkit.KitViewStateContract
import extensions.visibleIf
import images.LaunchUtils
import ui.screen.ViewModelHost

/**
 * Editing a kit (app.navigation.kits.EditKitAction), opened with the kit's id and whether it may be
 * edited. The view model declares no handler for the kit's number, name, notes or place, so they
 * are shown as loaded; its photo can be changed or removed, and Save saves the kit.
 */
class EditKitFragment(
    viewModelFactory: EditKitViewModel.EditKitViewModelFactory
) : BaseTwoArgFragment<FragmentEditKitBinding, Long, Boolean>(),
    ViewModelHost<FragmentEditKitBinding, EditKitViewModel, KitViewStateContract> {

    override val BUNDLE_KEY_1: BundleKey<Long> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<Boolean> = BundleKeyFactory.createKey2(this)

    private val kitId: Long by arg1()

    /**
     * The view model is built from the kit's id alone, once per fragment store.
     */
    override val viewModel: EditKitViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create(kitId) }
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentEditKitBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    override fun FragmentEditKitBinding.updateView(viewState: KitViewStateContract) {
        tvKitNumber.text = viewState.kitNumber
        tvKitName.text = viewState.kitName
        tvNotes.text = viewState.notes
        tvPlaceName.text = viewState.placeName
        tvTransferDisclaimer.visibleIf(viewState.transferDisclaimerVisible)
        // Each update reloads the image and shows img_placeholder while it loads.
        Glide.with(this@EditKitFragment)
            .load(viewState.imageUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.img_placeholder))
            .into(ivKitImage)
        // The image and both buttons each take their visibility from a separate flag, so the view
        // state decides whether add or change is offered.
        ivKitImage.visibleIf(viewState.imageVisible)
        btnAddImage.visibleIf(viewState.addImageVisible)
        btnChangeImage.visibleIf(viewState.changeImageVisible)
    }

    override fun FragmentEditKitBinding.addViewListeners() {
        // Add passes null where Change passes onClearClick, so only the change button's chooser
        // gets a way to clear the photo.
        btnAddImage.setOnClickListener { viewModel.dispatch(LaunchUtils.imageChooser(viewModel.onKitNumberChanged, null, false)) }
        btnChangeImage.setOnClickListener {
            viewModel.dispatch(LaunchUtils.imageChooser(viewModel.onKitNumberChanged, viewModel.onClearClick, false))
        }
        // Saving is left entirely to the view model; the fragment does not navigate by itself
        // here.
        btnSave.setOnClickListener { viewModel.onSaveClick() }
    }
}

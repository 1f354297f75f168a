/*
 * Runs the screen that creates a new kit. It inflates the form, sends each text field to the view
 * model when that field loses focus, and redraws every field from each CreateKitState it is given.
 * Results from other screens come back through collectResults and update the request. The canSave
 * flow is read in two places: a coroutine set up at construction, and each redraw. Both keep the
 * two save buttons in step with it. The home button checks the request and either leaves at once
 * or asks the view model to show a discard dialog.
 */
package onekey.kits.create

import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import app.util4.BindingArgsFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import createkit.CreateKitState
import databinding.CreateKitBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import onekey.kits.create.CreateKitNavigation.CreateKitResults
import onekey.shared.ui.NoteEntry
import onekey.shared.ui.TextEntry
import onekey.shared.ui.VerticalArrowButton
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import views.visible

/**
 * Gets Results and an assisted factory through its constructor. The view model is built only when
 * first used, from the params read out of the fragment arguments.
 */
class CreateKitFragment @Inject constructor(
    override val results: Results,
    private val viewModelFactory: CreateKitViewModel.CreateKitViewModelAssistedFactory,
) : BindingArgsFragment<CreateKitBinding, CreateKitParams>(), ViewModelHost<CreateKitBinding, CreateKitViewModel, CreateKitState>,
    AcceptsResult<CreateKitResults<*>> {

    /**
     * Extras are empty, so the factory gets nothing but params. The first access to viewModel
     * reads params, which throws if the arguments lack them.
     */
    override val viewModel: CreateKitViewModel by viewModels(extrasProducer = { CreationExtras.Empty }) {
        viewModelFactory.createViewModel(params)
    }

    /**
     * Registers the result handlers at construction, before any view exists. The handlers touch
     * viewModel only when a result arrives.
     */
    init {
        collectResults {
            // A null barcode is ignored. Otherwise it goes into both the request's and the form's kit
            // number so the two stay in step.
            collect(CreateKitResults.BarcodeResult) { barcode ->
                barcode?.let {
                    viewModel.request = viewModel.request.copy(kitNumber = it)
                    viewModel.formState.kitNumber = it
                }
            }

            // Unlike the barcode, the place id is passed on even when null, inside
            // viewModel.launch.
            collect(CreateKitResults.PlaceIdResult) { placeId ->
                viewModel.launch { viewModel.onPlaceSelected(placeId) }
            }
        }
    }

    // Reads the screen params from the fragment arguments under BUNDLE_KEY
    private val params: CreateKitParams by BUNDLE_KEY.let { key ->
        lazy {
            val arguments = arguments
            val value: Any? = if (arguments != null) {
                val name = key.name
                // The class here is fixed, so its simple name is "CreateKitParams" and matches
                // none of the listed names. Only the else branch runs: a Parcelable under the key,
                // or else a Serializable.
                when (CreateKitParams::class.simpleName) {
                    "String" -> arguments.getString(name)
                    "BooleanArray" -> arguments.getBooleanArray(name)
                    "CharArray" -> arguments.getCharArray(name)
                    "ByteArray" -> arguments.getByteArray(name)
                    "Int" -> arguments.getInt(name)
                    "Char" -> arguments.getChar(name)
                    "Long" -> arguments.getLong(name)
                    "DoubleArray" -> arguments.getDoubleArray(name)
                    "Float" -> arguments.getFloat(name)
                    "Short" -> arguments.getShort(name)
                    "IntArray" -> arguments.getIntArray(name)
                    "FloatArray" -> arguments.getFloatArray(name)
                    "Boolean" -> arguments.getBoolean(name)
                    "CharSequence" -> arguments.getCharSequence(name)
                    "Double" -> arguments.getDouble(name)
                    "LongArray" -> arguments.getLongArray(name)
                    else -> arguments.getParcelable<CreateKitParams>(name) ?: arguments.getSerializable(name)
                }
            } else {
                null
            }
            // Missing arguments, or a value of another type, end here. The exception is thrown on
            // first use of params, which is the first use of viewModel.
            value as? CreateKitParams ?: throw IllegalStateException("Bundle does not contain key: $key")
        }
    }

    /**
     * Collects canSave for the life of coroutineScope. An emission that arrives while no view is
     * bound is dropped, which is why updateView applies the current value again.
     */
    init {
        coroutineScope.launch {
            viewModel.canSave.collect { enabled ->
                val binding = viewBinding.binding
                if (binding != null) {
                    binding.save.isEnabled = enabled
                    binding.saveAndAdd.isEnabled = enabled
                }
            }
        }
    }

    /**
     * Read from resources on each access, not cached.
     */
    override val title: String get() = getString(R.string.add_kit)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): CreateKitBinding {
        // Inflates without attaching, then adds the view by hand when asked. In that case
        // container must be non-null, or the !! throws.
        val view = inflater.inflate(R.layout.create_kit, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        // Each view is looked up in turn; the first missing one is reported
        var missingId = R.id.btnAddImage
        val btnAddImage = ViewBindings.findChildViewById<TextView>(view, R.id.btnAddImage)
        if (btnAddImage != null) {
            missingId = R.id.scanSerialNumber
            val scanSerialNumber = ViewBindings.findChildViewById<ImageView>(view, R.id.scanSerialNumber)
            if (scanSerialNumber != null) {
                missingId = R.id.btnChangeImage
                val btnChangeImage = ViewBindings.findChildViewById<TextView>(view, R.id.btnChangeImage)
                if (btnChangeImage != null) {
                    missingId = R.id.place
                    val place = ViewBindings.findChildViewById<VerticalArrowButton>(view, R.id.place)
                    if (place != null) {
                        missingId = R.id.saveAndAdd
                        val saveAndAdd = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.saveAndAdd)
                        if (saveAndAdd != null) {
                            missingId = R.id.save
                            val save = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.save)
                            if (save != null) {
                                missingId = R.id.cardKit
                                // cardKit, cardPlace, cardImage and tvKitDetails are only checked
                                // for presence. They are not passed into the binding.
                                if (ViewBindings.findChildViewById<CardView>(view, R.id.cardKit) != null) {
                                    missingId = R.id.cardPlace
                                    if (ViewBindings.findChildViewById<CardView>(view, R.id.cardPlace) != null) {
                                        missingId = R.id.cardImage
                                        if (ViewBindings.findChildViewById<CardView>(view, R.id.cardImage) != null) {
                                            missingId = R.id.imgCategoryIcon
                                            val imgCategoryIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.imgCategoryIcon)
                                            if (imgCategoryIcon != null) {
                                                missingId = R.id.note
                                                val note = ViewBindings.findChildViewById<NoteEntry>(view, R.id.note)
                                                if (note != null) {
                                                    missingId = R.id.serialNumber
                                                    val serialNumber = ViewBindings.findChildViewById<TextEntry>(view, R.id.serialNumber)
                                                    if (serialNumber != null) {
                                                        missingId = R.id.kitName
                                                        val kitName = ViewBindings.findChildViewById<TextEntry>(view, R.id.kitName)
                                                        if (kitName != null) {
                                                            missingId = R.id.tvKitDetails
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvKitDetails) != null) {
                                                                // The layout root must be a ScrollView, or this cast
                                                                // throws.
                                                                return CreateKitBinding(
                                                                    view as ScrollView, btnAddImage, scanSerialNumber,
                                                                    btnChangeImage, place, saveAndAdd, save,
                                                                    imgCategoryIcon, note, serialNumber, kitName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the last lookup started, which is the one that failed. For
        // example, if place is absent, the lookups stop there with missingId set to R.id.place.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun CreateKitBinding.addViewListeners() {
        // Typing alone never reaches the view model. The whole text of a field is sent only when
        // the field loses focus.
        kitName.getTextField().setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.updateKitName(kitName.getTextField().text.toString())
        }
        serialNumber.getTextField().setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.updateSerialNumber(serialNumber.getTextField().text.toString())
        }
        note.getEtNotesField().setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.updateNotes(note.getEtNotesField().text.toString())
        }
        // These only report the tap. A scanned barcode or a chosen place comes back later through
        // the collectors set up in init.
        scanSerialNumber.setOnClickListener { viewModel.clickScanSerialNumber() }
        place.setOnClickListener { viewModel.clickPlace() }
        // A tap on a button leaves the focus in a field: clearing it hands the typed text on first.
        saveAndAdd.setOnClickListener { root.clearFocus(); viewModel.clickSaveAndAdd() }
        save.setOnClickListener { root.clearFocus(); viewModel.clickSave() }
        btnAddImage.setOnClickListener { viewModel.clickAddImage() }
        btnChangeImage.setOnClickListener { viewModel.clickChangeImage() }
    }

    /**
     * Nothing extra is needed once the view model is ready.
     */
    override fun onViewModelInitialized() {}

    /**
     * Rewrites every field from the state on each call, so text in the view that the state does
     * not hold is replaced.
     */
    override fun CreateKitBinding.updateView(viewState: CreateKitState) {
        kitName.setText(viewState.kitName)
        serialNumber.setText(viewState.kitNumber)
        place.buttonValue = viewState.placeName
        note.getEtNotesField().setText(viewState.notes)
        // Tied to this fragment's lifecycle. img_placeholder shows in imgCategoryIcon while the
        // image loads.
        Glide.with(this@CreateKitFragment)
            .load(viewState.imageUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.img_placeholder))
            .into(imgCategoryIcon)

        // The image, add and change views each follow their own flag in the state, so any mix of
        // them can be shown.
        imgCategoryIcon.visible(viewState.imageVisible)
        btnAddImage.visible(viewState.addImageVisible)
        btnChangeImage.visible(viewState.changeImageVisible)
        // The save buttons follow canSave on a view made again too (back from the place picker), which no emission reaches.
        save.isEnabled = viewModel.canSave.value
        saveAndAdd.isEnabled = viewModel.canSave.value
    }

    /**
     * Clearing focus here hands a field still being typed to the view model before the resume
     * shows the form again.
     */
    override fun onPause() {
        viewBinding.binding?.root?.clearFocus()
        super.onPause()
    }

    /**
     * Only the home item is handled here, and it returns true to consume the event. Every other
     * item goes to the superclass.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        android.R.id.home -> {
            // Clearing focus hands a field still being typed to the view model before the check.
            viewBinding.binding?.root?.clearFocus()
            with(viewModel) {
                with(request) {
                    // An untouched form leaves at once. The kit number counts as blank only when it
                    // is empty, so a number of spaces asks for confirmation. The other text fields are
                    // checked for null or blank.
                    if (kitNumber.isEmpty() && kitName.isNullOrBlank() && placeId == null && notes.isNullOrBlank() && imageUrl.isNullOrEmpty()) {
                        // This is the same exit that saving uses. Here it is reached without
                        // saving anything.
                        navigateAfterSave()
                    } else {
                        with(resourceProvider) {
                            val title = getString(R.string.discard_changes)
                            val message = getString(R.string.discard_changes_msg)
                            // Cancel is given no onClick. Discard leaves through
                            // navigateAfterSave, dropping the typed data.
                            val buttons = listOf(
                                DialogButton(text = getString(R.string.cancel)),
                                DialogButton(
                                    text = getString(R.string.discard),
                                    onClick = { navigateAfterSave() }
                                )
                            )
                            // The dialog is sent as a view effect rather than shown by the
                            // fragment itself.
                            sendViewEffect(DialogState(title = title, message = message, buttons = buttons))
                        }
                    }
                }
            }
            // Returns true whether the screen closed or the dialog was sent.
            true
        }

        else -> {
            super.onMenuItemSelected(menuItem)
        }
    }
}

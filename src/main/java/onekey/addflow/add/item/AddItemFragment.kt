/*
 * Runs the add-item screen. It reads its parameters and a result key from the fragment arguments
 * and builds its view model from them. Taps, camera permission and photo results, and values
 * returned by other screens are passed on to that view model. Results from other screens are
 * collected in the init block; some call view-model handlers, others patch itemState and a copy of
 * itemRequest directly. Each new view state is written into the binding by updateView. Saving
 * first checks the manufacturer, name and model number fields on screen and passes the outcome to
 * the view model.
 */
package onekey.addflow.add.item

import android.Manifest
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import api.ApiStatus
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import base.ViewModelFragment
import app.photos.camera.CameraContract
import claim.ClaimOwnershipResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import databinding.AddItemBinding
import extensions.setVisible
import app.core.NetworkMonitor
import onekey.base.ui.navigation.results.ResultKey
import app.results.ResultSource
import app.results.Results
import ui.screen.AcceptsResult
import screen.ViewStateScreen
import state.AddItemViewState

/**
 * The factory is not stored; it is captured only by the viewModels factoryProducer, so it is used
 * once, when the view model is first created.
 */
class AddItemFragment(
    override val results: Results,
    private val connectivity: NetworkMonitor,
    private val serviceState: ApiStatus,
    factory: AddItemViewModel.Factory,
) : ViewModelFragment<AddItemViewModel, AddItemBinding, AddItemViewState>(),
    ViewStateScreen, AcceptsResult<AddItemNavigation.AddItemResults<*>>, ResultSource<Boolean>,
    TwoKeyBundle<AddItemParams, ResultKey<Boolean>> {

    /**
     * Both keys are created afresh on every read from this fragment. Key 1 finds the AddItemParams
     * in the arguments Bundle and key 2 finds the result key.
     */
    override val BUNDLE_KEY_1: BundleKey<AddItemParams> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<ResultKey<Boolean>> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    init {
        // Collectors are registered at construction, before any view exists. Each lambda touches
        // viewModel only when its result is delivered, not when it is registered.
        collectResults {
            // A scanned barcode counts as assigned: the assign button is hidden and the change
            // button shown. The safe-call copy leaves itemRequest null if it was null, so in that
            // case only itemState changes.
            collect(AddItemNavigation.AddItemResults.Barcode) { barcode ->
                viewModel.itemState.barcode = barcode
                viewModel.itemState.showAssignBarcode = false
                viewModel.itemState.showChangeBarcode = true
                viewModel.itemRequest = viewModel.itemRequest?.copy(barcode = barcode)
            }

            collect(AddItemNavigation.AddItemResults.CategoryId) { categoryId ->
                viewModel.onCategorySelected(categoryId)
            }

            collect(AddItemNavigation.AddItemResults.DivisionId) { divisionId ->
                viewModel.onDivisionSelected(divisionId)
            }

            collect(AddItemNavigation.AddItemResults.ManufacturerId) { manufacturerId ->
                viewModel.onManufacturerSelected(manufacturerId)
            }

            // A nearby serial number and a scanned one are handled alike: both update itemState
            // and put the number into a copy of the request.
            collect(AddItemNavigation.AddItemResults.NearbySerialNumber) { serialNumber ->
                viewModel.itemState.updateSerialNumber(serialNumber)
                viewModel.itemRequest = viewModel.itemRequest?.copy(serialNumber = serialNumber)
            }

            collect(AddItemNavigation.AddItemResults.PersonId) { personId ->
                viewModel.onPersonSelected(personId)
            }

            collect(AddItemNavigation.AddItemResults.PlaceId) { placeId ->
                viewModel.onPlaceSelected(placeId)
            }

            // Replaces the five purchase fields in one copy; every other field of the request is
            // kept.
            collect(AddItemNavigation.AddItemResults.PurchaseInformationResult) { purchaseInfo ->
                viewModel.itemRequest = viewModel.itemRequest?.copy(
                    purchaseLocation = purchaseInfo.location,
                    orderInformationImageUrl = purchaseInfo.orderInfoUrl,
                    itemizationImageUrl = purchaseInfo.itemizationUrl,
                    price = purchaseInfo.purchaseValue,
                    datePurchased = purchaseInfo.purchaseDate,
                )
            }

            // The returned value is ignored; the result only triggers a refresh of the tracking
            // options.
            collect(AddItemNavigation.AddItemResults.TrackingOptions) {
                viewModel.updateTrackingOptions()
            }

            collect(AddItemNavigation.AddItemResults.SerialNumberScannerResult) { serialNumber ->
                viewModel.itemRequest = viewModel.itemRequest?.copy(serialNumber = serialNumber)
                viewModel.itemState.updateSerialNumber(serialNumber)
            }

            collect(AddItemNavigation.AddItemResults.ToolUpdate) { viewModel.toolUpdate() }

            // Only an owned claim ends the flow: any open tool connection is disconnected and the
            // finish navigation is sent. Every other claim result is ignored.
            collect(AddItemNavigation.AddItemResults.BriveVex) { result ->
                if (result is ClaimOwnershipResult.Claimed.Owned) {
                    viewModel.toolConnection?.disconnect()
                    viewModel.navigate(viewModel.navigation.finish)
                }
            }
        }
    }

    /**
     * Lazy, so the arguments are first read when the factoryProducer asks for params. It throws
     * IllegalStateException if the key is absent.
     */
    val params: AddItemParams by lazy { requireArgument(BUNDLE_KEY_1) }

    override val resultKey: ResultKey<Boolean> by lazy { requireArgument(BUNDLE_KEY_2) }

    /**
     * The extras are empty, so the view model is built only from params and resultKey.
     */
    override val viewModel: AddItemViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { factory.create(params, resultKey) },
    )

    /**
     * Kept so the trackingEnabled observer can change the item's visibility after the menu exists.
     * It stays null until a menu is inflated.
     */
    private var overflowMenuItem: MenuItem? = null

    /**
     * Both launchers are registered as fields, during construction, as the Activity Result API
     * requires before the fragment is created.
     */
    private val imagePicker = registerForActivityResult(CameraContract()) { result -> viewModel.onPhotoResult(result) }
    /**
     * The add-photo button requests the CAMERA permission. Only the granted flag reaches the view
     * model.
     */
    private val permissionNeeded = registerForActivityResult(RequestPermission()) { granted ->
        viewModel.onCameraPermissionResult(granted)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): AddItemBinding =
        AddItemBinding.inflate(inflater, group, attach)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu with save and overflow actions is shown only when the service is not read-only
        // and the device is connected. Otherwise, nothing is inflated and overflowMenuItem is not
        // set.
        if (!serviceState.isReadOnly() && connectivity.connected) {
            menuInflater.inflate(R.menu.add_item_menu, menu)
            overflowMenuItem = menu.findItem(R.id.addItemOverflow)
            // The item's first visibility comes from the current tracking value and is false when
            // no value has been posted yet.
            overflowMenuItem?.isVisible = viewModel.trackingEnabled.value ?: false
        }
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> viewModel.onNavigateBack()
            R.id.addItemOptionsAction -> {
                // The binding can be null when there is no view. Then isValid is null and saveItem
                // receives false.
                val binding = viewBinding.binding as AddItemBinding?
                val isValid = if (binding != null) {
                    // The manufacturer is required: its label must not be empty or still show the placeholder.
                    val manufacturerButton = binding.manufacturerLookup
                    val label = manufacturerButton.binding.buttonText
                    // Example: if the field is required and the label still reads the select
                    // string, the error is set, focus moves to the label and the result is false.
                    // In that case the name and model number are not checked at all.
                    if (manufacturerButton.required &&
                        (label.text.toString() == manufacturerButton.context.getString(R.string.select) ||
                            label.text.toString().isEmpty())
                    ) {
                        val error = String.format(
                            manufacturerButton.context.getString(R.string.field_required_format),
                            manufacturerButton.context.getString(R.string.manufacturer)
                        )
                        label.setError(
                            error,
                            ResourcesCompat.getDrawable(manufacturerButton.resources, R.drawable.ic_error, null)
                        )
                        // Touch-mode focusability lets requestFocus move focus to the label so its
                        // error is shown.
                        label.isFocusableInTouchMode = true
                        label.requestFocus()
                        false
                    } else {
                        label.error = null
                        // The error left by an earlier failed save is cleared first. Because of
                        // the short-circuiting &&, the model number is checked only if the name
                        // passes.
                        binding.nameEditText.validate() && binding.modelNumberEditText.validate()
                    }
                } else {
                    null
                }
                viewModel.saveItem(isValid ?: false)
            }
            R.id.addItemOverflow -> viewModel.resetItem()
            else -> return super.onMenuItemSelected(menuItem)
        }
        // Every handled id, including home and overflow, reports the event as consumed.
        return true
    }

    /**
     * Listeners are attached through viewBinding.binding rather than the receiver, so nothing is
     * attached while that binding is null.
     */
    override fun AddItemBinding.addViewListeners() {
        (viewBinding.binding as AddItemBinding?)?.apply {
            addPhotoButton.setOnClickListener { permissionNeeded.launch(Manifest.permission.CAMERA) }
            btnDeletePhotoItemDetail.setOnClickListener { viewModel.deletePhoto() }
            serialNumberButton.setOnClickListener { viewModel.goToNearbySerialNumbers() }
            manufacturerLookup.setOnClickListener { viewModel.goToManufacturerSearch() }
            // Marking the lookup required is what makes the manufacturer check in
            // onMenuItemSelected apply.
            manufacturerLookup.setRequired(true)
            modelNumberLookupButton.setOnClickListener { viewModel.modelNumberLookup() }
            personLayout.setOnClickListener { viewModel.goToPersonSearch() }
            divisionLayout.setOnClickListener { viewModel.goToDivisionSearch() }
            placeLayout.setOnClickListener { viewModel.goToPlaceSearch() }
            statusLayout.setOnClickListener { viewModel.goToStatusSearch() }
            trackingToggleSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onTrackingToggled(isChecked) }
            purchaseInfoLayout.setOnClickListener { viewModel.goToPurchaseInfo() }
            categoryLayout.setOnClickListener { viewModel.goToCategorySearch() }
            // Both barcode controls open the same scanner; its result comes back through the
            // Barcode collector.
            btnAssignBarcode.setOnClickListener { viewModel.launchBarcodeScanner() }
            clChangeBarcode.setOnClickListener { viewModel.launchBarcodeScanner() }
            // Each text entry checks itself when it loses focus, so errors show before save is
            // pressed.
            nameEditText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) nameEditText.validate() }
            modelNumberEditText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) modelNumberEditText.validate() }
            serialNumberEditText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) serialNumberEditText.validate() }
            emailEditText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) emailEditText.validate() }
            // The scanned serial number returns through the SerialNumberScannerResult collector.
            btnSerialScan.setOnClickListener { viewModel.launchSerialNumberScanner() }
        }
    }

    override fun onViewModelInitialized() {
        // Any emission of backPressed finishes the host activity, whatever value it carries.
        viewModel.backPressed.observe(this, Observer { activity?.finish() })
        // Keeps the overflow item in step with tracking after the menu is built.
        observe(viewModel.trackingEnabled) { visible -> overflowMenuItem?.isVisible = visible }
    }

    /**
     * Every call rewrites all labels, entries and visibilities from the state, so a field not set
     * here keeps its last value.
     */
    override fun updateView(binding: AddItemBinding, viewState: AddItemViewState) {
        with(binding) {
            // The image is loaded only while the fragment has an activity. The state's icon serves
            // as both the placeholder and the error image.
            activity?.let {
                Glide.with(it)
                    .load(viewState.imageUrl)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(viewState.iconResId)
                            .error(viewState.iconResId)
                    )
                    .into(itemImage)
            }

            btnDeletePhotoItemDetail.setVisible(viewState.showDeletePhoto)
            categoryLayout.setButtonLabel(getString(R.string.item_list_select_hint))
            nameEditText.setEntryValue(viewState.descriptionText)
            manufacturerLookup.setButtonLabel(viewState.manufacturerText)
            modelNumberEditText.setEntryValue(viewState.modelNumberText)
            serialNumberButton.setButtonLabel(viewState.serialNumberText)
            serialNumberEditText.setEntryValue(viewState.serialNumberText)
            emailEditText.setEntryValue(viewState.emailText)
            modelNumberLookupButton.setButtonLabel(viewState.modelLookupText)

            personLayout.setButtonLabel(viewState.personText)
            divisionLayout.setButtonLabel(viewState.divisionText)
            placeLayout.setButtonLabel(viewState.placeText)
            statusLayout.setButtonLabel(viewState.statusText)
            purchaseInfoLayout.setButtonLabel(viewState.purchaseInfoText)
            barcodeTextView.text = viewState.barcodeText
            trackingToggleSwitch.setValue(viewState.trackingEnabled)
            // With a tracker id, the formatted tracking text is shown; without one, the text view
            // is hidden.
            viewState.trackerId?.let { trackerId ->
                tickSerialNumberTextView.text = context?.getString(R.string.item_tracking_id, trackerId)
                tickSerialNumberTextView.setVisible(true)
            } ?: tickSerialNumberTextView.setVisible(false)
            nameHintText.text = viewState.descriptionText
            modelNumberHintText.text = viewState.modelNumberText
            serialNumberEditText.setVisible(viewState.showSerialNumberEntry)
            serialNumberButton.setVisible(viewState.showSerialNumberButton)
            btnSerialScan.setVisible(viewState.showSerialScan)
            panelOneKeyTools.setVisible(viewState.showOneKeyTools)
            panelOtherTools.setVisible(viewState.showOtherTools)
            pnlManufacturer.setVisible(viewState.showManufacturer)
            btnAssignBarcode.setVisible(viewState.showAssignBarcode)
            clChangeBarcode.setVisible(viewState.showChangeBarcode)
            pbItemImage.setVisible(viewState.isImageLoading)
            // The title changes only when the state carries a title id. The cast requires the host
            // to be an AppCompatActivity.
            viewState.fragmentTitleId?.let { titleId ->
                (activity as AppCompatActivity).supportActionBar?.title = getString(titleId)
            }
        }
    }

    // Reads a required argument, choosing the Bundle getter by the argument's type.
    private inline fun <reified T : Any> requireArgument(bundleKey: BundleKey<T>): T {
        // Copied to a local so the smart cast to non-null holds inside the branch.
        val arguments = arguments
        val value: Any? = if (arguments != null) {
            val key = bundleKey.key
            // The getter is chosen by matching the reified type's simple name; for example, T =
            // String calls getString. Primitive getters return their default, such as 0 or false,
            // when the key is absent, so those types never throw.
            when (T::class.simpleName) {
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
                else -> arguments.getParcelable<Parcelable>(key) as T? ?: arguments.getSerializable(key)
            }
        } else {
            null
        }
        // A missing value or one of the wrong type becomes null through the safe cast. It is then
        // reported with the key in the message.
        return value as? T ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}

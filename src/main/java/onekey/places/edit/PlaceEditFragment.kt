/*
 * Shows an editable form for one place and relays its edits to a PlaceEditViewModel built from the
 * PlaceEditParams in the fragment arguments. Text fields report their contents only when they lose
 * focus. Back navigation and the date and division clicks therefore clear focus first, so pending
 * text reaches the view model before it acts. updateView copies each PlaceEditViewState into the
 * bound views, and the delete menu item's visibility follows the view model's editableLiveData.
 * Division choices come back through the results collector registered at construction and are
 * passed to the view model.
 */
package onekey.places.edit

import alertdialog.DialogButton
import alertdialog.DialogState
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import databinding.PlaceEditBinding
import extensions.visible
import app.util4.BindingArgsFragment
import images.loadImage
import kotlinx.coroutines.launch
import onekey.base.ui.widget.MenuListItem
import onekey.shared.ui.TextEntry
import onekey.shared.ui.textField
import placeedit.PlaceEditViewState
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

class PlaceEditFragment(
    override val results: Results,
    private val viewModelFactory: PlaceEditViewModel.ViewModelFactory,
) : 
    BindingArgsFragment<PlaceEditBinding, PlaceEditParams>(),
    ViewModelHost<PlaceEditBinding, PlaceEditViewModel, PlaceEditViewState>,
    AcceptsResult<PlaceEditNavigation.PlaceEditResults<*>> {

    /**
     * Stays null until onCreateMenu runs, so editable updates that arrive earlier change nothing.
     */
    private var deleteMenuItem: MenuItem? = null

    /**
     * Reads the params from the fragment arguments stored under [BUNDLE_KEY].
     */
    private val params: PlaceEditParams by BUNDLE_KEY.let { bundleKey ->
        lazy {
            // Resolved on first access, so the arguments must be set before params or viewModel is
            // first read.
            val args = arguments
            val value: Any? = if (args != null) {
                val key = bundleKey.key
                // PlaceEditParams is none of the listed built-in type names, so the lookup
                // resolves to the else branch: a Parcelable read, then a Serializable read if that
                // yields null.
                when (PlaceEditParams::class.simpleName) {
                    "String" -> args.getString(key)
                    "BooleanArray" -> args.getBooleanArray(key)
                    "CharArray" -> args.getCharArray(key)
                    "ByteArray" -> args.getByteArray(key)
                    "Int" -> args.getInt(key)
                    "Char" -> args.getChar(key)
                    "Long" -> args.getLong(key)
                    "DoubleArray" -> args.getDoubleArray(key)
                    "Float" -> args.getFloat(key)
                    "Short" -> args.getShort(key)
                    "IntArray" -> args.getIntArray(key)
                    "FloatArray" -> args.getFloatArray(key)
                    "Boolean" -> args.getBoolean(key)
                    "CharSequence" -> args.getCharSequence(key)
                    "Double" -> args.getDouble(key)
                    "LongArray" -> args.getLongArray(key)
                    else -> args.getParcelable<PlaceEditParams>(key) ?: args.getSerializable(key)
                }
            } else {
                null
            }
            // A missing bundle, an absent key or a value of another type all end here with an
            // IllegalStateException naming the key.
            value as? PlaceEditParams ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    /**
     * The view model is created lazily by the injected factory from the parsed params, and the
     * empty extras give that factory no default creation extras.
     */
    private val viewModelDelegate = viewModels<PlaceEditViewModel>(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create(params) },
    )
    /**
     * The first read creates the view model, which also triggers the params parse.
     */
    override val viewModel get() = viewModelDelegate.value

    override val title get() = getString(R.string.facility_confimration_fragment_titlebar_text)

    init {
        // Registered once at construction; each DivisionIdResult is forwarded to
        // onDivisionSelected inside the view model's launch.
        collectResults {
            case(PlaceEditNavigation.PlaceEditResults.DivisionIdResult) { divisionId ->
                val editViewModel = viewModel
                editViewModel.launch { editViewModel.onDivisionSelected(divisionId) }
            }
        }
    }

    /**
     * Clearing focus fires the blur listener set in addViewListeners for whichever field held
     * focus, which is how its pending text reaches the view model; fields without focus are not
     * affected.
     */
    private fun clearAllFocus(binding: PlaceEditBinding) {
        with(binding){
            jobNumberEntry.textField.clearFocus()
            placeNameEntry.textField.clearFocus()
            makeEntry.textField.clearFocus()
            modelEntry.textField.clearFocus()
            yearEntry.textField.clearFocus()
            licensePlateEntry.textField.clearFocus()
        }
    }

    /**
     * Text is committed per field on blur rather than per keystroke: typing 2019 into the year
     * field calls onYearChanged("2019") once, when focus moves away.
     */
    override fun PlaceEditBinding.addViewListeners() {
        jobNumberEntry.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onJobNumberChanged(jobNumberEntry.textField.text.toString())
        }
        placeNameEntry.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onPlaceNameChanged(placeNameEntry.textField.text.toString())
        }
        makeEntry.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onMakeChanged(makeEntry.textField.text.toString())
        }
        modelEntry.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onModelChanged(modelEntry.textField.text.toString())
        }
        yearEntry.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onYearChanged(yearEntry.textField.text.toString())
        }
        licensePlateEntry.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onLicensePlateChanged(licensePlateEntry.textField.text.toString())
        }
        // Focus is cleared before the click is passed on, so the view model already holds the
        // latest typed value when it handles the date or division action.
        startDate.setOnClickListener {
            clearAllFocus(this)
            viewModel.onStartDateClicked()
        }
        endDate.setOnClickListener {
            clearAllFocus(this)
            viewModel.onEndDateClicked()
        }
        divisionItem.setOnClickListener {
            clearAllFocus(this)
            viewModel.onDivisionClicked()
        }
        deleteButton.setOnClickListener { viewModel.onDeleteClicked() }
        placeTypeText.setOnClickListener { viewModel.onPlaceTypeClicked() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): PlaceEditBinding {
        // The view is inflated unattached and added by hand only when attachToRoot is true; a null
        // container in that case fails at the !! with a NullPointerException.
        val view = inflater.inflate(R.layout.place_edit_layout, container, false)
        if (attachToRoot)
            container!!.addView(view)

        // Looks up a required child view, failing with its resource name when it is missing.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val deleteButton = requireChild<Button>(R.id.delete_button)
        val divisionItem = requireChild<MenuListItem>(R.id.division_item)
        val endDate = requireChild<MenuListItem>(R.id.end_date)
        // This lookup and the place_info_title one only check that the views exist; the binding
        // does not keep them.
        requireChild<LinearLayout>(R.id.place_edit_fields)
        val placeNameEntry = requireChild<TextEntry>(R.id.place_name_entry)
        val placeImage = requireChild<ImageView>(R.id.place_image)
        requireChild<TextView>(R.id.place_info_title)
        val placeTypeText = requireChild<TextView>(R.id.place_type_text)
        val placeNameText = requireChild<TextView>(R.id.place_name_text)
        val jobNumberEntry = requireChild<TextEntry>(R.id.job_number_entry)
        val startDate = requireChild<MenuListItem>(R.id.start_date)
        val makeEntry = requireChild<TextEntry>(R.id.make_entry)
        val modelEntry = requireChild<TextEntry>(R.id.model_entry)
        val yearEntry = requireChild<TextEntry>(R.id.year_entry)
        val licensePlateEntry = requireChild<TextEntry>(R.id.license_plate_entry)
        val tvRentalRateSheetInfo = requireChild<TextView>(R.id.tv_rental_rate_sheet_info)
        // The layout root must be a ScrollView, or the cast throws a ClassCastException.
        return PlaceEditBinding(
            view as ScrollView,
            deleteButton,
            divisionItem,
            endDate,
            placeNameEntry,
            placeImage,
            placeTypeText,
            placeNameText,
            jobNumberEntry,
            startDate,
            makeEntry,
            modelEntry,
            yearEntry,
            licensePlateEntry,
            tvRentalRateSheetInfo,
        )
    }

    /**
     * Clearing focus here hands a field still being typed to the view model before the resume
     * shows the view state again.
     */
    override fun onPause() {
        newBinding?.let { clearAllFocus(it) }
        super.onPause()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.place_edit_menu, menu)
        deleteMenuItem = menu.findItem(R.id.place_edit_delete_menuitem)
        // Sets the first visibility from the current editable value, hidden while that value is
        // still null; the observer in onViewModelInitialized keeps it current afterwards.
        deleteMenuItem?.isVisible = viewModel.editableLiveData.value ?: false
    }

    /**
     * Clears focus from the text entries before navigating back when the device back button is pressed.
     */
    override fun onDeviceBackPressed(): Boolean {
        // Focus is cleared before onNavigateBack, so the last edited field reaches the view model
        // before navigation.
        newBinding?.let { clearAllFocus(it) }
        viewModel.onNavigateBack()
        return true
    }

    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        // The toolbar home button takes the same flush-then-navigate path as the device back
        // button.
        android.R.id.home -> {
            newBinding?.let { clearAllFocus(it) }
            viewModel.onNavigateBack()
            true
        }
        R.id.place_edit_delete_menuitem -> {
            val editViewModel = viewModel
            // Deletion is wrapped rather than run, so deletePlace executes only from the dialog's
            // confirm button.
            val deleteAction = { editViewModel.deletePlace() }
            val resourceProvider = editViewModel.resourceProvider
            // With no loaded place, the title is formatted with an empty name.
            val deleteTitle = resourceProvider.getString(R.string.place_delete_title, editViewModel.place?.name ?: "")
            val deleteMessage = resourceProvider.getString(R.string.place_delete_message)
            val cancelButton = DialogButton(resourceProvider.getString(R.string.cancel))
            val confirmButton = DialogButton(resourceProvider.getString(R.string.delete), onClick = { deleteAction() })
            // The cancel button has no onClick, so only confirming deletes; the dialog goes out
            // through the view model's view effects.
            editViewModel.sendViewEffect(DialogState(deleteTitle, deleteMessage, listOf(cancelButton, confirmButton)))
            true
        }
        else -> super.onMenuItemSelected(menuItem)
    }

    override fun onViewModelInitialized() {
        // This observer keeps the item in step after the menu exists; updates from before then are
        // covered by the value read in onCreateMenu.
        observe(viewModel.editableLiveData) { editable ->
            deleteMenuItem?.isVisible = editable
        }
    }

    override fun PlaceEditBinding.updateView(viewState: PlaceEditViewState) {
        with(binding) {

            // A non-null image URL is loaded with loadImage; with no URL, the placeImageId
            // resource is shown.
            viewState.placeImageUrl?.let {
                placeImage.loadImage(it)
            } ?: placeImage.setImageResource(viewState.placeImageId)

            placeTypeText.setText(viewState.placeTypeText)
            placeNameText.text = viewState.placeNameText
            // The same name feeds both the read-only label and the editable entry.
            placeNameEntry.setEntryText(viewState.placeNameText)
            jobNumberEntry.setEntryText(viewState.jobNumberText)
            // Each entry takes its text, hint, placeholder and length limit from the state.
            jobNumberEntry.setHint(viewState.numberHintId)
            // Set the proper resource IDs
            jobNumberEntry.setPlaceHolderFromId(viewState.numberPlaceHolderId)
            jobNumberEntry.setMaxLength(viewState.jobNumberMaxLength)
            makeEntry.setEntryText(viewState.makeText)
            makeEntry.setHint(viewState.makeHintId)
            makeEntry.setPlaceHolderFromId(viewState.makePlaceHolderId)
            makeEntry.setMaxLength(viewState.makeMaxLength)
            modelEntry.setEntryText(viewState.modelText)
            modelEntry.setHint(viewState.modelHintId)
            modelEntry.setPlaceHolderFromId(viewState.modelPlaceHolderId)
            // The model, year and license plate entries can each be hidden by their own flag, and
            // hidden entries still receive their text and limits.
            modelEntry.visible(viewState.shouldShowSub2)
            modelEntry.setMaxLength(viewState.modelMaxLength)
            yearEntry.setEntryText(viewState.yearText)
            yearEntry.setHint(viewState.yearHintId)
            yearEntry.setPlaceHolderFromId(viewState.yearPlaceHolderId)
            yearEntry.visible(viewState.shouldShowYear)
            yearEntry.setMaxLength(viewState.yearMaxLength)
            licensePlateEntry.setEntryText(viewState.licensePlateText)
            licensePlateEntry.setHint(viewState.licensePlateHintId)
            licensePlateEntry.setPlaceHolderFromId(viewState.licensePlatePlaceHolderId)
            licensePlateEntry.visible(viewState.shouldShowLicensePlate)
            licensePlateEntry.setMaxLength(viewState.licensePlateMaxLength)
            // Both date items share shouldShowDateRange, so they are shown or hidden as a pair.
            startDate.apply {
                visible(viewState.shouldShowDateRange)
                setMenuListItemText(viewState.startDateText)
            }
            endDate.apply {
                visible(viewState.shouldShowDateRange)
                setMenuListItemText(viewState.endDateText)
            }
            divisionItem.setMenuListItemText(viewState.divisionNameText)
            deleteButton.visible(viewState.deleteButtonVisibility)
            tvRentalRateSheetInfo.apply {
                visible(viewState.rentalRateInfoVisible)
                // The HTML is rendered with compact block spacing and applied even while the view
                // is hidden.
                text = Html.fromHtml(viewState.rentalRateInfoHtml, Html.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0x00
    }
}

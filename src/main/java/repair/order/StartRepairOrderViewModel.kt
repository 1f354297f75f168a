/*
 * Drives a screen for starting a repair order. It observes one inventory item by orderId, turns it
 * into field values, hints, editability and a submit flag, and publishes them through setState.
 * The observed values are also kept in serialNumber, description, isInWarranty and sourceName. The
 * click handlers read those values to choose between copying to the clipboard, navigating, or
 * offering an image picker. A picked image goes through the permission checks in openCamera and
 * openPhotoPicker, and onSelectedImageResult uploads it and stores the returned URL as the
 * description.
 */
package repair.order

import alertdialog.DialogButton
import alertdialog.DialogState
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.coroutines.AppCoroutineScope
import app.core.AppVersion
import app.core.ImageFileHelper
import app.core.Result
import app.core.UrlPatterns
import app.di.Dependency
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import app.results.Results
import app.ui.imagepicker.ImagePickerDialog
import app.ui.imagepicker.PickerMode
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import devicetracker.DeviceTracker
import effects.PhotoPermissions
import effects.ProgressEffect
import firebase.AnalyticsEvent
import firebase.FirebaseLogger
import formfield.FieldValue
import images.ImageUploader
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.dao.InventoryItemDao
import permissions.PermissionChecker
import rolepermissions.RolePermissions

/**
 * Starts in a loading state for orderId. The first non-null item from the repository replaces it
 * with the full form state.
 */
class StartRepairOrderViewModel(
    coroutineScope: AppCoroutineScope,
    private val navigator: StartRepairOrderNavigator,
    private val orderId: Int,
    private val repairOrderRepository: InventoryItemDao,
    private val accountState: RolePermissions,
    private val contextProvider: Dependency<Context>,
    private val resources: ResourceProvider,
    private val permissionChecker: PermissionChecker,
    private val imageUploadUseCase: ImageUploader,
    private val imageUploadMapper: ImageFileHelper,
    private val resultStore: Results,
    private val resultKey: ResultKey<String>,
    private val tracker: DeviceTracker,
    appVersion: AppVersion,
    featureFlags: FeatureFlags,
    featureFlagSource: FeatureFlagSource,
    private val analyticsLogger: FirebaseLogger,
) : MviViewModel<StartOrderUiState>(
    coroutineScope,
    StartOrderUiState(orderId = orderId, isLoading = true)
) {

    /**
     * Rewritten on every repository emission. Blank and null are treated alike by every check in
     * this class.
     */
    var serialNumber: String? = null
        private set

    /**
     * Holds the item's initial image description, and is later overwritten by a successfully
     * uploaded image URL.
     */
    var description: String? = null
        private set

    var isInWarranty: Boolean = false
        private set

    var sourceName: String? = null
        private set

    /**
     * The last state built from a repository emission. The selection handlers copy from it, so
     * each selection drops a marker that an earlier selection set on another field.
     */
    private var state2 = StartOrderUiState()

    /**
     * Null means no permission is being requested; a list names the permissions still needed for
     * the camera or the photo picker.
     */
    val permissionState = mutableStateOf<List<String>?>(null)

    // Resolved once per app instance
    private val unknownSourceDescription = resources.getString(
        when (appVersion.instance().ordinal) {
            // The instance ordinal picks one of four string resources. Any other ordinal throws
            // NoWhenBranchMatchedException while the ViewModel is being constructed.
            0 -> 2131888884
            1 -> 2131888887
            2 -> 2131888886
            3 -> 2131888885
            else -> throw NoWhenBranchMatchedException()
        },
    )

    init {
        coroutineScope.launch {
            // filterNotNull skips emissions for a missing item, so the loading state stays until a
            // real item arrives.
            repairOrderRepository.observeItem(orderId).filterNotNull()
                .onEach { orderDetails ->
                    sourceName = orderDetails.sourceName
                    // A non-null override takes precedence. Otherwise the value follows whether
                    // remote config has loaded, whatever the item holds.
                    isInWarranty =
                        featureFlags.serviceCenterOverride ?: featureFlagSource.isRemoteConfigLoaded
                    serialNumber = orderDetails.serialNumber
                    description = orderDetails.initialImageDescription
                    val modelField = FieldValue(value = orderDetails.sourceName.orEmpty())
                    val descriptionField = FieldValue(value = orderDetails.description.orEmpty())
                    // A present serial is shown as is. When it is blank, the shown text is one of
                    // two placeholders, chosen by the warranty flag.
                    val serialNumberText = if (!serialNumber.isNullOrBlank()) {
                        serialNumber.orEmpty()
                    } else if (isInWarranty) {
                        resources.getString(2131887924)
                    } else {
                        resources.getString(2131889025)
                    }
                    // Example: with a blank serial and label printing allowed, the hint is
                    // R.string.nearby_add_tool and the field is editable. With a blank serial and
                    // no label printing, the hint is 2131888201 and the field is read-only.
                    val serialNumberDescription =
                        if (!serialNumber.isNullOrBlank() || !accountState.canPrintLabels()) {
                            if (!serialNumber.isNullOrBlank()) {
                                if (isInWarranty) R.string.custom_drill_work_light_duration else 2131888931
                            } else {
                                2131888201
                            }
                        } else {
                            R.string.nearby_add_tool
                        }
                    val serialNumberField = FieldValue(
                        value = serialNumberText,
                        contentDescription = serialNumberDescription,
                        isEditable = !serialNumber.isNullOrBlank() || accountState.canPrintLabels(),
                    )
                    // The placeholder appears only for an item in warranty with a blank
                    // description. Outside warranty a blank description shows as an empty string.
                    val imageText = if (!description.isNullOrBlank() || !isInWarranty) {
                        description.orEmpty()
                    } else {
                        resources.getString(2131887920)
                    }
                    // Example: in warranty, blank description, labels allowed gives 2131888932.
                    // The same item with a description gives 2131887493. In warranty without label
                    // printing gives R.string.custom_drill_work_light_duration whatever the
                    // description holds.
                    val imageDescription = if (isInWarranty) {
                        if (!description.isNullOrBlank() || !accountState.canPrintLabels()) {
                            if (accountState.canPrintLabels()) 2131887493 else R.string.custom_drill_work_light_duration
                        } else {
                            2131888932
                        }
                    } else {
                        if (!description.isNullOrBlank() || !accountState.canPrintLabels()) {
                            if (accountState.canPrintLabels()) 2131889020 else 2131888201
                        } else {
                            2131888932
                        }
                    }
                    val imageField = FieldValue(value = imageText, contentDescription = imageDescription)
                    // Submit needs both a serial number and a description. The same rule is
                    // applied again after an image upload.
                    state2 = StartOrderUiState(
                        orderId = orderId,
                        model = modelField,
                        description = descriptionField,
                        serialNumber = serialNumberField,
                        issueImage = imageField,
                        isInWarranty = isInWarranty,
                        isSubmitEnabled = !serialNumber.isNullOrBlank() && !description.isNullOrBlank(),
                        isLoading = false,
                    )
                    setState { state2 }
                }
                .launchIn(this)
        }
    }

    /**
     * Copies the model text that is currently shown, then marks only the model field with the
     * selected hint.
     */
    val onModelSelected: () -> Unit = {
        setState {
            copyToClipboard(state.value.model.value)
            state2.copy(model = this.model.copy(contentDescription = 2131888930))
        }
    }

    val onDescriptionSelected: () -> Unit = {
        copyToClipboard(state.value.description.value)
        setState {
            state2.copy(description = this.description.copy(contentDescription = 2131888930))
        }
    }

    /**
     * With a serial present, tapping copies it. With no serial and no label printing, nothing
     * happens. Only a blank serial with label printing allowed opens serial entry.
     */
    val onSerialNumberClick: () -> Unit = {
        if (!serialNumber.isNullOrBlank() || !accountState.canPrintLabels()) {
            if (!serialNumber.isNullOrBlank()) {
                copyToClipboard(state.value.serialNumber.value)
                setState {
                    state2.copy(serialNumber = this.serialNumber.copy(contentDescription = 2131888930))
                }
            }
        } else {
            effect(navigator.enterSerialNumber(orderId))
        }
    }

    /**
     * Does nothing without label printing. The third option, opening the description as a link, is
     * offered only when a description exists.
     */
    val onDescriptionClick: () -> Unit = {
        if (accountState.canPrintLabels()) {
            val options = if (!description.isNullOrBlank()) {
                listOf(
                    ImagePickerDialog.PickerOption(
                        label = resources.getString(2131886594),
                        onClick = { openPhotoPicker() },
                    ),
                    ImagePickerDialog.PickerOption(
                        label = resources.getString(2131889079),
                        onClick = { openCamera() },
                    ),
                    ImagePickerDialog.PickerOption(
                        label = resources.getString(2131889020),
                        onClick = {
                            val url = UrlPatterns.extractUrl(description)
                            if (url != null) {
                                // The option does nothing when no URL can be extracted from the
                                // description.
                                val title = resources.getString(2131888311)
                                effect(navigator.openLink(url, title))
                            }
                        },
                    ),
                )
            } else {
                listOf(
                    ImagePickerDialog.PickerOption(
                        label = resources.getString(2131886594),
                        onClick = { openPhotoPicker() },
                    ),
                    ImagePickerDialog.PickerOption(
                        label = resources.getString(2131889079),
                        onClick = { openCamera() },
                    ),
                )
            }
            // Both option lists share the gallery and camera entries, so either entry leads
            // through the permission checks below.
            effect(ImagePickerDialog.create(mode = PickerMode.Options, strings = resources, options = options, useDarkMode = true))
        }
    }

    /**
     * Logs the analytics event before branching, so it is recorded for both warranty and
     * non-warranty paths.
     */
    val onContextAction: (Context) -> Unit = { context ->
        analyticsLogger.logEvent(
            AnalyticsEvent.Warranty.StartRepairOrder(
                sourceName,
                orderId.toString(),
            )
        )

        if (isInWarranty) {
            // Passes the string resolved once at construction, not the item's sourceName.
            navigator.openRepairPortal(
                context,
                unknownSourceDescription,
                orderId.toString(),
            )
        } else {
            // Runs in viewModelScope, so the navigation call is cancelled if the ViewModel is
            // cleared first.
            viewModelScope.launch { navigator.navigate() }
        }
    }

    private fun copyToClipboard(text: String) {
        // Uses the context from the provider at call time, not one captured when the ViewModel was
        // built.
        val clipboard = contextProvider.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
    }

    fun openCamera() {
        if (permissionChecker.canUseCamera()) {
            effect(navigator.openCamera())
        } else {
            // When camera access is missing, only the camera permission is requested and no
            // navigation effect is emitted.
            permissionState.value = listOf(Manifest.permission.CAMERA)
        }
    }

    fun openPhotoPicker() {
        if (permissionChecker.canUsePhotos()) {
            effect(navigator.openPhotoPicker())
        } else {
            // Requests the full set of photo permission names, even if only some are missing.
            permissionState.value = PhotoPermissions.names.toList()
        }
    }

    /**
     * Shows progress, uploads, then hides progress. Hide runs after success, after failure, and
     * when success carries no URL.
     */
    fun onSelectedImageResult(imagePath: String) {
        viewModelScope.launch {
            effect(ProgressEffect.Show(null))
            val part = imageUploadMapper.createImagePart(imagePath)
            val result = imageUploadUseCase.upload(part).await()
            if (result is Result.Success) {
                val url = result.data.imageUrl
                if (url != null) {
                    // The local description is updated before the state so that the submit check
                    // below sees the new URL.
                    description = url
                    // The URL is also stored under resultKey for another screen to read.
                    resultStore.setResult(resultKey, url)
                    // Copies the current state rather than state2, so state2 still holds the
                    // pre-upload image field.
                    setState {
                        copy(
                            issueImage = issueImage.copy(
                                contentDescription = if (!isInWarranty) 2131889020 else 2131887493,
                            ),
                            isSubmitEnabled = !this@StartRepairOrderViewModel.serialNumber.isNullOrBlank() &&
                                !this@StartRepairOrderViewModel.description.isNullOrBlank(),
                        )
                    }
                }
            } else {
                // Any non-success result shows an error dialog with a single OK button and leaves
                // the description unchanged.
                effect(
                    DialogState(
                        title = resources.getString(R.string.error),
                        message = resources.getString(2131887153),
                        buttons = listOf(DialogButton(text = resources.getString(R.string.ok))),
                    )
                )
            }
            effect(ProgressEffect.Hide)
        }
    }
}

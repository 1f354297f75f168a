package images

import app.photo.picker.ImageOptionsBottomSheetConfig
import effects.ViewEffect

/**
 * The photo choices of a screen: the photo picker sheet ([ImageOptionsBottomSheetConfig]: camera, gallery, removing the
 * current photo when a [imageChooser]'s deletingAction is given, cancel), whose square crop goes to the screen. A person's
 * round photo is cropped under a circle (enableCircleMask); the sheet offers the camera whatever cameraEnabled says. The
 * add-place details screens ask for it under three names. A service record's uploads open the device's file picker
 * ([launchImagePicker]).
 */
object LaunchUtils {
    @Suppress("UNUSED_PARAMETER")
    fun imageChooser(imagePickerOptions: (String?) -> Unit, deletingAction: (() -> Unit)?, cameraEnabled: Boolean, enableCircleMask: Boolean = false): ViewEffect =
        ImageOptionsBottomSheetConfig(imageSelectedBlock = imagePickerOptions, deleteBlock = deletingAction, enableCircleMask = enableCircleMask, allowFreeTransform = false)

    /** The same choices, under the names that the add flow's purchase screen calls. */
    fun pickImage(onImageResult: (String?) -> Unit, onClear: (() -> Unit)?, allowCamera: Boolean): ViewEffect =
        imageChooser(onImageResult, onClear, allowCamera)

    fun createImageSelector(imagePickerOptions: (String?) -> Unit, deletingAction: (() -> Unit)?): ViewEffect =
        imageChooser(imagePickerOptions, deletingAction, cameraEnabled = true)

    fun imageSelectorIntent(imagePickerOptions: (String?) -> Unit, deletingAction: (() -> Unit)?) =
        createImageSelector(imagePickerOptions, deletingAction)

    /** The device's file picker ([app.picker.imagePickerEffect]), as a service record's uploads open it. */
    @Suppress("UNUSED_PARAMETER")
    fun launchImagePicker(uploadsCallback: (String?) -> Unit, canSelectImage: Boolean) =
        app.picker.imagePickerEffect(uploadsCallback, needsStorage = false)

    fun forAddPlaceImageSelection(imagePickerOptions: (String?) -> Unit, deletingAction: (() -> Unit)?) =
        createImageSelector(imagePickerOptions, deletingAction)
}

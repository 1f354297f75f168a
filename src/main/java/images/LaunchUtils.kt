package images

import alertdialog.DialogButton
import alertdialog.DialogState
import effects.ViewEffect

/**
 * The photo choices of a screen. The add-place details screens ask for them under three names: no
 * photo picker sheet shows here, so the choices offered are removing the current
 * photo and closing. A service record's uploads open the device's file picker ([launchImagePicker]).
 */
object LaunchUtils {
    @Suppress("UNUSED_PARAMETER")
    fun imageChooser(imagePickerOptions: (String?) -> Unit, deletingAction: (() -> Unit)?, cameraEnabled: Boolean): ViewEffect =
        DialogState(
            buttons = listOfNotNull(
                deletingAction?.let { DialogButton("Remove photo", it) },
                DialogButton("Close"),
            )
        )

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

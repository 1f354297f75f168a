package images

import alertdialog.DialogButton
import alertdialog.DialogState
import effects.ViewEffect

/**
 * The photo choices of a screen. Picking a photo goes through the photo picker of the photos part,
 * which waits in pending/, so the choices offered are removing the current photo and closing.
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
}

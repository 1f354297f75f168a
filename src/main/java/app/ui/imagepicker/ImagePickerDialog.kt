package app.ui.imagepicker

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect

/** How the image picker shows itself: as a list of options. */
enum class PickerMode { Options }

/** The image picker as a screen's effect: its options, each with its label and its action, shown light or dark. */
data class ImagePickerDialog(
    val mode: PickerMode,
    val options: List<PickerOption>,
    val useDarkMode: Boolean,
) : ViewEffect {

    /** One of the picker's choices. */
    data class PickerOption(val label: String, val onClick: () -> Unit)

    companion object {
        fun create(
            mode: PickerMode,
            strings: ResourceProvider,
            options: List<PickerOption>,
            useDarkMode: Boolean,
        ): ImagePickerDialog = ImagePickerDialog(mode, options, useDarkMode)
    }
}

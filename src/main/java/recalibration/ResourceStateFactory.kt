/*
 * Builds the ImagePickerState shown for the recalibration timer's info. It holds a palette item,
 * the reset warning text and a cancel action, with every label loaded through the
 * ResourceProvider.
 */
package recalibration

import alertdialog.DialogResult
import app.ui.components.paletteColor3
import app.ui.imagepicker.ActionItem
import app.ui.imagepicker.ImagePickerState
import app.ui.imagepicker.PaletteItem
import app.ui.imagepicker.TextItem
import app.ui.placeholders.createPlaceholder
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect

internal fun resourceStateFactory(
    resourceProvider: ResourceProvider,
    dialogResult: DialogResult,
): ImagePickerState {
    // The cancel action is NoOpAction.instance, so choosing it runs no code of its own.
    return ImagePickerState(
        choices = listOf(
            PaletteItem(
                description = resourceProvider.getString(R.string.pound_torque_mode),
                placeholder = createPlaceholder(),
                colorGroup3 = paletteColor3,
            ),
            TextItem(resourceProvider.getString((R.string.reset_trm_warning))),
            ActionItem(resourceProvider.getString(R.string.cancel), NoOpAction.instance)
        ),
        breakTie = true,
    )
}

/** [resourceStateFactory] as the builder of a view effect that the recalibration timer's info button sends. */
internal object ResourceStateFactory {
    /**
     * The function reference fits the builder type because resourceStateFactory's first parameter
     * becomes the ResourceProvider receiver and the second becomes the DialogResult argument.
     */
    val instance: ResourceProvider.(DialogResult) -> ViewEffect = ::resourceStateFactory
}

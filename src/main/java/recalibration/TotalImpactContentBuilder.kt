/*
 * Builds the content of the total impacts information dialog. It holds a titled icon in palette
 * color 3, an explanatory text and an okay button whose click runs NoOpAction. The content also
 * asks for the background to be updated.
 */
package recalibration

import alertdialog.DialogState
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import icons.PainterFactory
import imagepicker.ActionItem
import imagepicker.ImagePickerContent
import imagepicker.PainterItem
import imagepicker.TextItem
import app.ui.components.ColorPalette

internal object TotalImpactContentBuilder : Function2<ResourceProvider, DialogState, ImagePickerContent> {
    /**
     * Returns this same singleton object.
     */
    val instance: TotalImpactContentBuilder get() = this

    override fun invoke(
        resourceProvider: ResourceProvider,
        dialogState: DialogState
    ): ImagePickerContent {
        // Item order is title with icon, then text, then button; all strings come from the given
        // ResourceProvider.
        val items = listOf(
            PainterItem(
                name = resourceProvider.getString(R.string.sensor_status_total_impacts),
                painter = PainterFactory.create(),
                color = ColorPalette.paletteColor3
            ),
            TextItem(resourceProvider.getString(R.string.total_impact_section_text)),
            ActionItem(
                text = resourceProvider.getString(R.string.general_okay),
                onClick = NoOpAction
            )
        )

        return ImagePickerContent(
            items = items,
            shouldUpdateBackground = true,
        )
    }
}

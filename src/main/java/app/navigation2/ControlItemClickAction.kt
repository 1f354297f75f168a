/*
 * Turns a tap on a navigator row into one navigation effect on the view model. The request is
 * chosen by the Navigator value the action was built with; for example, CROP sends the preview
 * action.
 */
package app.navigation2

import app.util.Helpers

internal class ControlItemClickAction(
    private val viewModel: CameraFilter, private val item: Navigator
) : () -> Unit {

    override fun invoke() {
        viewModel.apply {
            when (item) {
                Navigator.CROP -> effect(
                    navigationActions.getPreviewAction()
                )

                Navigator.SAVE -> effect(
                    navigationActions.getEffectAction()
                )

                Navigator.SHARE -> effect(
                    navigationActions.getStyleSettings()
                )

                // The education parameters are built from the view model's educationSource when
                // the row is tapped, not when the action is created.
                Navigator.GUIDE -> effect(
                    navigationActions.createEducationModal(
                        Helpers.buildEducationParams(educationSource)
                    )
                )
            }
        }

    }
}

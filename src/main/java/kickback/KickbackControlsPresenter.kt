/*
 * Sets the kickback view's label resource from the tool state's level, or a not-applicable label
 * when no level is set.
 */
package kickback

import android.util.Log
import ellevex.ui.GarveLinViewModel
import logging.AppLogger
import toolstate.KickbackToolState

class KickbackControlsPresenter(val model: KickbackToolState, viewState : GarveLinViewModel.StateFields) {
    private val viewState : KickbackView = viewState

    fun bind() {
        val number = model.setting.level
        // The level indexes levelLabelIds, so it must be 0 to 3; level 2, for example, picks
        // kickback_level_high.
        if (number != null) {
            val levelInt = number.toInt()
            viewState.setLabelResource(KickbackLevelNames.levelLabelIds[levelInt])
        } else {
            viewState.setLabelResource(R.string.substitute_not_applicable)
            // The warning is logged only when AppLogger accepts the WARN level.
            if (AppLogger.isLoggable(Log.WARN, null))
                AppLogger.log(Log.WARN, "Kickback Controls Out of Range", null)
        }

    }

}

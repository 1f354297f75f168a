package localtools

import app.nav.core.FragmentEffect
import mode.ModeAddress

/** The local tool screens' navigation: the effects that open its info, list, review, summary and confirmation. */
interface LocalToolNavigator {
    val infoAction: FragmentEffect
    val listAction: FragmentEffect
    val reviewAction: FragmentEffect
    val summaryAction: FragmentEffect
    val confirmAction: FragmentEffect

    /** The effect that opens the confirmation of the mode at [modeAddress]. */
    fun createModeArgumentAction(modeAddress: ModeAddress): FragmentEffect
}

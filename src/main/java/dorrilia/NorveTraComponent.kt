package dorrilia

import toolstate.CutBrakeView

/** The saw's cut brake: the setup's cut brake feature ([view]) and the setup screen's state that shows it. */
internal class NorveTraComponent(val view: CutBrakeView, val viewState: DorriLiaViewState)

package profileedit

import app.events2.SelfTappingScrewState
import app.feature.SelfTappingScrewFeatureState

/** The self-tapping screw feature ([presenter]) with the view state that shows it. */
class ViewStateBinding(val presenter: SelfTappingScrewFeatureState, val viewState: SelfTappingScrewState)

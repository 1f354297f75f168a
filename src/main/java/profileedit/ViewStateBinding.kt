package profileedit

import app.events2.SelfTappingScrewSetupViewModel
import features.SelfTappingScrewFeatureState

class ViewStateBinding(
    val presenter: SelfTappingScrewFeatureState,
    viewState: SelfTappingScrewSetupViewModel.SelfTappingScrewStateImpl
) {
    /**
     * Upcast hides the implementation's members; callers see only SelfTappingScrewState.
     */
    val viewState: app.events2.SelfTappingScrewState = viewState
}

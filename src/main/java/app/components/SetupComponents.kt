package app.components

import app.torquelevel.TorqueLevelFeatureState

/** The bolt removal's control ([components.BoltRemovalComponent]), under the lug nut setup's name. */
typealias BoltRemovalComponent = components.BoltRemovalComponent

/** Shows which torque levels a setup ([state]) offers on a setup screen's [view]. */
class TorqueLevelControlComponent(val state: TorqueLevelFeatureState, val view: TorqueLevelControlView) {
    fun onRefresh() {
        view.torqueLevelOneEnabled = state.isTorqueLevelOneEnabled()
        view.torqueLevelTwoEnabled = state.isTorqueLevelTwoEnabled()
    }
}

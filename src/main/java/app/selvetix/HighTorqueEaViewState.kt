/*
 * Merges the base view state with the selection, bolt-removal and torque-level view contracts into
 * one type.
 */
package app.selvetix

import app.components.BoltRemovalView
import app.components.TorqueLevelControlView
import app.viewmodel.BaseViewModel
import profileedit.SelectionView

interface HighTorqueEaViewState: BaseViewModel.ViewState, SelectionView, BoltRemovalView,
    TorqueLevelControlView

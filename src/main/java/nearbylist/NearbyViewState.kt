package nearbylist

import app.viewmodel.BaseViewModel

/** The list of tools nearby's state: the tools themselves come as a flow ([onekey.addflow.nearby.AddNearbyToolListViewModel.nearbyFlow]). */
class NearbyViewState : BaseViewModel.ViewState

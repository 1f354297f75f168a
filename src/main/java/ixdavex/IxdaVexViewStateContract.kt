package ixdavex

import app.viewmodel.BaseViewModel

/** What the legacy tool management's screen shows: its title, which of its buttons show, the tool's names and picture. */
interface IxdaVexViewStateContract : BaseViewModel.ViewState {
    var toolbarTitle: String
    var ixdaVexIdentifyToolButtonVisible: Boolean
    var ixdaVexToolControlsButtonVisible: Boolean
    var ixdaVexManageProfilesButtonVisible: Boolean
    var ixdaVexFactoryResetButtonVisible: Boolean
    var ixdaVexLockUnlockVisible: Boolean
    var lockSwitchToggled: Boolean
    var toolImageUrl: String?
    var ixdaVexInformationButtonVisible: Boolean
    var ixdaVexAddToInventoryButtonVisible: Boolean
    var ixdaVexSecureToolButtonVisible: Boolean
    var ixdaVexLockUnlockSwitchVisible: Boolean
    var ixdaVexCannotAddToInventoryButtonVisible: Boolean
    var toolManageModelNumberLabel: String
    var ixdaVexModelNumber: String?
    var ixdaVexItemDescription: String
    var ixdaVexSerialNumber: String
    var ixdaVexAlertVisible: Boolean

    /** [ixdaVexAlertVisible], as the management's notification actions name it. */
    var alertVisible: Boolean
        get() = ixdaVexAlertVisible
        set(value) {
            ixdaVexAlertVisible = value
        }
}

/**
 * Which of its buttons the legacy tool management shows for a tool. The view model picks the buttons by each mode's
 * place in this order.
 */
enum class ToolButtonMode {
    SHOW_NO_BUTTONS,
    SHOW_ADD_TO_INVENTORY_BUTTON,
    SHOW_VIEW_TOOL_DETAILS_BUTTON,
    SHOW_ONLY_LOCK_UNLOCK_BUTTON,
}

/*
 * Defines the fixed set of states the change-items screen can be in: an Empty state that shows no
 * placeholder, and two placeholder states that supply an icon, title, description and a visible
 * action button through ScreenStateDisplay.
 */
package onekey.kits.change.items

import buttons.ButtonConfig
import screenstate.ScreenStateDisplay

sealed class ChangeItemsScreenState {

    object Empty : ChangeItemsScreenState()

    /**
     * Shown when the list is empty and the search query is blank; its icon and text resource ids
     * differ from the no-selection state.
     */
    object ScreenStateNoItems : ChangeItemsScreenState(), ScreenStateDisplay {
        override val iconSource: Int = 2131231237
        override val titleText: Int = 2131887072
        override val descriptionText: Int = 2131886782
        override val actionButtonVisible: Boolean = true
        override val actionButtonConfig: ButtonConfig? = null
    }

    object ScreenStateNoSelection : ChangeItemsScreenState(), ScreenStateDisplay {
        override val iconSource: Int = 2131231236
        override val titleText: Int = 2131888193
        override val descriptionText: Int = 2131889215
        override val actionButtonVisible: Boolean = true
        override val actionButtonConfig: ButtonConfig? = null
    }
}

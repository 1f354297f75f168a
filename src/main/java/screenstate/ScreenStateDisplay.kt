package screenstate

import buttons.ButtonConfig

/** A screen's placeholder state: an icon, a title, a description and an action button (resource ids). */
interface ScreenStateDisplay {
    val iconSource: Int
    val titleText: Int
    val descriptionText: Int
    val actionButtonVisible: Boolean
    val actionButtonConfig: ButtonConfig?
}

package screenstate

/** A screen state that shows a message in place of the screen's content: an icon, a title and a description. */
interface ScreenStateMessage {
    val iconSource: Int
    val titleText: Int
    val descriptionText: Int
}

package effects

/** The effects that many screens send, under the names that the item detail uses. */
object CommonEffect {
    object Progress {
        val Hide: ViewEffect = ProgressEffect.Hide
    }
}

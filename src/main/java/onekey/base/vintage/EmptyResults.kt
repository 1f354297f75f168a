package onekey.base.vintage

import java.io.Serializable

/** Results that a screen answers with and that its opener doesn't act on. */
sealed class EmptyResults : Serializable {
    /** The tracking options' answer, when the inventory list opens them. */
    data object DoNothingUnit : EmptyResults()
}

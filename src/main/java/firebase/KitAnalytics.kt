package firebase

/** The kit screens' analytics events. */
object FirebaseReference {
    object Kits {
        object CreateKit {
            val SCREEN: FirebaseEvent = KitEvent("create_kit_screen")
        }
    }
}

object KitAnalytics {
    object SaveKit {
        enum class Action { CLOSE, ADD_ITEMS }

        /** A kit saved, with the way the screen was left and the kit's place. */
        class Event(action: Action, placeId: Int?) : KitEvent("save_kit_${action.name.lowercase()}_place_${placeId ?: "none"}")
    }
}

/** A kit screen's event, by its name. */
open class KitEvent(name: String) : FirebaseEvent(name)

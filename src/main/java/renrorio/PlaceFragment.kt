package renrorio

import androidx.fragment.app.Fragment

/**
 * Placeholder for pending/renrorio/PlaceFragment.kt, in its shape (no-argument constructor, Factory; its factory,
 * `FragmentFactoryImpl`, puts the place under "placeId" and the flag under "transferFromEnabled"), until that file
 * comes in: it is a dialog whose Compose UI (`RenroRioScreen`, `StartOrderViewModel`, `app.dialogs.BaseDialogFragment`'s
 * `ui`) is compiled Compose or held by no file. The transfer rework's "from" screen that the place detail's navigator
 * opens (renroRio); it shows nothing.
 */
class PlaceFragment : Fragment() {

    interface Factory {
        fun create(
            placeId: Int,
            transferFromEnabled: Boolean,
        ): PlaceFragment
    }
}

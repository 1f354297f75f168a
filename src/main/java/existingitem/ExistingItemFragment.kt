package existingitem

import androidx.fragment.app.Fragment
import onekey.base.ui.navigation.results.ResultKeyGroup

/** The choice of an inventory item for a tracking tag (addtracker.TrackingTagExistingItemFragment), as the tracker's navigator names it. */
object ExistingItemFragment {
    /** Makes the choice's screen, which answers under [create]'s result key. */
    interface Factory {
        fun create(existingItemResultKey: ResultKeyGroup<*>): Fragment
    }
}

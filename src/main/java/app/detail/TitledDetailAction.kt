package app.detail

import androidx.appcompat.app.AppCompatActivity
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost

/**
 * ChangeItemsActivity's first screen for the kit [argumentKey], under [title]. The change-items screen
 * (kits.changeitems, onekey.kits.change.items) waits in pending/, so this shows the title alone.
 */
class TitledDetailAction(
    val title: String,
    argumentKey: Long,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        (host as? AppCompatActivity)?.title = title
    }
}

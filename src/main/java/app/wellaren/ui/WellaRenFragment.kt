package app.wellaren.ui

import androidx.fragment.app.Fragment
import onekey.openlink.toolcontrol.compose.ui.fusionlocation.FusionLocationParams

/** The fusion location screen, which no file gives content; `app.wellaren.WellaRenNavigation` opens it by its [Factory]. */
class WellaRenFragment : Fragment() {
    fun interface Factory {
        fun create(params: FusionLocationParams): WellaRenFragment
    }
}

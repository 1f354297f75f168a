/*
 * Navigation effects source that also builds an effect from an upload title and prompt.
 */
package addflow.purchaseinfo

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffects

interface ResultKeyFactory : NavigationEffects {
    fun createKey(
        uploadTitle: String,
        uploadPrompt: String
    ): AltFragmentEffect
}

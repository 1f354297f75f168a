package nav

import app.nav.core.TwoKeyBundle

/** A two-key screen's argument keys, as the settings' navigator reads them: [TwoKeyBundle.Keys]. */
object ArgumentKeys {
    val Keys = TwoKeyBundle.Keys
}

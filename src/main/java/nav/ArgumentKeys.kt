package nav

import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle

/** A two-key screen's argument keys ([TwoKeyBundle.BundleKeyFactory]), as the settings' navigator reads them. */
object ArgumentKeys {
    object Keys {
        fun <A1, A2> firstKey(screen: TwoKeyBundle<A1, A2>): BundleKey<A1> = TwoKeyBundle.BundleKeyFactory.createKey1(screen)
        fun <A1, A2> secondKey(screen: TwoKeyBundle<A1, A2>): BundleKey<A2> = TwoKeyBundle.BundleKeyFactory.createKey2(screen)
    }
}

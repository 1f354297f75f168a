package app.nav.core

import java.util.HashMap

/** Holds bundles keyed by their destination class */
internal object BundleStore {
  @JvmField
  val bundles = HashMap<Class<*>, Any>()

  fun putBundle(bundle: Any, classType: Class<*>) {
    // One bundle per destination class; a later put replaces the earlier one.
    bundles[classType] = bundle
  }
}

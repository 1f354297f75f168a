package app.nav.core

import java.util.HashMap

/** Holds bundles keyed by their destination class */
internal object BundleStore {
  @JvmField
  val bundles = HashMap<Class<*>, Any>()

  /** [bundles], under the name that an upload's detail reads them by. */
  val items: HashMap<Class<*>, Any> get() = bundles

  fun putBundle(bundle: Any, classType: Class<*>) {
    // One bundle per destination class; a later put replaces the earlier one.
    bundles[classType] = bundle
  }

  /** [putBundle], under the name that the transfer's item search calls. */
  fun put(bundle: Any, classType: Class<*>) = putBundle(bundle, classType)
}

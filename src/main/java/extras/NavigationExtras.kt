package extras

import app.nav.core.BundleStore

/** What one screen leaves for the next, keyed by the class that reads it: the navigation's [BundleStore]. */
internal object NavigationExtras {
    val extras: HashMap<Class<*>, Any> get() = BundleStore.bundles

    fun put(extra: Any, destinationClass: Class<*>) = BundleStore.putBundle(extra, destinationClass)
}

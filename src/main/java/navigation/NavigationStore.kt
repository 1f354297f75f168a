package navigation

import app.nav.core.BundleStore

/** The bundles kept for a screen's view model ([BundleStore]), under the name that a service record's uploads use. */
object NavigationStore {
    fun putBundle(bundle: Any, viewModelClass: Class<*>) = BundleStore.putBundle(bundle, viewModelClass)
}

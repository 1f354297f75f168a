package app.args

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's argument stored under [key]; reading it before arguments are set throws. */
class ArgDelegate<A>(private val key: BundleKey<A>) : ReadOnlyProperty<Fragment, A> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): A = thisRef.requireArguments().get(key.name) as A
}

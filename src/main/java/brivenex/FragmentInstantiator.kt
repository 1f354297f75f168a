package brivenex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Builds a screen through a host's fragment factory, as the fragment manager does on restore. The
 * callers also hand in the class loader a second time and the name of the call, which are unused.
 */
object FragmentInstantiator {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun instantiate(
        fragmentClass: Class<out Fragment>,
        classLoader: ClassLoader?,
        factory: FragmentFactory,
        sameClassLoader: ClassLoader?,
        callName: String,
    ): Fragment = factory.instantiate(classLoader ?: fragmentClass.classLoader!!, fragmentClass.name)
}

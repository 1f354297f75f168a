package app.kits

import androidx.fragment.app.Fragment
import javax.inject.Provider
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder for the kit picker that the multi-item add's navigation (app.addflow.navigation3.EvtaNexImpl) opens for
 * a group's kit, which no file holds: only its factory, as the navigation makes it; it opens empty.
 * A group's kit row opens it.
 */
class KitFragment : Fragment() {
    interface Factory {
        fun create(resultKey: ResultKeyGroup<Long>, kitId: Int?): KitFragment
    }
}

/** The kit picker's factory, as the multi-item add's navigation factory takes it. */
object KitFragmentFactoryProvider : Provider<KitFragment.Factory> {
    override fun get(): KitFragment.Factory = object : KitFragment.Factory {
        override fun create(resultKey: ResultKeyGroup<Long>, kitId: Int?) = KitFragment()
    }
}

/*
 * Main screen navigation: each MainComponent property is a FragmentEffect that, when invoked with
 * a FragmentHost, builds one screen's fragment and adds it with animation but no animation pair.
 * The inventory, kit and notifications screens come from injected creators. The other screens are
 * created by class name through the host's fragment factory, and the category, division and
 * manufacturer screens receive SearchableParams(null, true) as arguments. The action objects are
 * made once per instance and reused; only finish and pop make new effects per call.
 */
package app.inventory.nav

import provider.Provider
import app.category.CategoryListFragment
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragmentWithAnimation
import app.division.DivisionListFragment
import app.fragment.launch.getFragmentFactory
import app.manufacturer.SearchableManufacturerFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import mainscreen.MainComponent
import onekey.base.searchable.SearchableParams
import onekey.inventory.list.InventoryListFragment
import onekey.inventory.list.KitListFragment
import onekey.settings.main.SettingsFragment
import places.list.PlaceListFragment
import notifications.NotificationsFragment
import tools.ToolsFragment

class InventoryListNavigation2(
    val inventoryList: InventoryListFragment.InventoryItemDetails,
    val ndKitListFragmentProvider: Provider<KitListFragment>,
    val kitCreatorFactory: NotificationsFragment.Factory
) : MainComponent {
    /**
     * Made once per instance; each invoke asks kitCreatorFactory for a new fragment, so the same
     * effect can run any number of times.
     */
    val createKitAction = object : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            val host = param as FragmentHost
            val fragment = kitCreatorFactory.create()
            host.addFragmentWithAnimation(fragment, null)
        }
    }
    /**
     * Passes null to inventoryList.create, while InventoryToolNavigateAction passes a tool id.
     */
    val inventoryAction = object : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            val host = param as FragmentHost
            val fragment = inventoryList.create(null)
            host.addFragmentWithAnimation(fragment, null)
        }
    }
    /**
     * Each invoke calls the provider's get, so whether a fresh KitListFragment is added each time
     * depends on that provider.
     */
    override val kits = object : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            (param as FragmentHost).addFragmentWithAnimation(ndKitListFragmentProvider.get(), null)
        }
    }
    /**
     * These action classes hold no state, so one instance per navigation object serves every
     * navigation.
     */
    override val categories: CategoriesNavigateAction = CategoriesNavigateAction()
    override val divisions: DivisionsNavigateAction = DivisionsNavigateAction()
    override val manufacturers: ManufacturersNavigateAction = ManufacturersNavigateAction()
    /**
     * Not an override; MainComponent reaches it through recentItems below.
     */
    val people: PeopleNavigateAction = PeopleNavigateAction()
    override val places: PlacesNavigateAction = PlacesNavigateAction()
    override val settings: SettingsNavigateAction = SettingsNavigateAction()
    override val tools: ToolsNavigateAction = ToolsNavigateAction()
    /**
     * Returns the same inventoryAction object on every read.
     */
    override val favorites: FragmentEffect get() {
        return inventoryAction
    }

    /**
     * Runs createKitAction, which adds the fragment made by the NotificationsFragment factory.
     */
    override val searchResults: FragmentEffect get() {
        return createKitAction
    }

    override val recentItems: PeopleNavigateAction get() {
        return people
    }

    /**
     * finish and pop build a new effect on each call.
     */
    override fun getFinish(): NavigationEffect {
        return FinishActivityEffect()
    }

    override fun getPop(): FragmentEffect {
        return ClearScreenStackAction()
    }

    /**
     * The category, division and manufacturer actions share one pattern: create the fragment by
     * class name, store SearchableParams(null, true) under that fragment's BUNDLE_KEY, then add it
     * with no animation pair.
     */
    class CategoriesNavigateAction : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            val host = param as FragmentHost
            val searchableParams = SearchableParams(null, true)
            val fragmentFactory = host.getFragmentFactory()
            val classLoader = CategoryListFragment::class.java.classLoader
            val className = CategoryListFragment::class.java.name
            // The cast throws ClassCastException if the host's factory maps this class name to
            // another fragment type.
            val fragment = fragmentFactory.instantiate(classLoader, className) as CategoryListFragment
            // Arguments are attached before addFragmentWithAnimation so they are in place when the
            // fragment is added.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, searchableParams))
            host.addFragmentWithAnimation(fragment, null)
        }
    }

    class DivisionsNavigateAction : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            val host = param as FragmentHost
            val searchableParams = SearchableParams(null, true)
            val fragmentFactory = host.getFragmentFactory()
            val classLoader = DivisionListFragment::class.java.classLoader
            val className = DivisionListFragment::class.java.name
            val fragment = fragmentFactory.instantiate(classLoader, className) as DivisionListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, searchableParams))
            host.addFragmentWithAnimation(fragment, null)
        }
    }

    class ManufacturersNavigateAction : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            val host = param as FragmentHost
            val searchableParams = SearchableParams(null, true)
            val fragmentFactory = host.getFragmentFactory()
            val classLoader = SearchableManufacturerFragment::class.java.classLoader
            val className = SearchableManufacturerFragment::class.java.name
            val fragment = fragmentFactory.instantiate(classLoader, className) as SearchableManufacturerFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, searchableParams))
            host.addFragmentWithAnimation(fragment, null)
        }
    }

    /**
     * Inside with, fragmentFactory is read from the host; unlike the three searchable screens
     * above, no arguments are attached.
     */
    class PeopleNavigateAction : FragmentEffect {
        override fun invoke(param: FragmentHost) = with(param as FragmentHost) {
            val fragmentFactory = fragmentFactory
            val fragment = fragmentFactory.instantiate(
                PeopleListFragment::class.java.classLoader,
                PeopleListFragment::class.java.name
            ) as PeopleListFragment
            addFragmentWithAnimation(fragment, null)
        }
    }

    class PlacesNavigateAction : FragmentEffect {
        override fun invoke(param: FragmentHost) = with(param as FragmentHost) {
            val fragmentFactory = fragmentFactory
            val fragment = fragmentFactory.instantiate(
                PlaceListFragment::class.java.classLoader,
                PlaceListFragment::class.java.name
            ) as PlaceListFragment
            addFragmentWithAnimation(fragment, null)
        }
    }

    /**
     * Settings and tools are added without arguments and without an animation pair.
     */
    class SettingsNavigateAction : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            val host = param as FragmentHost
            val fragmentFactory = host.getFragmentFactory()
            val classLoader = SettingsFragment::class.java.classLoader
            val className = SettingsFragment::class.java.name
            val fragment = fragmentFactory.instantiate(classLoader, className) as SettingsFragment
            host.addFragmentWithAnimation(fragment, null)
        }
    }

    class ToolsNavigateAction : FragmentEffect {
        override fun invoke(param: FragmentHost) {
            val host = param as FragmentHost
            val fragmentFactory = host.getFragmentFactory()
            val classLoader = ToolsFragment::class.java.classLoader
            val className = ToolsFragment::class.java.name
            val fragment = fragmentFactory.instantiate(classLoader, className) as ToolsFragment
            host.addFragmentWithAnimation(fragment, null)
        }
    }
}

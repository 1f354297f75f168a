/*
 * Turns each roles emission into the dialog's pager pages. The list is rebuilt every time: an
 * ItemStatusBindingFactory page comes first, then one RoleItemFragment per role, then an
 * ItemStatusCompactBindingFactory page, so the page count is the number of roles plus two. The
 * mediator field lasts across emissions, so the previous tab link can be detached before a new one
 * is attached.
 */
package role.selection

import app.ui.binding.ItemStatusBindingFactory
import app.ui.binding.ItemStatusCompactBindingFactory
import bundle.BundleArg
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector
import onekey.data.role.AvatarIndex
import onekey.data.role.RoleOnly
import role.item.RoleItemFragment
import tabs.PeopleTabUiMapper

class PeopleListCollector<T>(
    private val fragment: NewFeaturesPeopleDialogFragment
) : FlowCollector<List<RoleOnly>> {
    private var mediator: TabLayoutMediator? = null

    override suspend fun emit(value: List<RoleOnly>) {

        // Roles with AvatarIndex1 or AvatarIndex4 are moved to the end, and each group is sorted
        // by index value. For example, the roles AvatarIndex4, AvatarIndex2, AvatarIndex1 give
        // AvatarIndex2 first, followed by AvatarIndex1 and AvatarIndex4 in index order.
        val displayedItems = value.sortedWith(AvatarIndexComparator<RoleOnly>()).filter {

            (it.avatarIndex == AvatarIndex.AvatarIndex1) || (it.avatarIndex == AvatarIndex.AvatarIndex4)
        }

        val sortedItems = value.sortedWith(AvatarIndexComparatorAlt<RoleOnly>()).filterNot {

            (it.avatarIndex == AvatarIndex.AvatarIndex1) || (it.avatarIndex == AvatarIndex.AvatarIndex4)
        }
            .plus(displayedItems)

        // Clearing the list first stops repeated emissions from adding duplicate pages.
        fragment.pagerAdapter.fragments.clear()
        fragment.pagerAdapter.fragments.add(ItemStatusBindingFactory())

        sortedItems.forEach { role ->

            val fragmentFactory = fragment.screenFragmentManager.fragmentFactory
            // Each role page is created through the host's fragment factory.
            val roleFragment = fragmentFactory.instantiate(
                RoleItemFragment::class.java.classLoader,
                RoleItemFragment::class.java.name
            ) as RoleItemFragment

            // withArguments receives the fragment and one BundleArg that holds the role under
            // roleFragment.BUNDLE_KEY.
            roleFragment.withArguments(BundleArg(roleFragment.BUNDLE_KEY, role))

            fragment.pagerAdapter.fragments.add(roleFragment)
        }

        fragment.pagerAdapter.fragments.add(ItemStatusCompactBindingFactory())

        fragment.newBinding?.let { binding ->

            mediator?.detach()
            // If the binding is null, the pages are filled but never connected to the pager.
            binding.viewPager.adapter = fragment.pagerAdapter

            mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, PeopleTabUiMapper())
                .apply {

                    attach()
                }
        }
    }
}

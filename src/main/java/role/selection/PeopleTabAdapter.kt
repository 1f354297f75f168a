/*
 * A ViewPager2 adapter whose page count and page fragments come straight from a mutable list that
 * callers fill.
 */
package role.selection

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PeopleTabAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    val fragments: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}

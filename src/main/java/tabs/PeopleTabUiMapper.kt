package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** One tab for each page of the new-features dialog's pager: the tab layout's dots, with nothing written on them. */
class PeopleTabUiMapper : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = Unit
}

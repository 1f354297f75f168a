/*
 * Shows the survey fragment that the owning navigator's itemGroupFactory builds for groupId.
 */
package app.inventorylist

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import app.segmentation.SurveyFragment

class ItemGroupFragmentAction(private val owner: InventoryListNavigator, private val groupId: Int): AltFragmentEffect {

    override operator fun invoke(target: FragmentHost) {
        val fragment = owner.itemGroupFactory.create(groupId)
        // The tag is SurveyFragment's class name, so it is the same for every group id.
        showDialogOnce(target, SurveyFragment::class.java.name, fragment, android.R.id.content)
    }

}

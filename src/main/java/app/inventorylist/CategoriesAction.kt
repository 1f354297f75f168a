/*
 * Opens AssignmentsActivity on its searchable category list and passes the list marker given at
 * construction as the intent's only extra.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import bundle.BundleBuilder
import onekey.inventory.assignments.AssignmentsActivity

class CategoriesAction(private val list: AssignmentsActivity.InitialFragment.SearchableCategoryList): NavigationEffect {

    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        val intent = Intent(target.screenContext, AssignmentsActivity::class.java)
        // The extra's key is derived from the AssignmentsActivity class, the same key
        // DivisionsAction and ManufacturersAction use, so the three actions differ only in the
        // list value.
        intent.putExtras(BundleBuilder.build(Pair(ValueHelpers.bundleKey(AssignmentsActivity::class).key, list)))
        context.startActivity(intent)
    }

}

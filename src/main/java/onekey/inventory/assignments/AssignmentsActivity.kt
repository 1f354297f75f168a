/*
 * Reads which searchable list to show from the launching intent and turns it into the inventory
 * navigate action that BaseActivity opens first.
 */
package onekey.inventory.assignments

import android.os.Parcelable
import android.view.LayoutInflater
import app.inventory.nav.InventoryNavigateAction
import com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
import effects.ViewEffect
import kotlinx.parcelize.Parcelize
import observers.BaseActivity

/**
 * Hosts the searchable list that its launcher puts under its key ([InitialFragment]), as the main
 * screen's destination opens it; closing the list closes this activity.
 */
class AssignmentsActivity : BaseActivity<ActivityUnauthenticatedBinding, AssignmentsActivity.InitialFragment>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    /**
     * Bundle.get without a type is deprecated; the launcher must put an InitialFragment under
     * BUNDLE_KEY's key, because a missing or other value fails the cast to the non-null type.
     */
    @Suppress("DEPRECATION")
    override val initialFragment: ViewEffect
        get() = when (intent.extras?.get(BUNDLE_KEY.key) as InitialFragment) {
            InitialFragment.SearchableManufacturerList -> InventoryNavigateAction.ManufacturersNavigateAction()
            InitialFragment.SearchableCategoryList -> InventoryNavigateAction.CategoriesNavigateAction()
            InitialFragment.SearchableDivisionList -> InventoryNavigateAction.DivisionsNavigateAction()
        }

    /**
     * Parcelable data objects let the choice travel in the intent's extras, and the sealed class
     * lets the when above cover all cases without an else branch.
     */
    sealed class InitialFragment : Parcelable {
        @Parcelize
        data object SearchableManufacturerList : InitialFragment()

        @Parcelize
        data object SearchableCategoryList : InitialFragment()

        @Parcelize
        data object SearchableDivisionList : InitialFragment()
    }
}

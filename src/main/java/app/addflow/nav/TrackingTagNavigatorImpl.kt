/*
 * Navigation for adding a tracking tag. Each member returns an effect that a host applies: a
 * pushed fragment, a dialog, a finish or a pop. Some effects are built once per navigator and
 * returned every time; others are created on each read or call. productParamsFactory is public so
 * that ProductSearchAction can build its fragment through this navigator.
 */
package app.addflow.nav

import android.os.Parcelable
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import education.modal.EducationModalFragment
import existingitem.ExistingItemFragment
import navcore.ActivityEffect
import app.nav.core.AltFragmentEffect
import navcore.BundleArg
import navcore.DialogArgs
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.PopScreenStackAction
import navcore.RollupToBaseAction
import navcore.addFragment
import navcore.showDialogOnce
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.selecttracker.AddTrackingTagNavigation
import onekey.addflow.selecttracker.ProductSearchFragment
import onekey.addflow.selecttracker.TrackingTagProductFragment
import onekey.addflow.selecttracker.TrackingTagProductParams
import onekey.compose.controls.EducationModalParams

/**
 * The factories are stored when the navigator is built and only used when an effect is invoked.
 */
class TrackingTagNavigatorImpl(
    private val educationModalFactory: EducationModalFragment.Factory,
    private val existingItemFactory: ExistingItemFragment.Factory,
    private val productSearchFactory: ProductSearchFragment.Factory,
    val productParamsFactory: TrackingTagProductFragment.Factory
) : AddTrackingTagNavigation {

    /**
     * Like pop and rollupToBase, this getter creates a new effect on every read.
     */
    override val finish: ActivityEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = PopScreenStackAction()
    override val rollupToBase: FragmentEffect
        get() = RollupToBaseAction()

    /**
     * Built once per navigator; getProductSearchResult returns this same instance on every call.
     * The fragment itself is created only when the effect is invoked.
     */
    private val productSearchResult: FragmentEffect = object : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            host.addFragment(
                productSearchFactory.create(AddTrackingTagNavigation.AddTrackingTagResults.ProductSearchResult),
                true
            )
        }
    }
    /**
     * Also built once, and it always uses the fixed ExistingItemResult key.
     */
    override val existingItem: FragmentEffect = object : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            host.addFragment(
                existingItemFactory.create(AddTrackingTagNavigation.AddTrackingTagResults.ExistingItemResult),
                true
            )
        }
    }

    /**
     * Returns a new action for each call, tied to this navigator so that it can reach
     * productParamsFactory.
     */
    override fun openProductSearch(params: TrackingTagProductParams) =
        ProductSearchAction(this, params)

    /**
     * Always returns the single instance created above.
     */
    override fun getProductSearchResult(): FragmentEffect = productSearchResult

    /**
     * The result key is fixed to BriveVex by openBriveVex. params is any Parcelable.
     */
    class BriveVexSheetAction(
        private val resultKey: AddTrackingTagNavigation.AddTrackingTagResults.BriveVex,
        private val params: Parcelable
    ) : AltFragmentEffect {
        /**
         * Uses the same steps as ShowBriveVexAction: instantiate through the host factory, set the
         * two DialogArgs arguments, and show over the content view.
         */
        override fun invoke(host: FragmentHost) {
            val fragmentFactory = host.fragmentFactory
            val classLoader = ClaimOwnershipFragment::class.java.classLoader
            val dialogFragment =
                fragmentFactory.instantiate(classLoader, ClaimOwnershipFragment::class.java.name) as ClaimOwnershipFragment
            dialogFragment.withArguments(
                BundleArg(DialogArgs.Keys.firstKey(dialogFragment), resultKey),
                BundleArg(DialogArgs.Keys.secondKey(dialogFragment), params)
            )
            // The tag includes the string forms of the key and the params, so different params get
            // different tags.
            host.showDialogOnce(
                ClaimOwnershipFragment::class.java.name + resultKey + params,
                dialogFragment,
                android.R.id.content
            )
        }
    }

    /**
     * Always uses the BriveVex result key; callers cannot choose another one.
     */
    override fun openBriveVex(
        params: ClaimOwnershipParams
    ): AltFragmentEffect =
        BriveVexSheetAction(AddTrackingTagNavigation.AddTrackingTagResults.BriveVex, params)

    /**
     * Each call returns a new effect. The modal fragment is created only when the effect is
     * invoked, so invoking it twice creates two instances.
     */
    override fun openEducationModal(params: EducationModalParams): AltFragmentEffect {
        return object : AltFragmentEffect {
            override fun invoke(host: FragmentHost) {
                val educationModalFragment =
                    educationModalFactory.create(params)
                // The tag is only the class name and does not include params, so every education
                // modal shares one tag.
                host.showDialogOnce(
                    EducationModalFragment::class.java.name,
                    educationModalFragment,
                    android.R.id.content
                )
            }
        }
    }
}

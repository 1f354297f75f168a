/*
 * Hosts the material-type screen in a fragment whose ui property returns one stored composable
 * lambda. On composition that lambda finds a ViewModelStoreOwner. It picks a factory and creation
 * extras according to whether the owner is a ComponentActivity, another n2.c_2 owner that also
 * supplies a default factory, or neither. It then obtains a MaterialTypeViewModel through
 * V0.x_2.b, wraps ScreenContentLambda around it and hands the fragment, the view model and the
 * wrapped content to ScreenHost.show. The nested factory interface declares how callers build the
 * fragment for a chosen MaterialType.
 */
package app.list.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import composefragment.ComposeFragment
import app.navigation2.MaterialType
import ui.screen.ScreenHost

class MaterialTypeFragment : ComposeFragment() {
    /**
     * Built once per fragment instance, so ui returns this same object on every read. The body
     * renders unless the skip test passes: for changed = 6, 6 and 0xb is 2, so composer.i()
     * decides; for changed = 3 the result is 3 and rendering runs.
     */
    val content: r0.a_2 = r0.a_2(true, -1406579967, { composer: j0.j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            // Resolves the view model from the closest ViewModelStoreOwner
            composer.w(1365805218)
            // A missing owner fails at once with IllegalStateException instead of asking for a
            // view model with no store.
            val owner = b2.a_2.a(composer)
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                )
            if (owner is d2.a_2) {
                composer.w(356731402)
                throw NullPointerException()
            }
            val created: ViewModel
            if (owner is ComponentActivity) {
                composer.w(356731578)
                // For an activity, the intent extras become the arguments given to yu.b_2.a_2.a,
                // with the activity's default factory passed alongside.
                val extras = owner.intent.extras
                val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
                val factory = yu.b_2.a_2.a(owner as n2.c_2, extras, defaultViewModelProviderFactory)
                composer.w(1729797275)
                // Owners without a default factory use a2.a_2.a_3.b as creation extras.
                val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    a2.a_2.a_3.b
                }
                created = V0.x_2.b(MaterialTypeViewModel::class.java, owner, factory, creationExtras, composer)
            } else if (owner is n2.c_2 && owner is HasDefaultViewModelProviderFactory) {
                composer.w(356731980)
                val fragment = xu.a_2.a(owner, composer)
                val arguments = fragment?.arguments
                val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
                val factory = yu.b_2.a_2.a(owner, arguments, defaultViewModelProviderFactory)
                composer.w(1729797275)
                val creationExtras = owner.defaultViewModelCreationExtras
                created = V0.x_2.b(MaterialTypeViewModel::class.java, owner, factory, creationExtras, composer)
            } else {
                // This last branch passes a null factory, so V0.x_2.b gets only the owner and its
                // creation extras.
                val localOwner = a9.c_2.b(composer, 356732293, 1729797275, composer)
                    ?: throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                    )
                val creationExtras = if (localOwner is HasDefaultViewModelProviderFactory) {
                    localOwner.defaultViewModelCreationExtras
                } else {
                    a2.a_2.a_3.b
                }
                created = V0.x_2.b(MaterialTypeViewModel::class.java, localOwner, null, creationExtras, composer)
            }
            composer.J()
            // The cast holds because every branch asks for MaterialTypeViewModel::class.java.
            val viewModel = created as MaterialTypeViewModel
            val viewModelContent = r0.b_2.b(composer, -1295075389, ScreenContentLambda(viewModel))
            ScreenHost.show(this@MaterialTypeFragment, viewModel, viewModelContent, composer, 448)
        }
    })

    override val ui: Function2<j0.j_2, Int, Unit>
        get() = content

    /**
     * MaterialTypeFragmentFactoryImpl implements this and stores the selected type in the fragment
     * arguments.
     */
    interface MaterialTypeFragmentFactory {
        fun create(
            selectedMaterialType: MaterialType,
        ): MaterialTypeFragment
    }

}

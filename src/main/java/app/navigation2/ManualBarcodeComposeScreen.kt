/*
 * Provides the manual barcode screen, whose UI resolves a MaterialViewModel and hands it to the
 * shared scaffold. During composition the content reads the current ViewModelStoreOwner from the
 * composer. It then picks a factory by whether that owner is an activity, a saved-state owner with
 * a default factory, or neither, and obtains the view model through V0.x_2.b. The resolved view
 * model drives both the scaffold and the main screen content.
 */
package app.navigation2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import screen.ComposeScreen
import screenui.ScreenScaffold

class ManualBarcodeComposeScreen : ComposeScreen() {

    /**
     * The UI lambda is built once per screen instance around content that keeps a reference to
     * this screen for the scaffold.
     */
    override val ui: @Composable () -> Unit =
        r0.a_2(
            true,
            -330885061,
            ManualBarcodeViewModelContent(this)
        )
}

class ManualBarcodeViewModelContent(private val screen: ManualBarcodeComposeScreen) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The whole body is skipped when the changed bits show no new input and the composer
        // allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1365805218)
            val owner: ViewModelStoreOwner = b2.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            if (owner is androidx.navigation.NavBackStackEntry) {
                composer.startReplaceableGroup(356731402)
                throw NullPointerException()
            }
            // The view model factory gets the activity extras or the fragment arguments as defaults.
            val viewModel: ViewModel
            if (owner is ComponentActivity) {
                composer.startReplaceableGroup(356731578)
                val extras: Bundle? = owner.intent.extras
                val defaultFactory: ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
                // yu.b_2.a_2.a combines the activity, its intent extras, which may be null, and
                // the activity's default factory into the factory used below.
                val factory = yu.b_2.a_2.a(owner, extras, defaultFactory)
                composer.startReplaceableGroup(1729797275)
                // Creation extras come from the owner when it offers defaults, otherwise
                // CreationExtras.Empty.
                val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                viewModel = V0.x_2.b(MaterialViewModel::class.java, owner, factory, creationExtras, composer)
            } else if (owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory) {
                composer.startReplaceableGroup(356731980)
                val fragment: Fragment? = xu.a_2.a(owner, composer)
                val arguments: Bundle? = fragment?.arguments
                val defaultFactory: ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
                val factory = yu.b_2.a_2.a(owner, arguments, defaultFactory)
                composer.startReplaceableGroup(1729797275)
                val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                viewModel = V0.x_2.b(MaterialViewModel::class.java, owner, factory, creationExtras, composer)
            } else {
                // In the fallback the owner is read again and the factory passed is null, so
                // V0.x_2.b gets no custom factory.
                composer.startReplaceableGroup(356732293)
                composer.startReplaceableGroup(1729797275)
                val currentOwner: ViewModelStoreOwner = b2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val creationExtras = if (currentOwner is HasDefaultViewModelProviderFactory) {
                    currentOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                viewModel = V0.x_2.b(MaterialViewModel::class.java, currentOwner, null, creationExtras, composer)
            }
            // Each branch opens two groups, its own and 1729797275, and the outer 1365805218 group
            // is also open, so these three calls close them all and keep the group stack balanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val materialViewModel = viewModel as MaterialViewModel
            // The main content is wrapped under its own key, then given to ScreenScaffold along
            // with the screen and the view model.
            val content = r0.b_2.b(composer, 199700349, MainScreenContent(materialViewModel))
            ScreenScaffold(screen, materialViewModel, content, composer, 448)
        }
    }
}

/*
 * Fragment whose Compose UI finds a ViewModelStoreOwner, gets a MaterialTypographyViewModel
 * through it and hands that view model to HelpScreensKt.ScreenWithContent, with PaddedContent as
 * the inner content. The kind of owner decides what goes into the view model call. An activity
 * contributes its intent extras and default factory, and a saved-state owner contributes fragment
 * arguments and its default factory. Any other owner is used with no factory at all. ScreenFactory
 * lets callers build the screen for a chosen MaterialType.
 */
package app.typography

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import base.ComposeFragment
import app.navigation2.MaterialType
import alertdialog.HelpScreensKt

class MaterialScreen: ComposeFragment() {
  /**
   * Implemented by ScreenFactoryImpl, which stores the chosen type in the new fragment's
   * arguments.
   */
  interface ScreenFactory {
    fun create(selectedMaterialType: MaterialType): MaterialScreen
  }

  /**
   * When changed masked with 0xb equals 2 (for example changed = 6 gives 6 and 0xb = 2) and the
   * composer is skipping, the earlier output is kept and nothing below runs.
   */
  override val ui = r0.a_2(true, 1458550057) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Resolves the view model from the nearest ViewModelStoreOwner
      composer.startReplaceableGroup(1365805218)
      // A missing owner is treated as a setup error, and composition stops with
      // IllegalStateException.
      val owner = b2.a_2.a(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
      if (owner is androidx.navigation.NavBackStackEntry) {
        composer.startReplaceableGroup(356731402)
        throw NullPointerException()
      }
      val resolvedViewModel: ViewModel
      if (owner is ComponentActivity) {
        composer.startReplaceableGroup(356731578)
        // The activity's launch extras, which may be null, are combined with its default factory.
        val extras = owner.intent.extras
        val defaultFactory = owner.defaultViewModelProviderFactory
        val viewModelFactory = yu.b_2.a_2.a(owner, extras, defaultFactory)
        composer.startReplaceableGroup(1729797275)
        // A ComponentActivity exposes a default factory, so in practice its own default creation
        // extras are used here.
        val creationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a2.a_2.a_3.b
        resolvedViewModel = V0.x_2.b(MaterialTypographyViewModel::class.java, owner, viewModelFactory, creationExtras, composer)
      } else if (owner is androidx.savedstate.SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory) {
        composer.startReplaceableGroup(356731980)
        val fragment = xu.a_2.a(owner, composer)
        // Arguments stay null when xu.a_2.a returns no fragment.
        val arguments = fragment?.arguments
        val defaultFactory = owner.defaultViewModelProviderFactory
        val viewModelFactory = yu.b_2.a_2.a(owner, arguments, defaultFactory)
        composer.startReplaceableGroup(1729797275)
        // The branch condition already requires HasDefaultViewModelProviderFactory, so the owner's
        // own creation extras are always taken here.
        val creationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a2.a_2.a_3.b
        resolvedViewModel = V0.x_2.b(MaterialTypographyViewModel::class.java, owner, viewModelFactory, creationExtras, composer)
      } else {
        // A null result here throws the same IllegalStateException as the first lookup.
        val fallbackOwner = a9.c_2.b(composer, 356732293, 1729797275, composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val creationExtras = if (fallbackOwner is HasDefaultViewModelProviderFactory) fallbackOwner.defaultViewModelCreationExtras else a2.a_2.a_3.b
        // Same call as in the other branches, but with a null factory argument.
        resolvedViewModel = V0.x_2.b(MaterialTypographyViewModel::class.java, fallbackOwner, null, creationExtras, composer)
      }
      composer.endReplaceableGroup()
      // The cast holds because every branch asks for MaterialTypographyViewModel::class.java.
      val viewModel = resolvedViewModel as MaterialTypographyViewModel

      // One view model instance goes both to the wrapper and to PaddedContent, so both work on the
      // same state.
      HelpScreensKt.ScreenWithContent(this, viewModel, r0.b_2.b(composer, 198110247, PaddedContent(viewModel)), composer, 448)
    }
  }
}

/*
 * Hosts the notifications screen as a Compose fragment. Its ui lambda reads the
 * ViewModelStoreOwner from the composition and gets a NotificationsViewModel through a factory
 * chosen by the kind of owner. It then hands the fragment, the view model and the shared screen
 * lambda to NotificationsFragmentContent. Instances come through the nested Factory interface,
 * which FragmentFactoryImpl implements.
 */
package notifications

import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.dialogs.ComposeFragment
import androidx.compose.runtime.Composer
import ui.NotificationsFragmentContent

class NotificationsFragment : ComposeFragment() {

  /**
   * Creation contract that FragmentFactoryImpl implements, so callers receive a fragment whose
   * arguments are already set.
   */
  interface Factory {
    fun create(): NotificationsFragment
  }

  override val ui = r0.a_2(true, 868988483, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceableGroup(1365805218)
      // The owner must be non-null, or checkNotNull throws IllegalStateException with this
      // message.
      val owner = checkNotNull(b2.a_2.a(composer)) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
      }
      if (owner is androidx.navigation.NavBackStackEntry) {
        composer.startReplaceableGroup(356731402)
        throw NullPointerException()
      }
      // Resolve the view model factory from the owner that hosts this screen
      val viewModel = if (owner is ComponentActivity) {
        composer.startReplaceableGroup(356731578)
        // An activity owner passes its intent extras to the factory builder, while the next branch
        // passes the arguments of a fragment instead.
        val extras = owner.intent.extras
        val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
        val factory = yu.b_2.a_2.a(owner, extras, defaultViewModelProviderFactory)
        composer.startReplaceableGroup(1729797275)
        // Creation extras come from the owner when it supplies default ones, and from a2.a_2.a_3.b
        // otherwise.
        val creationExtras =
          if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
          else a2.a_2.a_3.b
        V0.x_2.b(NotificationsViewModel::class.java, owner, factory, creationExtras, composer)
      } else if (owner is androidx.savedstate.SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory) {
        composer.startReplaceableGroup(356731980)
        val fragment = xu.a_2.a(owner, composer)
        val arguments = fragment?.arguments
        val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
        val factory = yu.b_2.a_2.a(owner, arguments, defaultViewModelProviderFactory)
        composer.startReplaceableGroup(1729797275)
        val creationExtras =
          if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
          else a2.a_2.a_3.b
        V0.x_2.b(NotificationsViewModel::class.java, owner, factory, creationExtras, composer)
      } else {
        // Any other owner is read again from the composition, and the view model is requested with
        // a null factory.
        val localOwner = checkNotNull(a9.c_2.b(composer, 356732293, 1729797275, composer)) {
          "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val creationExtras =
          if (localOwner is HasDefaultViewModelProviderFactory) localOwner.defaultViewModelCreationExtras
          else a2.a_2.a_3.b
        V0.x_2.b(NotificationsViewModel::class.java, localOwner, null, creationExtras, composer)
      }
      // These three ends close the outer group and the two groups started inside the first two
      // branches; the last branch hands both group keys to a9.c_2.b instead.
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // The cast holds because every branch requests NotificationsViewModel::class.java; 384 is
      // passed as the changed flags.
      NotificationsFragmentContent(
        this@NotificationsFragment,
        viewModel as NotificationsViewModel,
        NotificationsSingletons.screenLambda,
        composer,
        384
      )
    }
  })

}

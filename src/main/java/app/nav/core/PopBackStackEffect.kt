package app.nav.core

import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/** Pops the backstack down to and including the specified [destination] (fragment) */
class PopBackStackEffect(private val destination: KClass<*>) : FragmentEffect {
  override fun invoke(host: FragmentHost) {
    host.screenFragmentManager.run {
      // This is queued and only applied when the manager runs pending operations.
      popBackStack(destination.qualifiedName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }
}

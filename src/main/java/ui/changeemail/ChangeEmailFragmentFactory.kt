/*
 * Creates a new ChangeEmailFragment on each get, giving it the view model factory the provider
 * returns at that moment.
 */
package ui.changeemail

import dagger.internal.Factory
import javax.inject.Provider

class ChangeEmailFragmentFactory(
  private val provider: Provider<ChangeEmailViewModel.ChangeEmailViewModelFactory>
) : Factory<ChangeEmailFragment> {
  override fun get(): ChangeEmailFragment = ChangeEmailFragment(
    provider.get()
  )
}

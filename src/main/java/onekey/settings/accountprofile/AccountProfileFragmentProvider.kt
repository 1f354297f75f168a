/*
 * Builds an AccountProfileFragment for Dagger, taking a Results and a view model factory from
 * their providers on each get call.
 */
package onekey.settings.accountprofile

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class AccountProfileFragmentProvider(
  private val results: Provider<Results>,
  private val viewModelFactory: Provider<AccountProfileViewModel.Factory>
) : Factory<AccountProfileFragment> {
  override fun get(): AccountProfileFragment {
    return AccountProfileFragment(results.get(), viewModelFactory.get())
  }
}

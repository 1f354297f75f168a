package onekey.settings.accountprofile

import dagger.internal.Factory
import L9.a_2
import app.results.Results

/**
 * Each get() builds a new fragment, resolving both dependencies at that call.
 */
class AccountProfileFragmentProvider(
  private val results: a_2<Results>,
  private val viewModelFactory: a_2<AccountProfileViewModel.Factory>
) : Factory<AccountProfileFragment> {
  override fun get(): AccountProfileFragment {
    return AccountProfileFragment(results.get(), viewModelFactory.get())
  }
}

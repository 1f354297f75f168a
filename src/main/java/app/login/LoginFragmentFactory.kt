/*
 * Dagger factory that builds a new LoginFragment on each get, using a view model factory fetched
 * from the provider at that moment.
 */
package app.login

import dagger.internal.Factory
import javax.inject.Provider

class LoginFragmentFactory(private val viewModelProvider: Provider<LogInViewModel.ViewModelFactory>) : Factory<LoginFragment> {

    override fun get(): LoginFragment {
        return LoginFragment(viewModelProvider.get())
    }
}

/*
 * Supplies the config string from the App's config for injection, and reads it again on each get.
 */
package app.di;

import aa.m_2;

import app.events.App;

public final class ConfigStringFactory
  implements dagger.internal.Factory
{
  public final javax.inject.Provider<App> appProvider;

  public ConfigStringFactory(G9.e_2 paramFactoryProvider)
  {
    appProvider = paramFactoryProvider;
  }

  @Override
  public final Object get()
  {
    App localApp = (App)appProvider.get();
    m_2.f(localApp, "app");
    String str = localApp.getConfig().configString;
    // A null string is rejected here with a NullPointerException and is not passed to consumers,
    // because the provided value is declared non-null.
    if (str == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return str;
  }
}

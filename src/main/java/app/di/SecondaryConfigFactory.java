/*
 * Builds a new SecondaryConfig on each get from the three secondary fields of the App's config,
 * passed in first, second and third order.
 */
package app.di;

import aa.m_2;

import app.events.App;
import app.secondary.SecondaryConfig;

public final class SecondaryConfigFactory
  implements dagger.internal.Factory
{
  /**
   * Assigned from the constructor's G9.e_2 argument and read only in get.
   */
  public final javax.inject.Provider<App> appProvider;

  public SecondaryConfigFactory(G9.e_2 paramFactoryProvider)
  {
    appProvider = paramFactoryProvider;
  }

  @Override
  public final Object get()
  {
    App localApp = (App)appProvider.get();
    m_2.f(localApp, "app");
    return new SecondaryConfig(localApp.getConfig().secondaryFirst, localApp.getConfig().secondarySecond, localApp.getConfig().secondaryThird);
  }
}

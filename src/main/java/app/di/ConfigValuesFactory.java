/*
 * Builds a new ConfigValues on every get from the three values fields of the App's config, passed
 * in first, second and third order.
 */
package app.di;

import aa.m_2;

import app.config.ConfigValues;
import app.events.App;

public final class ConfigValuesFactory
  implements dagger.internal.Factory
{
  public final javax.inject.Provider<App> configProvider;

  public ConfigValuesFactory(javax.inject.Provider<App> paramProvider)
  {
    configProvider = paramProvider;
  }

  @Override
  public final Object get()
  {
    App localApp = (App)configProvider.get();
    m_2.f(localApp, "app");
    // getConfig is called once for each field, so each field is read from whatever config it
    // returns at that moment.
    return new ConfigValues(localApp.getConfig().valuesFirst, localApp.getConfig().valuesSecond, localApp.getConfig().valuesThird);
  }
}

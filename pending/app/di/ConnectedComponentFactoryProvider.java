/*
 * Produces a new ConnectedContextFactory on each get call, wrapping the OpenLinkComponentFactory
 * that the stored provider returns.
 */
package app.di;

import aa.m_2;

public final class ConnectedComponentFactoryProvider
  implements G9.d_2
{
  public final L9.a_2<OpenLinkComponentFactory> connectedComponentFactoryProvider;
  /**
   * Only used by the getClass call in get; none of its own methods are called.
   */
  public final ModuleProvider moduleProvider;

  public ConnectedComponentFactoryProvider(ModuleProvider paramModuleProvider, L9.a_2<OpenLinkComponentFactory> paramProvider)
  {
    moduleProvider = paramModuleProvider;
    connectedComponentFactoryProvider = paramProvider;
  }

  @Override
  public final Object get()
  {
    OpenLinkComponentFactory openLinkComponentFactory = (OpenLinkComponentFactory)connectedComponentFactoryProvider.get();
    // Fails fast when the module is null
    moduleProvider.getClass();
    m_2.f(openLinkComponentFactory, "connectedComponentFactory");
    // Each call wraps whatever instance the provider hands back, so whether factories are shared
    // depends on that provider.
    return new ConnectedContextFactory(openLinkComponentFactory);
  }
}

/*
 * Hands out a new ConnectedComponentFactoryImpl on every get, built from appComponent.self rather
 * than from the appComponent field itself.
 */
package app.di;

public final class ConnectedComponentFactoryProviderImpl
  implements L9.a_2
{
  public final AppComponent2 appComponent;

  public ConnectedComponentFactoryProviderImpl(AppComponent2 appComponent)
  {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get()
  {
    return new ConnectedComponentFactoryImpl(appComponent.self);
  }
}

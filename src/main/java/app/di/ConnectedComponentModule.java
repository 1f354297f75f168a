/*
 * Holds the AppComponent2 it was built with and has no behaviour of its own.
 */
package app.di;

public final class ConnectedComponentModule
{
  public final AppComponent2 appComponent;

  public ConnectedComponentModule(AppComponent2 appComponent)
  {
    this.appComponent = appComponent;
  }
}

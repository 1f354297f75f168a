/*
 * Builds a ConnectedComponent for each ConnectedModule it is given, and every component it creates
 * shares the same AppComponent2. Each create call makes new instances of the six per-feature
 * modules, so no module object is shared between components.
 */
package app.di;

import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.di.ToolAlertsModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.electrofusion.di.ElectrofusionModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.di.ToolModesModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.di.NextGenDataLoggerModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.powertrowel.di.PowerTrowelModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.supercharger.di.SuperChargerModule;
import com.ralvalia.onekey.openlink.di.ConnectedModule;

public final class ConnectedComponentFactoryImpl
  implements OpenLinkComponentFactory
{
  /**
   * Set once in the constructor and passed unchanged into every component that create builds.
   */
  public final AppComponent2 appComponent;

  public ConnectedComponentFactoryImpl(AppComponent2 appComponent)
  {
    this.appComponent = appComponent;
  }

  @Override
  public final ConnectedComponent create(ConnectedModule paramConnectedModule)
  {
    // The caller's ConnectedModule supplies the per-tool part, and the other modules are built
    // here with no arguments.
    return new ConnectedComponent(appComponent, paramConnectedModule, new NextGenDataLoggerModule(), new ElectrofusionModule(), new ToolAlertsModule(), new SuperChargerModule(), new ToolModesModule(), new PowerTrowelModule());
  }
}

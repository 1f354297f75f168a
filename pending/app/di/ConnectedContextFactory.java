/*
 * Turns a BaselineTool into a ConnectedContext by wrapping the tool in a new ConnectedModule and
 * passing that module to the stored component factory.
 */
package app.di;

import aa.m_2;

import app.sync.BaselineTool;

import com.ralvalia.onekey.openlink.di.ConnectedContext;
import com.ralvalia.onekey.openlink.di.ConnectedModule;

public final class ConnectedContextFactory
  implements ConnectedContext.Factory
{
  public final OpenLinkComponentFactory connectedComponentFactory;

  public ConnectedContextFactory(OpenLinkComponentFactory paramOpenLinkComponentFactory)
  {
    connectedComponentFactory = paramOpenLinkComponentFactory;
  }
  
  @Override
  public final ConnectedContext create(BaselineTool baselineTool)
  {
    OpenLinkComponentFactory factory = connectedComponentFactory;
    m_2.f(factory, "$connectedComponentFactory");
    m_2.f(baselineTool, "tool");
    // Every call builds a new ConnectedModule, even when the same tool is passed twice.
    return factory.create(new ConnectedModule(baselineTool));
  }
}

/*
 * Implements the activity component by forwarding each request. App settings come from the shared
 * AppComponent2, and each of the five coroutine scopes comes from the static provide method of its
 * CoroutineScopeModule factory. No scope is stored here, so what a getter returns on repeated
 * calls is whatever that static method returns.
 */
package app.di;

import app.coroutines.MainImmediateCoroutineScope;
import app.coroutines.Navigator;
import app.coroutines.AppSettingsStore;
import app.coroutines.CoroutineScope2;
import app.coroutines.ToolCoroutineScope;
import app.versioning.AppPreferences;

import com.ralvalia.mymilwaukee.di.MetOpenLinkActivityComponent;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainImmediateCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideUnconfinedCoroutineScopeFactory;

public final class MetOpenLinkActivityComponentImpl
  implements MetOpenLinkActivityComponent
{
  /**
   * Only getAppSettings reads this field; the scope getters never touch it.
   */
  public final AppComponent2 appComponent;

  public MetOpenLinkActivityComponentImpl(AppComponent2 appComponent)
  {
    this.appComponent = appComponent;
  }

  @Override
  public final AppPreferences getAppSettings()
  {
    // Delegates to appComponent.appPreferences on every call without keeping the result.
    return appComponent.appPreferences();
  }

  @Override
  public final CoroutineScope2 getDefaultCoroutineScope()
  {
    return CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.provideDefaultCoroutineScope();
  }

  @Override
  public final ToolCoroutineScope getIoCoroutineScope()
  {
    return CoroutineScopeModule_ProvideIOCoroutineScopeFactory.provideIOCoroutineScope();
  }

  @Override
  public final AppSettingsStore getMainCoroutineScope()
  {
    // The main and main-immediate getters call separate factories, so swapping one call for the
    // other changes which scope a caller receives.
    return CoroutineScopeModule_ProvideMainCoroutineScopeFactory.provideMainCoroutineScope();
  }

  @Override
  public final MainImmediateCoroutineScope getMainImmediateCoroutineScope()
  {
    return CoroutineScopeModule_ProvideMainImmediateCoroutineScopeFactory.provideMainImmediateCoroutineScope();
  }

  @Override
  public final Navigator getUnconfinedCoroutineScope()
  {
    return CoroutineScopeModule_ProvideUnconfinedCoroutineScopeFactory.provideUnconfinedCoroutineScope();
  }
}

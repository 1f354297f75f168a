/*
 * Supplies the details string of the injected ErrorMessages instance as an injectable value, and
 * reads it again on each get.
 */
package app.di;

import aa.m_2;

import app.core.ErrorMessages;

public final class DeviceIdFactory
  implements dagger.internal.Factory
{
  /**
   * Despite its name, this provider yields ErrorMessages, and get reads getDetails from that
   * object.
   */
  public final javax.inject.Provider<ErrorMessages> deviceInfoProvider;

  public DeviceIdFactory(javax.inject.Provider<ErrorMessages> paramProvider)
  {
    deviceInfoProvider = paramProvider;
  }

  @Override
  public final Object get()
  {
    ErrorMessages localErrorMessages = (ErrorMessages)deviceInfoProvider.get();
    m_2.f(localErrorMessages, "deviceInfo");
    String str = localErrorMessages.getDetails();
    // A null from getDetails stops injection with a NullPointerException, so null is never handed
    // on.
    if (str == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return str;
  }
}

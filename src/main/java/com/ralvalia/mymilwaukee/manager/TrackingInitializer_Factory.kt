/*
 * Dagger factory for TrackingInitializer that stores providers for its context, tracking, date
 * provider and app coroutine scope. get resolves each provider and passes the values to
 * newInstance, which calls the constructor. The scope passed in becomes the delegate that the
 * initializer launches its work on.
 */
package com.ralvalia.mymilwaukee.manager

import android.content.Context
import dagger.internal.Factory
import coroutine.AppCoroutineScope
import javax.inject.Provider
import tracking.Tracking
import time.DateProvider

class TrackingInitializer_Factory(
    private val context: Provider<Context>,
    private val tracking: Provider<Tracking>,
    private val dateProvider: Provider<DateProvider>,
    private val coroutineScope: Provider<AppCoroutineScope>
) : Factory<TrackingInitializer> {
  /**
   * Every get resolves all four providers again, so each call returns a new TrackingInitializer.
   */
  public override fun `get`(): TrackingInitializer = newInstance(context.get(),
      tracking.get(), dateProvider.get(), coroutineScope.get())

  public companion object {
    @JvmStatic
    public fun create(
      context: Provider<Context>,
      tracking: Provider<Tracking>,
      dateProvider: Provider<DateProvider>,
      coroutineScope: Provider<AppCoroutineScope>
    ): TrackingInitializer_Factory = TrackingInitializer_Factory(context, tracking,
        dateProvider, coroutineScope)

    // Arguments go in the constructor's parameter order.
    @JvmStatic
    public fun newInstance(
      context: Context,
      tracking: Tracking,
      dateProvider: DateProvider,
      coroutineScope: AppCoroutineScope
    ): TrackingInitializer = TrackingInitializer(context, tracking, dateProvider, coroutineScope)
  }
}

package com.ralvalia.mymilwaukee.manager

import android.content.Context
import dagger.internal.Factory
import coroutine.AppCoroutineScope
import L9.a_2
import tracking.Tracking
import time.DateProvider

class TrackingInitializer_Factory(
    private val context: a_2<Context>,
    private val tracking: a_2<Tracking>,
    private val dateProvider: a_2<DateProvider>,
    private val coroutineScope: a_2<AppCoroutineScope>
) : Factory<TrackingInitializer> {
  /**
   * Resolves all four dependencies and returns a new TrackingInitializer. The scope passed in
   * becomes the delegate for its launch calls.
   */
  public override fun `get`(): TrackingInitializer = newInstance(context.get(),
      tracking.get(), dateProvider.get(), coroutineScope.get())

  public companion object {
    // Stores the holders only. Nothing is resolved until get() is called.
    @JvmStatic
    public fun create(
      context: a_2<Context>,
      tracking: a_2<Tracking>,
      dateProvider: a_2<DateProvider>,
      coroutineScope: a_2<AppCoroutineScope>
    ): TrackingInitializer_Factory = TrackingInitializer_Factory(context, tracking,
        dateProvider, coroutineScope)

    @JvmStatic
    public fun newInstance(
      context: Context,
      tracking: Tracking,
      dateProvider: DateProvider,
      coroutineScope: AppCoroutineScope
    ): TrackingInitializer = TrackingInitializer(context, tracking, dateProvider, coroutineScope)
  }
}

/*
 * Dagger-style factory for NewNotificationUtil that holds one Provider per constructor dependency.
 * get resolves every provider at call time and passes the values to newInstance, so each get call
 * builds a new NewNotificationUtil, and each new instance registers its own GPS observer. create
 * only wraps the providers, and newInstance is a plain constructor call.
 */
package com.ralvalia.mymilwaukee.util

import android.content.Context
import dagger.internal.Factory
import onekey.inventory.dao.InventoryItemDao
import javax.inject.Provider
import scope.CoroutineScope2
import app.versioning.AppPreferences

class NewNotificationUtil_Factory(
    private val appSettings: Provider<AppPreferences>,
    private val context: Provider<Context>,
    private val inventoryItems: Provider<InventoryItemDao>,
    private val coroutineScope: Provider<CoroutineScope2>,
) : Factory<NewNotificationUtil> {
    /**
     * No caching happens here; two get calls give two separate instances.
     */
    override fun get(): NewNotificationUtil =
        newInstance(
            appSettings = appSettings.get(),
            context = context.get(),
            inventoryItems = inventoryItems.get(),
            coroutineScope = coroutineScope.get(),
        )

    public companion object {
        @JvmStatic
        public fun create(
            appSettings: Provider<AppPreferences>,
            context: Provider<Context>,
            inventoryItems: Provider<InventoryItemDao>,
            coroutineScope: Provider<CoroutineScope2>,
        ): NewNotificationUtil_Factory =
            NewNotificationUtil_Factory(
                appSettings, context, inventoryItems, coroutineScope
            )

        // Lets callers that already hold the dependencies build the class without providers.
        @JvmStatic
        public fun newInstance(
            appSettings: AppPreferences,
            context: Context,
            inventoryItems: InventoryItemDao,
            coroutineScope: CoroutineScope2,
        ): NewNotificationUtil = NewNotificationUtil(
            appSettings, context, inventoryItems, coroutineScope
        )
    }
}

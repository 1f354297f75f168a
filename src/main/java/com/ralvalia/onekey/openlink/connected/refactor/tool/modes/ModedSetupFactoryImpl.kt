/*
 * Builds ModedSetup instances for one tool. It finds the setup item in the tool's data whose setup
 * id matches the requested type, tries a registered creator for that type, and otherwise falls
 * back to the legacy factory, wrapping its result in LegacyModedSetup. The SetupId overloads first
 * turn the id into a ModeType using the device's product.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import android.util.Log
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import legacysetup.LegacyModedSetupFactory
import logging.DefaultLogger
import logging.Logger
import modedsetup.LegacyModedSetup
import modedsetup.ModedSetup
import modedsetup.ModedSetupCreator
import modedsetup.PermutationModedSetup
import setupext.setupId
import ids.ModeType
import ids.SetupId
import typedlistener.TypedSetupListener

class ModedSetupFactoryImpl(
    private val newSetups: Map<ModeType, ModedSetupCreator>,
    private val oldFactory: LegacyModedSetupFactory,
    private val tool: ModedTool<*>,
) : ModedSetupFactory {

    private val logger: Logger by lazy { DefaultLogger("ModedSetupFactory") }
    override fun create(
        listener: ModedSetup.Listener,
        adaptiveSetupType: ModeType,
    ): ModedSetup? {
        // If no setup item matches, neither creation path runs and the method returns null.
        val setupItem = tool.toolData.setups().firstOrNull {
            it.setupId == adaptiveSetupType.setupId
        }
        if (setupItem == null) {
            if (logger.isLoggable(Log.WARN, null)) {
                logger.log(
                    Log.WARN,
                    null,
                    "Could not get setup item for $adaptiveSetupType, as it was not in tool data\nHad: ${tool.toolData.setups()}",
                    null,
                )
            }
            return null
        }
        // The legacy factory runs only when newSetups has no creator for this type or that creator
        // returns null.
        return newSetups[adaptiveSetupType]?.create(
            tool.toolData.permutationItems(),
            listener,
            setupItem,
        )?.also {
            if (it is PermutationModedSetup) {
                val foundConfig = it.permutation()
                // When permutation() returns null, the permutation id is set to 0.
                it.setPermutationId(foundConfig?.id ?: 0)
            }
        }
            ?: oldFactory.create(
                setupItem,
                tool.device.productId(),
                tool.toolData.permutationItems(),
            )?.let { setup -> LegacyModedSetup(setup, listener) }
    }

    override fun create(listener: ModedSetup.Listener, setupId: SetupId): ModedSetup? {
        return create(listener, ModeType.of(tool.device.productId(), setupId))
    }

    /**
     * This goes through the ModeType overload below, so it also gets a TypedSetupListener.
     */
    override fun create(setupId: SetupId): ModedSetup? {
        return create(ModeType.of(tool.device.productId(), setupId))
    }

    /**
     * The interface default passes an empty listener, but this override passes a
     * TypedSetupListener tied to this factory and type.
     */
    override fun create(adaptiveSetupType: ModeType): ModedSetup? {
        return create(TypedSetupListener(this, adaptiveSetupType), adaptiveSetupType)
    }
}

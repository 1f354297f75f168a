package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import legacysetup.LegacyModedSetupFactory
import modedsetup.ModedSetup
import ids.ModeType
import ids.SetupId
import onekey.data.primitive.ProductId
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation

/**
 * Builds ModedSetup instances from a ModeType or a SetupId, returning null when the type is
 * unsupported. The overloads without a listener pass an anonymous listener that overrides nothing,
 * so only the interface's default methods see changes; implementations may override them.
 */
interface ModedSetupFactory : LegacyModedSetupFactory {

    /**
     * Create a new [ModedSetup] instance for the provided setup [adaptiveSetupType].
     * @param listener the [ModedSetup.Listener] to delegate changes to
     * @param adaptiveSetupType the type of setup to create
     * @return a new [ModedSetup] for the given [adaptiveSetupType], or `null` if not supported
     */
    fun create(listener: ModedSetup.Listener, adaptiveSetupType: ModeType): ModedSetup?

    /**
     * Create a new [ModedSetup] instance for the provided setup [setupId] using the tool this factory is responsible for.
     * @param listener the [ModedSetup.Listener] to delegate changes to
     * @param setupId the type of setup to create
     * @return a new [ModedSetup] for the given [setupId], or `null` if not supported
     */
    fun create(listener: ModedSetup.Listener, setupId: SetupId): ModedSetup?

    /**
     * Create a new [ModedSetup] instance for the provided setup [setupId] using the tool this factory is responsible for.
     * @param setupId the type of setup to create
     * @return a new [ModedSetup] for the given [setupId], or `null` if not supported
     */
    fun create(setupId: SetupId): ModedSetup? = create(object : ModedSetup.Listener {}, setupId)

    /**
     * Create a new [ModedSetup] instance for the provided setup [adaptiveSetupType].
     * @param adaptiveSetupType the type of setup to create
     * @return a new [ModedSetup] for the given [adaptiveSetupType], or `null` if not supported
     */
    fun create(adaptiveSetupType: ModeType): ModedSetup? = create(object : ModedSetup.Listener {}, adaptiveSetupType)

    /**
     * Create a new [ModedSetup] instance for the tool data's [setup] on the product [productId], whose options come
     * from the tool data's [permutations].
     * @return a new [ModedSetup] of the setup's type on that product, or `null` if not supported
     */
    override fun create(setup: Setup, productId: ProductId, permutations: List<Permutation>): ModedSetup? =
        create(ModeType.of(productId, setup.setupIdValue))
}

/** The device's product, as the setup factory asks for it. */
fun device.Device.productId(): ProductId = productId

/** The device's identity, as the mode manager's analytics read it. */
fun device.Device.mpbid(): onekey.data.primitive.Mpbid = mpbid

/** The type's name, as the mode store logs it. */
fun ModeType.name(): String = name

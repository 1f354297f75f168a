package setups

import adaptive.AdaptiveSetupSettings
import adaptive.ParsedFeature
import callbacks.FeatureSettingChangeListener
import callbacks.SettingsCallback
import core.FeatureBase
import ids.ModeType
import modedsetup.ModedSetup
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import request.SetupRequest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A moded setup made of features, in the order that [getFeatures] gives. Its settings hold one
 * [ParsedFeature] a feature: the feature's id, then a byte for whether it is enabled and two bytes
 * (high first) for each of its components' values. A change of a feature's setting becomes a
 * [SetupRequest], whose settings go to the [settingsCallback] (the screen that keeps the mode).
 */
abstract class SetupBase(val setup: Setup, val version: Int) : ModedSetup, FeatureSettingChangeListener {
    /** Set while settings are loaded into the features, so that their changes send nothing. */
    val busy = AtomicBoolean(false)

    private var profileId = 0

    override var settingsCallback: SettingsCallback? = null

    /** A setup whose features don't depend on the tool data's permutations ([permutationItems]), at version 0. */
    constructor(setup: Setup, permutationItems: Map<*, *>) : this(setup, 0)

    /** The [version] and the [requestPayload], under the names that the torque wrench's setups give a request's. */
    val currentValue: Int get() = version
    val params: List<ParsedFeature> get() = requestPayload()

    init {
        initFeatures()
        setup.features?.let { applyFeatures(it) }
    }

    abstract fun getSetupType(): ModeType

    abstract fun getFeatures(): Array<FeatureBase>

    abstract fun initFeatures()

    abstract fun applyFeatures(features: List<Feature>)

    override val name: String
        get() = setup.name

    override val settings: AdaptiveSetupSettings
        get() = AdaptiveSetupSettings(getSetupType(), profileId, version, requestPayload())

    /** The features as the setup item gives them. */
    override val defaults: AdaptiveSetupSettings
        get() {
            val current = settings
            busy.set(true)
            try {
                setup.features?.let { applyFeatures(it) }
                getFeatures().forEach { it.isEnabled = it.feature?.enabledByDefault == true }
                return settings
            } finally {
                loadFeatures(current.features)
                busy.set(false)
            }
        }

    fun requestPayload(): List<ParsedFeature> = getFeatures().mapIndexed { index, feature ->
        val bytes = mutableListOf<Byte>(if (feature.isEnabled) 1 else 0)
        feature.components.forEach { bytes += listOf((it.value shr 8).toByte(), it.value.toByte()) }
        ParsedFeature(feature.feature?.featureId ?: index, bytes)
    }

    open fun sendGarveLinCommand() {
        if (!busy.get()) {
            sendRequest(SetupRequest(getSetupType(), 0, version, requestPayload()))
        }
    }

    /** Sends [request] ([sendRequest]), as the torque wrench's target setup sends its values. */
    fun checkMinBatteryLevel(request: SetupRequest) = sendRequest(request)

    fun sendRequest(request: SetupRequest) {
        settingsCallback?.onSettingsResolved(
            AdaptiveSetupSettings(request.setupType, profileId, request.version, request.payload)
        )
    }

    override fun onSettingChanged() {
        sendGarveLinCommand()
    }

    override fun applySettings(settings: AdaptiveSetupSettings) = loadSettings(settings)

    /** Takes the features' values from the settings; features that the settings lack keep theirs. */
    override fun loadSettings(settings: AdaptiveSetupSettings) {
        profileId = settings.profileId
        busy.set(true)
        try {
            loadFeatures(settings.features)
        } finally {
            busy.set(false)
        }
    }

    private fun loadFeatures(parsed: List<ParsedFeature>) {
        getFeatures().forEachIndexed { index, feature ->
            val id = feature.feature?.featureId ?: index
            val bytes = parsed.firstOrNull { it.id == id }?.value ?: return@forEachIndexed
            feature.isEnabled = bytes.firstOrNull() == 1.toByte()
            feature.components.forEachIndexed { i, component ->
                if (bytes.size >= 3 + 2 * i) {
                    val high = bytes[1 + 2 * i].toInt() and 0xff
                    val low = bytes[2 + 2 * i].toInt() and 0xff
                    component.value = (high shl 8) or low
                }
            }
        }
    }

    override fun applyDefault(defaults: AdaptiveSetupSettings) = loadSettings(defaults)

    override fun setPendingSettings(settings: AdaptiveSetupSettings?) {
        settings?.let { settingsCallback?.onSettingsResolved(it) }
    }

    override fun prepare() {}
}

/*
 * Creates a connected tool object for a nearby device, or returns null when the device's
 * prerequisites are missing. It gathers the device's tool data, or empty settings when none is
 * required, then its baseline, then a connection navigator. Once the navigator exists it builds
 * one coroutine scope, one disconnect flow and one slot, and shares them across the connection
 * params, the session and the tool params. An implementation is then chosen from the product id.
 * The call starts that tool's connection observer and suspends until the tool reports it is
 * initialized. If any step after the navigator exists throws, the navigator is disconnected and
 * the exception is rethrown.
 */
package factory

import app.repos.iteminstances.ItemInstancesRepository
import app.sync.BaselineTool
import app.sync.BleDevice
import app.sync.ConnectionParams
import app.sync.FeatureBinding
import app.sync.SessionFactory
import app.sync.StandardStatePolicy
import app.sync.SyncConfig
import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.ToolDataFactory
import com.ralvalia.onekey.openlink.connected.ToolFactory
import com.ralvalia.onekey.openlink.connected.refactor.tool.ChainHoistToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.DielessCrimperImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.ElectrofusionToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.FifteenTonCrimperImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.FiveInchUndergroundCutterImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2DrillImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2HtiwHalfInchPinImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2HtiwHalfInchRingImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2HtiwOneInchImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2HtiwThreeQuarterInchImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2ImpactDriverImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2ImpactWrenchHalfInchImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2ImpactWrenchHalfInchRingImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2ImpactWrenchThreeEighthImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2SixTonCrimperImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3DHandleEaToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3DHandleToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.ElleVexDriverImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwHalfInchEaImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwOneInchImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwSevenSixteenthsImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3ImpactDriverImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3SawzallToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4CpiwImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4DrillImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4HydraulicImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4ImpactImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4MtiwImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.InitialCommandsFactory
import com.ralvalia.onekey.openlink.connected.refactor.tool.M18EltaTia125MmNonRemoteCableCutterImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.M18EltaTia125MmSafetyCutterImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.M18EltaTiaStrutShearImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.M18RotaryHammerImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.MXBatteryImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.MXFuelSuperChargerImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.MXLightImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.MXPowerTrowelToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.MXToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.PexExpanderImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.PressToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.RemotePumpImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.BrateFenToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.SdsRotaryHammerToolImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.SixTonCrimperImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.SixTonCutterImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.SixTonPistolGripCrimperImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.TwelveTonCrimperImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.TwelveTonCutterImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.bandsaw.Gen1MxBackpackBlowerImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.bandsaw.Gen2DeepCutDualTriggerBandSawImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.requiresToolData
import com.ralvalia.onekey.openlink.connected.sync.DtwSyncEngineFactory
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import crypto.Cipher
import devices.DeviceSlot
import firebase.ConfigStore
import flows.waitUntil
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import login.LoginViewModel
import nearby.Device
import onekey.data.primitive.MX
import onekey.data.primitive.ProductId
import policy.AlternateStatePolicy
import priority.ButtonStyle
import device.connection.Interceptor
import priority.TransferKitItemsNavigator
import scope.ToolCoroutineScope
import settings.EmptySettings
import settings.SettingsBase
import tag.Gen2TagToolImpl
import time.Clock

/**
 * Implements ToolFactory by holding every collaborator a tool needs; most are passed straight into
 * ToolParams, while the three providers are queried with get() during each create or build call,
 * and only in the branches that use them.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod", "TooGenericExceptionCaught")
class RealToolFactory(
    private val dataProvider: L9.a_2<ToolCoroutineScope>,
    private val connectionLimiter: ItemInstancesRepository,
    private val context: LoginViewModel,
    private val dispatcher: Cipher,
    private val config: SyncConfig,
    private val initialCommandsFactory: InitialCommandsFactory,
    private val hydraulicSyncEngineProvider: L9.a_2<HydraulicSyncEngineFactory>,
    private val clock: Clock,
    private val settings: FeatureBinding,
    private val configStore: ConfigStore,
    private val dtwSyncEngineProvider: L9.a_2<DtwSyncEngineFactory>,
    private val nextGenDataLoggerFactory: NextGenDataLoggerDataSync.Factory,
    private val connectionManager: TransferKitItemsNavigator.Factory<Device>,
    private val toolDataFactory: ToolDataFactory,
    private val sessionFactory: SessionFactory,
    private val standardStatePolicy: StandardStatePolicy,
    private val alternateStatePolicy: AlternateStatePolicy
) : ToolFactory {
    /**
     * Single tag shared by every log line from this factory; the helpers below prefix each line
     * with the device's id so interleaved connections can be told apart.
     */
    private val logger = Logger("RealToolFactory")

    // Level 5 log line, prefixed with the device's hex MPBID
    private fun logWarning(device: Device, message: () -> String) {
        // The level check runs before the lambda, so the message string is only built when level 5
        // is enabled.
        if (logger.isLoggable(5, null)) {
            logger.log(5, null, "${device.mpbid.hexValue}: ${message()}", null)
        }
    }

    // Level 4 log line, prefixed with the device's hex MPBID
    private fun logInfo(device: Device, message: () -> String) {
        // Same guard as logWarning at level 4, so progress messages cost nothing when info logging
        // is off.
        if (logger.isLoggable(4, null)) {
            logger.log(4, null, "${device.mpbid.hexValue}: ${message()}", null)
        }
    }

    /**
     * Maps a product id to its tool implementation; branches are tried top to bottom and the first
     * match wins, so an explicit id always beats the MX type check and the final fallback.
     * Hydraulic tools get a hydraulic sync engine, torque wrenches get a DTW engine, and
     * data-logger tools get the data-sync factory itself; the rest take only the params. An
     * unlisted id never throws here and becomes a BaselineTool.
     */
    private fun buildTool(
        id: ProductId,
        params: ToolParams<out SettingsBase>
    ): BaselineTool = when (id) {
        // The provider's get() sits inside the branch, so the hydraulic provider is only called
        // when the product id is one of the hydraulic tools.
        ProductId.FiveInchUndergroundCutter -> {
            FiveInchUndergroundCutterImpl(hydraulicSyncEngineProvider.get(), params)
        }

        // Utility and commercial six-ton crimpers are separate ids but build the same
        // implementation, as do the twelve-ton pair and the dieless pair below.
        ProductId.SixTonUtilityCrimper -> {
            SixTonCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.SixTonCommercialCrimper -> {
            SixTonCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.G2SixTonCrimper, ProductId.G2SixTonCrimperPse -> {
            Gen2SixTonCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.SixTonPistolGripCrimper -> {
            SixTonPistolGripCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.TwelveTonUtilityCrimper -> {
            TwelveTonCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.TwelveTonCommercialCrimper -> {
            TwelveTonCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.FifteenTonCrimper -> {
            FifteenTonCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.DielessCrimper -> {
            DielessCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.DielessCrimperEmea -> {
            DielessCrimperImpl(hydraulicSyncEngineProvider.get(), params)
        }

        // All three twelve-ton cutter ids, with or without remote, share one cutter
        // implementation.
        ProductId.TwelveTonOverheadCutter -> {
            TwelveTonCutterImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.TwelveTonUndergroundCutter -> {
            TwelveTonCutterImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.TwelveTonUndergroundCutterWithRemote -> {
            TwelveTonCutterImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.SixTonCutter -> {
            SixTonCutterImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.PexExpander -> {
            PexExpanderImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.NovoPress -> {
            PressToolImpl(hydraulicSyncEngineProvider.get(), params)
        }

        // These ids get the plain baseline tool with no extra sync engine, which is the same
        // result the final else branch gives.
        ProductId.MiterSaw -> {
            BaselineTool(params)
        }

        ProductId.TableSaw -> {
            BaselineTool(params)
        }

        ProductId.PipeThreader -> {
            BaselineTool(params)
        }

        ProductId.M18CutOffSaw -> {
            BaselineTool(params)
        }

        ProductId.M18AcDc9GallonDustExtractor -> {
            BaselineTool(params)
        }

        ProductId.SectionalSewerMachine -> {
            BaselineTool(params)
        }

        // Core drill and cut-off saw use the generic MX implementation even though their ids are
        // listed apart from the MX branch.
        ProductId.HandHeldCoreDrill -> {
            MXToolImpl(params)
        }

        ProductId.CutOffSaw -> {
            MXToolImpl(params)
        }

        // Both chain hoist ids share one implementation that needs no sync engine.
        ProductId.M18ChainHoist,
        ProductId.M18ColumbusMcKinnonChainHoist -> {
            ChainHoistToolImpl(params)
        }

        ProductId.M18EltaTia125MmNonRemoteCableCutter -> {
            M18EltaTia125MmNonRemoteCableCutterImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.M18EltaTia125MmSafetyCutter -> {
            M18EltaTia125MmSafetyCutterImpl(hydraulicSyncEngineProvider.get(), params)
        }

        // Five separate inline, dieless, six-ton, guillotine and row crimper ids all resolve to
        // the same Gen4 hydraulic implementation with a hydraulic engine.
        ProductId.M18EltaTia12TInlineCrimperBare,
        ProductId.M18EltaTia12TInlineCrimperKearneyBare -> {
            Gen4HydraulicImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.M18EltaTiaUtilityDielessCrimper -> {
            Gen4HydraulicImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.M18EltaTia6TCrimper -> {
            Gen4HydraulicImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.M18EltaTia60KNGuillotineCrimper -> {
            Gen4HydraulicImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.M18KnRowCrimper -> {
            Gen4HydraulicImpl(hydraulicSyncEngineProvider.get(), params)
        }

        ProductId.M18EltaTiaStrutShear -> {
            M18EltaTiaStrutShearImpl(hydraulicSyncEngineProvider.get(), params)
        }

        // Both rotary hammer ids share an implementation built from params alone.
        ProductId.M18RotaryHammer,
        ProductId.M18SeventeenSeventyFiveMaxRotaryHammer -> {
            M18RotaryHammerImpl(params)
        }

        // Uses the same press implementation as the NovoPress id above, also with a hydraulic
        // engine.
        ProductId.M12PressToolNovoPress -> {
            PressToolImpl(hydraulicSyncEngineProvider.get(), params)
        }

        // Listed before the MX type check, so this id gets its light-specific implementation
        // rather than the generic MX tool.
        ProductId.MxLight -> {
            MXLightImpl(params)
        }

        ProductId.MxPortablePowerSupply -> {
            MXToolImpl(params)
        }

        ProductId.MxBreaker -> {
            MXToolImpl(params)
        }

        ProductId.MxConcreteBackpackVibrator -> {
            MXToolImpl(params)
        }

        ProductId.MxDrainMachine -> {
            MXToolImpl(params)
        }

        ProductId.MxDrainMachinePowered -> {
            MXToolImpl(params)
        }

        ProductId.MxFuelHighCycleVibrator -> {
            MXToolImpl(params)
        }

        // Both trowel sizes resolve to one power trowel implementation.
        ProductId.MxFuelPowerTrowelThirtySix -> {
            MXPowerTrowelToolImpl(params)
        }

        ProductId.MxFuelPowerTrowelTwentyFour -> {
            MXPowerTrowelToolImpl(params)
        }

        ProductId.MxFuelSuperCharger -> {
            MXFuelSuperChargerImpl(params)
        }

        // Five regional variants of this product share one implementation.
        ProductId.BrateFen,
        ProductId.BrateFenAnz,
        ProductId.BrateFenUk110,
        ProductId.BrateFenUkG,
        ProductId.BrateFenEuf -> {
            BrateFenToolImpl(params)
        }

        // The 1P, 2P and 3P battery ids share one battery implementation.
        ProductId.MxBattery1P,
        ProductId.MxBattery2P,
        ProductId.MxBattery3P -> {
            MXBatteryImpl(params)
        }

        ProductId.MxPlateCompactor -> {
            MXToolImpl(params)
        }

        // The drill driver and hammer drill driver ids map to the same Gen2 drill implementation.
        ProductId.G2DrillDriver -> {
            Gen2DrillImpl(params)
        }

        ProductId.G2HammerDrillDriver -> {
            Gen2DrillImpl(params)
        }

        ProductId.G2HexDriver -> {
            Gen2ImpactDriverImpl(params)
        }

        // Three-eighths and half-inch Gen2 impact wrench ids each have their own implementation,
        // split by anvil type.
        ProductId.G2ImpactWrenchThreeEighthsInchFr -> {
            Gen2ImpactWrenchThreeEighthImpl(params)
        }

        ProductId.G2ImpactWrenchHalfInchFr -> {
            Gen2ImpactWrenchHalfInchRingImpl(params)
        }

        ProductId.G2ImpactWrenchHalfInchDp -> {
            Gen2ImpactWrenchHalfInchImpl(params)
        }

        ProductId.G2HighTorqueImpactWrenchHalfInchPin -> {
            Gen2HtiwHalfInchPinImpl(params)
        }

        ProductId.G2HighTorqueImpactWrenchHalfInchRing -> {
            Gen2HtiwHalfInchRingImpl(params)
        }

        ProductId.G2HighTorqueImpactWrenchThreeQuarterInchRing -> {
            Gen2HtiwThreeQuarterInchImpl(params)
        }

        ProductId.G2HighTorqueImpactWrenchOneInchRing -> {
            Gen2HtiwOneInchImpl(params)
        }

        // The Gen3 drill, hammer drill and hammer drill variant ids all resolve to
        // ElleVexDriverImpl.
        ProductId.G3DrillDriver -> {
            ElleVexDriverImpl(params)
        }

        ProductId.Gen3DHandleImpact -> {
            Gen3DHandleToolImpl(params)
        }

        ProductId.Gen3DHandleExtendedAnvilImpact -> {
            Gen3DHandleEaToolImpl(params)
        }

        ProductId.G3HammerDrillDriver -> {
            ElleVexDriverImpl(params)
        }

        ProductId.G3HammerDrillDriverHomeDepot -> {
            ElleVexDriverImpl(params)
        }

        // Both Gen3 hex driver ids share the Gen3 impact driver implementation.
        ProductId.G3HexDriver -> {
            Gen3ImpactDriverImpl(params)
        }

        ProductId.G3HexDriverHomeDepot -> {
            Gen3ImpactDriverImpl(params)
        }

        ProductId.G3HighTorqueImpactWrenchOneInchRing -> {
            Gen3HtiwOneInchImpl(params)
        }

        ProductId.G3HighTorqueImpactSevenSixteenth -> {
            Gen3HtiwSevenSixteenthsImpl(params)
        }

        ProductId.G3HighTorqueImpactHalfInchEa -> {
            Gen3HtiwHalfInchEaImpl(params)
        }

        ProductId.G3Sawzall -> {
            Gen3SawzallToolImpl(params)
        }

        ProductId.SdsMaxRotaryHammer -> {
            SdsRotaryHammerToolImpl(params)
        }

        // Remote pump is the last hydraulic branch; it takes a hydraulic engine like the crimpers
        // and cutters.
        ProductId.RemotePump -> {
            RemotePumpImpl(hydraulicSyncEngineProvider.get(), params)
        }

        // Torque wrenches are the only branches that call the DTW engine provider; both sizes
        // share DtwToolImpl.
        ProductId.DigitalTorqueWrenchThreeEighthsInch -> {
            DtwToolImpl(dtwSyncEngineProvider.get(), params)
        }

        ProductId.DigitalTorqueWrenchHalfInch -> {
            DtwToolImpl(dtwSyncEngineProvider.get(), params)
        }

        ProductId.Tag -> {
            Gen2TagToolImpl(params)
        }

        // The data-logger factory is passed as is rather than through a provider get(), here and
        // in the Gen4 CPIW and MTIW branches below.
        ProductId.MxFuelElectrofusionProcessor -> {
            ElectrofusionToolImpl(nextGenDataLoggerFactory, params)
        }

        // All six CPIW ids, plain and cert variants, share one implementation built with the
        // data-logger factory.
        ProductId.G4CpiwHalfInPin,
        ProductId.G4CpiwHalfInRing,
        ProductId.G4CpiwThreeEighthsInRing,
        ProductId.G4CpiwHalfInPinCert,
        ProductId.G4CpiwHalfInRingCert,
        ProductId.G4CpiwThreeEighthsInRingCert,
        -> {
            Gen4CpiwImpl(nextGenDataLoggerFactory, params)
        }

        // The five MTIW ids, plain and cert variants, likewise share one implementation.
        ProductId.G4MtiwThreeEighthsInRing,
        ProductId.G4MtiwHalfInRing,
        ProductId.G4MtiwHalfInPin,
        ProductId.G4MtiwHalfInRingCert,
        ProductId.G4MtiwHalfInPinCert,
        -> {
            Gen4MtiwImpl(nextGenDataLoggerFactory, params)
        }

        // Drill driver and hammer drill Gen4 ids share one implementation.
        ProductId.G4DrillDriver,
        ProductId.G4HammerDrill,
        -> {
            Gen4DrillImpl(params)
        }

        ProductId.G4ImpactDriver -> {
            Gen4ImpactImpl(params)
        }

        // These two MX ids resolve to the same generic MX tool that the type check below would
        // give.
        ProductId.MxFuelScreed -> MXToolImpl(params)

        ProductId.MXFuelPPSUK110V -> MXToolImpl(params)

        ProductId.DeepCutDualTriggerBandSaw -> {
            Gen2DeepCutDualTriggerBandSawImpl(params)
        }

        ProductId.MxBackpackBlower -> {
            Gen1MxBackpackBlowerImpl(params)
        }

        is MX -> {
            // Catches any remaining id of type MX not matched by an explicit branch above;
            // anything that is neither listed nor MX falls to the else branch and becomes a
            // BaselineTool.
            MXToolImpl(params)
        }

        else -> BaselineTool(params)
    }

    /**
     * Returns null for missing tool data, missing baseline, or a null navigator, and nothing needs
     * to be undone in those cases because no connection exists yet. After a navigator exists, the
     * call either returns a fully initialized tool or disconnects and rethrows. It suspends until
     * the tool's initialized flow turns true.
     */
    override suspend fun create(
        device: Device,
        interceptors: List<Interceptor>,
        buttonStyles: List<ButtonStyle>
    ): BleDevice? {
        logInfo(device) { "Attempting Connection" }
        // Devices that need no tool data fall back to empty settings
        val data = if (device.requiresToolData()) {
            // The factory may return null, which the check below turns into an early null result.
            toolDataFactory.create(device)
        } else {
            EmptySettings
        }

        // Only the tool-data path can reach this, because EmptySettings is never null.
        if (data == null) {
            logWarning(device) { "tool data for ${device.mpbid} is null" }
            return null
        }
        logInfo(device) { "Got tool data" }

        // Baseline info is looked up by the device id; without it no session can be created.
        val baseline = context.getBaseline(device.mpbid)

        if (baseline == null) {
            logWarning(device) { "connection for ${device.mpbid} is null" }
            return null
        }

        logInfo(device) { "Got baseline info" }

        // One slot instance is handed both to the navigator factory and to ConnectionParams, so
        // both work on the same object.
        val processor = DeviceSlot()

        // Created outside the try block: if it returns null there is nothing to disconnect, so the
        // method just returns null.
        val navigator = connectionManager.create(device, processor, interceptors, buttonStyles)

        if (navigator == null) {
            logWarning(device) { "connection for ${device.mpbid} is null" }
            return null
        }

        // Everything from here on runs with a live navigator, so the catch below guarantees it is
        // disconnected on any failure, including cancellation while waiting for initialization.
        try {
            logInfo(device) { "Connected" }

            // One scope per connection, passed to ConnectionParams, the session and ToolParams, so
            // all three share it.
            val scope = dataProvider.get()

            // Starts as true; the same flow instance goes into both ConnectionParams and
            // ToolParams, so anything reading either sees the same state.
            val disconnected = MutableStateFlow(true)

            val connectionParams = ConnectionParams(
                navigator,
                connectionManager,
                scope,
                device,
                disconnected,
                processor
            )

            // The state policy is chosen per connection by asking the navigator, so two devices
            // can get different policies from one factory.
            val session = sessionFactory.create(
                scope,
                device.mpbid,
                connectionParams,
                baseline,
                if (navigator.usesAlternateStatePolicy()) {
                    alternateStatePolicy
                } else {
                    standardStatePolicy
                }
            )

            // Arguments are positional and must stay in the constructor's order;
            // initialCommandsFactory is called per device, so each tool gets commands built for
            // that device.
            val params = ToolParams(
                data,
                device,
                navigator,
                connectionManager,
                config,
                clock,
                scope,
                connectionLimiter,
                context,
                dispatcher,
                initialCommandsFactory.create(device),
                settings,
                configStore,
                session,
                connectionParams,
                disconnected
            )

            logInfo(device) { "Created params" }

            // Dispatches on the device's product id; this cannot fail for an unknown id because
            // buildTool falls back to BaselineTool.
            val connection = buildTool(device.productId, params)

            logInfo(device) { "Built tool instance object" }

            // The observer is started before the wait below, so it is running while create
            // suspends on the initialized flow.
            connection.observeConnection()

            logInfo(device) { "Starting connection observer" }

            // Suspends until initialized emits true; there is no timeout here, so only the flow or
            // cancellation of the caller ends the wait.
            connection
                .initialized
                .waitUntil { it }

            logInfo(device) { "Tool Fully Initialized" }

            return connection
        } catch (e: Throwable) {
            // Logged directly rather than through logWarning so the throwable is attached to the
            // log entry.
            if (logger.isLoggable(5, null)) {
                logger.log(5, null, "Closing connection because process failed with exception", e)
            }

            // Disconnects before rethrowing so a failed build, session or initialization does not
            // leave the device connected.
            navigator.disconnect()

            // Rethrows the same exception, so callers and coroutine cancellation still see the
            // original failure rather than a null result.
            throw e
        }
    }
}

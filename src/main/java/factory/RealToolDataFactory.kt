/*
 * Turns a connected Device into the ToolData that describes it, choosing by product type.
 * Electrofusion processors get a fixed unsupported marker. EltaTia products get a hydraulic
 * profile from the companion lookup. Tools without modes get EmptyToolData. Moded tools are
 * matched to a builder, whose build() receives the product's feature item from the catalog and a
 * repository fetched from the injected provider on each call. A missing builder or a failed build
 * is logged at level 5 and returns null, while an unmatched EltaTia product returns null without
 * any log.
 */
package factory

import com.ralvalia.onekey.openlink.connected.EmptyToolData
import com.ralvalia.onekey.openlink.connected.ToolDataFactory
import device.Device
import hydraulic.CableCutterProfile
import hydraulic.CrimperProfile
import hydraulic.DielessCrimperProfile
import hydraulic.FifteenTonCrimperProfile
import hydraulic.FiveInchCutterProfile
import hydraulic.G2SixTonCrimperProfile
import hydraulic.HydraulicProfile
import hydraulic.NovoPressProfile
import hydraulic.PexExpanderProfile
import hydraulic.SafetyCutterProfile
import hydraulic.SixTonCrimperProfile
import hydraulic.SixTonCutterProfile
import hydraulic.SixTonPistolGripCrimperProfile
import hydraulic.StrutShearProfile
import hydraulic.ToolStateType
import hydraulic.TwelveTonCrimperProfile
import hydraulic.TwelveTonCutterProfile
import logging.BaseLogger
import logging.Logger
import onekey.data.primitive.ProductId
import permutations.PermutationItemsRepository
import featureitem.db.ProductCatalog
import tool.ToolData
import tooldata.DigitalTorqueWrenchData
import tooldata.G2DrillDriverData
import tooldata.G2HexDriverData
import tooldata.G2HighTorqueHalfRingData
import tooldata.G2HighTorqueOneInchRingData
import tooldata.G2HighTorquePinData
import tooldata.G2HighTorqueThreeQuarterRingData
import tooldata.G2ImpactWrenchHalfInchDpData
import tooldata.G2ImpactWrenchHalfInchFrData
import tooldata.G2ImpactWrenchThreeEighthsInchFrData
import tooldata.G3DrillDriverData
import tooldata.G3HighTorqueHalfInchEaData
import tooldata.G3SawzallData
import tooldata.G4CpiwData
import tooldata.G4DrillDriverData
import tooldata.G4ImpactDriverData
import tooldata.G4MtiwData
import tooldata.Gen3DHandleExtendedAnvilData
import tooldata.Gen3DHandleImpactData
import tooldata.ImpactDriverProfile
import tooldata.OneInchRingProfile
import tooldata.SevenSixteenthsProfile
import tooldata.ToolDataBuilder
import tooldata.UnsupportedToolData
import tools.isModedTool

internal class RealToolDataFactory(
    private val catalog: ProductCatalog,
    private val permutationItemsProvider: javax.inject.Provider<PermutationItemsRepository>,
) : ToolDataFactory {

    /**
     * Created on first use, so a device that never hits a warning path never constructs a logger;
     * the tag is this class's simple name.
     */
    private val logger: BaseLogger by lazy { Logger(this.javaClass.simpleName) }

    /**
     * Results: UnsupportedToolData for electrofusion processors, a HydraulicProfile or null for
     * EltaTia products, EmptyToolData for tools without modes, otherwise the built data. Null
     * also covers an unknown product and a failed build.
     */
    override suspend fun create(entry: Device): ToolData? {
        // Branch order sets precedence: the electrofusion check, then the EltaTia check, then the
        // mode check inside else, each ending the call as soon as it matches.
        return when {
            // Checked first, so an electrofusion processor gets UnsupportedToolData even if its
            // product type also reports EltaTia.
            entry.productType.isMXFuelElectrofusionProcessor -> UnsupportedToolData
            (entry.productType.isEltaTia) -> builderFor(entry.productType)
            else -> {
                // EltaTia products already returned above, so they never reach this mode check.
                // A tool without modes gets EmptyToolData rather than null.
                if (!entry.isModedTool) return EmptyToolData
                // Builders are referenced rather than constructed, so the same builder value
                // serves every device of a product type. Several ids share one builder; for
                // example, G2DrillDriver and G2HammerDrillDriver both resolve to
                // G2DrillDriverData.
                val builder: ToolDataBuilder? = when (entry.productType) {
                    ProductId.G2DrillDriver,
                    ProductId.G2HammerDrillDriver -> G2DrillDriverData

                    ProductId.G2HexDriver -> G2HexDriverData

                    ProductId.G2ImpactWrenchThreeEighthsInchFr -> G2ImpactWrenchThreeEighthsInchFrData

                    ProductId.G2ImpactWrenchHalfInchFr -> G2ImpactWrenchHalfInchFrData

                    ProductId.G2ImpactWrenchHalfInchDp -> G2ImpactWrenchHalfInchDpData

                    ProductId.G2HighTorqueImpactWrenchHalfInchPin -> G2HighTorquePinData

                    ProductId.G2HighTorqueImpactWrenchHalfInchRing -> G2HighTorqueHalfRingData

                    ProductId.G2HighTorqueImpactWrenchThreeQuarterInchRing ->
                        G2HighTorqueThreeQuarterRingData

                    ProductId.G2HighTorqueImpactWrenchOneInchRing -> G2HighTorqueOneInchRingData

                    // These G3 entries use Profile-named values instead of Data-named ones, but
                    // they must still be ToolDataBuilder values to fit the declared type of
                    // builder.
                    ProductId.G3HighTorqueImpactSevenSixteenth -> SevenSixteenthsProfile

                    ProductId.G3HighTorqueImpactWrenchOneInchRing -> OneInchRingProfile

                    ProductId.G3HighTorqueImpactHalfInchEa -> G3HighTorqueHalfInchEaData

                    // The HomeDepot variant shares ImpactDriverProfile with the plain G3HexDriver,
                    // so both get identical tool data.
                    ProductId.G3HexDriver,
                    ProductId.G3HexDriverHomeDepot -> ImpactDriverProfile

                    ProductId.G3DrillDriver,
                    ProductId.G3HammerDrillDriver,
                    ProductId.G3HammerDrillDriverHomeDepot -> G3DrillDriverData

                    ProductId.Gen3DHandleImpact -> Gen3DHandleImpactData
                    ProductId.Gen3DHandleExtendedAnvilImpact -> Gen3DHandleExtendedAnvilData
                    ProductId.G3Sawzall -> G3SawzallData
                    ProductId.DigitalTorqueWrenchHalfInch,
                    ProductId.DigitalTorqueWrenchThreeEighthsInch -> DigitalTorqueWrenchData

                    // Cert and non-cert variants of each G4 CPIW size all map to the same
                    // G4CpiwData builder; the trailing comma before the arrow is allowed in a
                    // Kotlin when branch.
                    ProductId.G4CpiwHalfInPin,
                    ProductId.G4CpiwHalfInRing,
                    ProductId.G4CpiwThreeEighthsInRing,
                    ProductId.G4CpiwHalfInPinCert,
                    ProductId.G4CpiwHalfInRingCert,
                    ProductId.G4CpiwThreeEighthsInRingCert,
                    -> G4CpiwData

                    ProductId.G4MtiwThreeEighthsInRing,
                    ProductId.G4MtiwHalfInRing,
                    ProductId.G4MtiwHalfInPin,
                    ProductId.G4MtiwHalfInRingCert,
                    ProductId.G4MtiwHalfInPinCert,
                    -> G4MtiwData

                    ProductId.G4DrillDriver,
                    ProductId.G4HammerDrill,
                    -> G4DrillDriverData

                    ProductId.G4ImpactDriver -> G4ImpactDriverData

                    else -> null
                }

                // A moded tool whose product id appears in none of the branches above lands here.
                if (builder == null) {
                    val log = logger
                    // The level is checked before the message string is concatenated, so nothing
                    // is built when level 5 is not loggable.
                    if (log.isLoggable(5, null)) {
                        log.log(
                            5, null, "Tool Data builder was not defined for {" +
                                "${entry.productType}(${entry.productType::class.simpleName})}", null,
                        )
                    }
                    // Callers get the same null as for a failed build; only the log text tells the
                    // two cases apart.
                    return null
                }

                // The catalog lookup and the repository provider's get() both run on every create
                // call, never cached here. The feature item is passed first and the repository
                // second, and build() may itself return null.
                return builder.build(
                    catalog.findFeatureItem(entry.productType),
                    permutationItemsProvider.get(),
                ).also {
                    // also() hands back the built value unchanged, so this null check only logs
                    // and never alters what create returns.
                    if (it == null) {
                        val log = logger
                        if (log.isLoggable(5, null)) {
                            log.log(
                                5, null, "Could not build" +
                                    " tool data for ${entry.productType}(${entry.productType::class.simpleName})", null,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * builderFor sits in the companion, so it can be called without a factory instance, catalog or
     * repository.
     */
    companion object {

        /**
         * Returns a new profile instance on every call, and null for any id not listed; create
         * passes that null through without logging. Several ids share a type; for example,
         * M18EltaTia6TCrimper and M18KnRowCrimper both yield CrimperProfile(0).
         * FiveInchUndergroundCutter and M18EltaTiaStrutShear take no argument.
         */
        fun builderFor(productType: ProductId): HydraulicProfile? = when (productType) {
            ProductId.FiveInchUndergroundCutter -> FiveInchCutterProfile()
            ProductId.M18EltaTia12TInlineCrimperBare,
            ProductId.M18EltaTia12TInlineCrimperKearneyBare,
            -> CrimperProfile(0)
            ProductId.M18EltaTiaUtilityDielessCrimper,
            -> CrimperProfile(0)
            ProductId.M18EltaTia6TCrimper -> CrimperProfile(0)
            ProductId.M18EltaTia60KNGuillotineCrimper -> CrimperProfile(0)
            ProductId.M18EltaTia125MmNonRemoteCableCutter -> CableCutterProfile(0)
            ProductId.M18EltaTia125MmSafetyCutter -> SafetyCutterProfile(0)
            ProductId.M18EltaTiaStrutShear -> StrutShearProfile()
            ProductId.M18KnRowCrimper -> CrimperProfile(0)
            ProductId.M12PressToolNovoPress,
            -> NovoPressProfile(0)
            ProductId.SixTonUtilityCrimper,
            ProductId.SixTonCommercialCrimper,
            -> SixTonCrimperProfile(0)
            ProductId.SixTonPistolGripCrimper,
            -> SixTonPistolGripCrimperProfile(0)
            ProductId.G2SixTonCrimper -> G2SixTonCrimperProfile(0)
            ProductId.G2SixTonCrimperPse,
            -> CrimperProfile(0)
            ProductId.SixTonCutter -> SixTonCutterProfile(0)
            ProductId.TwelveTonUtilityCrimper,
            ProductId.TwelveTonCommercialCrimper,
            -> TwelveTonCrimperProfile(0)
            ProductId.TwelveTonOverheadCutter,
            ProductId.TwelveTonUndergroundCutter,
            ProductId.TwelveTonUndergroundCutterWithRemote,
            -> TwelveTonCutterProfile(0)
            ProductId.PexExpander -> PexExpanderProfile(0)
            ProductId.FifteenTonCrimper -> FifteenTonCrimperProfile(0)
            ProductId.NovoPress -> NovoPressProfile(0)
            ProductId.DielessCrimper,
            ProductId.DielessCrimperEmea,
            -> DielessCrimperProfile(0)
            // RemotePump maps to ToolStateType(0), which must therefore be a HydraulicProfile to
            // satisfy the return type.
            ProductId.RemotePump -> ToolStateType(0)
            else -> null
        }
    }
}

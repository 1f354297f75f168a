package tooldata

import Ai.parseHexInt
import modes.ModeAddress2
import onekey.tools.moded.values.featureitem.FeatureItemEntity
import permutations.PermutationItemsRepository

/**
 * Makes a moded tool's data (the type that its tool class takes) from its product's data in the catalog
 * (`RealToolDataFactory`); null when the catalog holds none for the product.
 */
fun interface ToolDataBuilder {
    fun build(item: FeatureItemEntity?, permutationItems: PermutationItemsRepository): ToolData?

    companion object {
        /** The builder of the data that [make] makes from a product's catalog item. */
        fun of(make: (FeatureItemEntity) -> ToolData) = ToolDataBuilder { item, _ -> item?.let(make) }
    }
}

/** A tool's data as its product's catalog [item] gives it: its setups and the setup that each mode starts with. */
abstract class FeatureItemToolData(private val item: FeatureItemEntity) : ToolData {
    override fun setups() = item.setups.orEmpty()

    override fun defaultSetups() = item.defaultModeSetups.orEmpty().associateBy { ModeAddress2(it.modeAddress.parseHexInt()) }
}

// The builders of the moded tools' data, by product (`RealToolDataFactory`), each named for its product.

object G2HexDriverData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), ImpactDriverData {} })

object G2ImpactWrenchThreeEighthsInchFrData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), ThreeEighthData {} })

object G2ImpactWrenchHalfInchFrData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), ImpactWrenchHalfInchRingData {} })

object G2ImpactWrenchHalfInchDpData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), ImpactWrenchHalfInchData {} })

object G2HighTorquePinData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), HalfInchPinData {} })

object G2HighTorqueHalfRingData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), HalfInchRingData {} })

object G2HighTorqueThreeQuarterRingData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), ThreeQuarterInchData {} })

object G2HighTorqueOneInchRingData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), OneInchData {} })

object G3HighTorqueHalfInchEaData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), profile.HalfInchEaProfile {} })

object G3DrillDriverData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), profile.DrillDriverProfile {} })

object Gen3DHandleImpactData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), Gen3DHandleData {} })

object Gen3DHandleExtendedAnvilData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), Gen3DHandleEaData {} })

object G3SawzallData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), SawzallScreenState {} })

object DigitalTorqueWrenchData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), app.tooldata.DtwToolData {} })

object G4CpiwData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), CpiwState {} })

object G4MtiwData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), profile.MtiwData {} })

object G4DrillDriverData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), MaterialScreenState {} })

object G4ImpactDriverData : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), profile.ImpactToolData {} })

/** The Gen3 high torque impact wrenches' and impact driver's data, under the names that the tool data factory builds them by. */
typealias SevenSixteenthsProfile = model.SevenSixteenthsProfile

typealias OneInchRingProfile = profile.OneInchRingProfile

typealias ImpactDriverProfile = model.ImpactDriverProfile

package onekey.data.primitive

import app.util.convert.toHexPadded
import java.io.Serializable

/** A tool's product id: the number that the API and the tool itself report for its model. */
data class ProductId(val value: Int) : Serializable {
    /** The id in upper-case hex digits, padded with zeros to [length]. */
    fun toHexString(length: Int) = value.toHexPadded(length)

    /** A roll-on power supply. */
    val isBrateFen get() = this in setOf(BrateFen, BrateFenAnz, BrateFenUk110, BrateFenUkG, BrateFenEuf)

    /** The chain hoist that is sold under the hoist maker's name, which the connected screen shows in its own colour. */
    fun isColumbusMckinnon() = this == M18ColumbusMcKinnonChainHoist

    fun isM18ChainHoist() = this == M18ChainHoist || this == M18ColumbusMcKinnonChainHoist

    fun isLight() = this == MxLight

    companion object {
        /** The id of a product that isn't known. */
        fun Unknown() = ProductId(-1)

        // The products whose modes hold adaptive setups (ids.ModeType), by generation and kind.
        val G2DrillDriver = ProductId(0x0201)
        val G2HammerDrillDriver = ProductId(0x0202)
        val G2HexDriver = ProductId(0x0211)
        val G2ImpactWrenchThreeEighthsInchFr = ProductId(0x0212)
        val G2ImpactWrenchHalfInchFr = ProductId(0x0213)
        val G2ImpactWrenchHalfInchDp = ProductId(0x0214)
        val G2HighTorqueImpactWrenchHalfInchPin = ProductId(0x0221)
        val G2HighTorqueImpactWrenchHalfInchRing = ProductId(0x0222)
        val G2HighTorqueImpactWrenchThreeQuarterInchRing = ProductId(0x0223)
        val G2HighTorqueImpactWrenchOneInchRing = ProductId(0x0224)
        val G3DrillDriver = ProductId(0x0301)
        val G3HammerDrillDriver = ProductId(0x0302)
        val G3HammerDrillDriverHomeDepot = ProductId(0x0303)
        val G3HexDriver = ProductId(0x0311)
        val G3HexDriverHomeDepot = ProductId(0x0312)
        val Gen3DHandleImpact = ProductId(0x0321)
        val Gen3DHandleExtendedAnvilImpact = ProductId(0x0322)
        val G3HighTorqueImpactHalfInchEa = ProductId(0x0331)
        val G3HighTorqueImpactWrenchOneInchRing = ProductId(0x0332)
        val G3HighTorqueImpactSevenSixteenth = ProductId(0x0333)
        val G3Sawzall = ProductId(0x0341)
        val G4MtiwThreeEighthsInRing = ProductId(0x0401)
        val G4MtiwHalfInRing = ProductId(0x0402)
        val G4MtiwHalfInPin = ProductId(0x0403)
        val G4MtiwHalfInRingCert = ProductId(0x0404)
        val G4MtiwHalfInPinCert = ProductId(0x0405)
        val DigitalTorqueWrenchThreeEighthsInch = ProductId(0x0501)
        val DigitalTorqueWrenchHalfInch = ProductId(0x0502)
        val BrateFen = ProductId(0x0601)
        val BrateFenAnz = ProductId(0x0602)
        val BrateFenUk110 = ProductId(0x0603)
        val BrateFenUkG = ProductId(0x0604)
        val BrateFenEuf = ProductId(0x0605)
        val M18ChainHoist = ProductId(0x0701)
        val M18ColumbusMcKinnonChainHoist = ProductId(0x0702)
        val MxLight = ProductId(0x0801)
        val MxFuelSuperCharger = ProductId(0x0802)
        val MxBackpackBlower = ProductId(0x0803)
        val MxFuelElectrofusionProcessor = ProductId(0x0901)
        val M18RotaryHammer = ProductId(0x0A01)
        val M18SeventeenSeventyFiveMaxRotaryHammer = ProductId(0x0A02)
        val DeepCutDualTriggerBandSaw = ProductId(0x0B01)
        // The trackers that an item can carry: a tag, a cellular tag and gateway, a tick.
        val Tag = ProductId(0x0C01)
        val CellularTrackingTag = ProductId(0x0C02)
        val CellularGateway = ProductId(0x0C03)
        val TickOne = ProductId(0x0C04)

        /** A radius light, whose light bank the app controls the legacy way (`radiuslight.StandardRadiusLight`). */
        val StandardRadiusLight = ProductId(0x0D01)
    }
}

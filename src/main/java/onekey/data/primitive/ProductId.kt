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

    /** The electrofusion processor, whose data the app doesn't hold. */
    val isMXFuelElectrofusionProcessor get() = this == MxFuelElectrofusionProcessor

    /** A hydraulic tool (crimper, cutter, press, expander, pump), whose data is its hydraulic profile. */
    val isEltaTia get() = this in Hydraulic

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
        val G4CpiwHalfInPin = ProductId(0x0406)
        val G4CpiwHalfInRing = ProductId(0x0407)
        val G4CpiwThreeEighthsInRing = ProductId(0x0408)
        val G4CpiwHalfInPinCert = ProductId(0x0409)
        val G4CpiwHalfInRingCert = ProductId(0x040A)
        val G4CpiwThreeEighthsInRingCert = ProductId(0x040B)
        val G4DrillDriver = ProductId(0x0411)
        val G4HammerDrill = ProductId(0x0412)
        val G4ImpactDriver = ProductId(0x0421)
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

        // The hydraulic tools.
        val FiveInchUndergroundCutter = ProductId(0x0E01)
        val SixTonUtilityCrimper = ProductId(0x0E02)
        val SixTonCommercialCrimper = ProductId(0x0E03)
        val SixTonPistolGripCrimper = ProductId(0x0E04)
        val G2SixTonCrimper = ProductId(0x0E05)
        val G2SixTonCrimperPse = ProductId(0x0E06)
        val SixTonCutter = ProductId(0x0E07)
        val TwelveTonUtilityCrimper = ProductId(0x0E08)
        val TwelveTonCommercialCrimper = ProductId(0x0E09)
        val TwelveTonOverheadCutter = ProductId(0x0E0A)
        val TwelveTonUndergroundCutter = ProductId(0x0E0B)
        val TwelveTonUndergroundCutterWithRemote = ProductId(0x0E0C)
        val FifteenTonCrimper = ProductId(0x0E0D)
        val PexExpander = ProductId(0x0E0E)
        val NovoPress = ProductId(0x0E0F)
        val M12PressToolNovoPress = ProductId(0x0E10)
        val DielessCrimper = ProductId(0x0E11)
        val DielessCrimperEmea = ProductId(0x0E12)
        val RemotePump = ProductId(0x0E13)
        val M18EltaTia12TInlineCrimperBare = ProductId(0x0E21)
        val M18EltaTia12TInlineCrimperKearneyBare = ProductId(0x0E22)
        val M18EltaTiaUtilityDielessCrimper = ProductId(0x0E23)
        val M18EltaTia6TCrimper = ProductId(0x0E24)
        val M18EltaTia60KNGuillotineCrimper = ProductId(0x0E25)
        val M18EltaTia125MmNonRemoteCableCutter = ProductId(0x0E26)
        val M18EltaTia125MmSafetyCutter = ProductId(0x0E27)
        val M18EltaTiaStrutShear = ProductId(0x0E28)
        val M18KnRowCrimper = ProductId(0x0E29)

        private val Hydraulic = (0x0E01..0x0E13).map(::ProductId).toSet() + (0x0E21..0x0E29).map(::ProductId)
    }
}

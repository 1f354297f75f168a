package ids

import onekey.data.primitive.ProductId

/**
 * The kind of adaptive setup that a mode of a moded tool holds: the setup's interface id ([value], the id that
 * the tool data's setups and the profiles give as `interfaceId`) and the setup id ([id]) that the tool keeps as the
 * first byte of the mode, for the [products] that offer it. Setup id 0 is a product's global setup.
 */
enum class ModeType(val value: Int, setupId: Int, private vararg val products: ProductId) {
    GEN_2_DRILL_CUSTOM_DRIVE_CONTROL_SETUP(0x201, 1, *gen2Drills),
    GEN_2_DRILL_CUSTOM_DRILL_CONTROL_SETUP(0x202, 2, *gen2Drills),
    GEN_2_IMPACT_CUSTOM_DRIVE_CONTROL_SETUP(0x211, 1, *gen2Impacts),
    GEN_2_IMPACT_SCREW_IN_CONCRETE_ANCHOR_SETUP(0x212, 2, *gen2Impacts),
    GEN_2_HIGH_TORQUE_CUSTOM_DRIVE_CONTROL_SETUP(0x221, 1, *gen2HighTorques),
    GEN_2_HIGH_TORQUE_SCREW_IN_CONCRETE_ANCHOR_SETUP(0x222, 2, *gen2HighTorques),
    GEN_3_DRILL_CUSTOM_DRIVE_CONTROL_SETUP(0x301, 1, *gen3Drills),
    GEN_3_DRILL_TWIST_BIT_SETUP(0x302, 2, *gen3Drills),
    GEN_3_DRILL_HOLE_SAW_SETUP(0x303, 3, *gen3Drills),
    GEN_3_IMPACT_CUSTOM_DRIVE_CONTROL_SETUP(0x311, 1, ProductId.G3HexDriver, ProductId.G3HexDriverHomeDepot),
    GEN_3_IMPACT_SELF_TAPPING_SCREW_SETUP(0x312, 2, ProductId.G3HexDriver, ProductId.G3HexDriverHomeDepot),
    GEN_3_D_HANDLE_CUSTOM_DRIVE_CONTROL_SETUP(
        0x321, 1, ProductId.Gen3DHandleImpact, ProductId.Gen3DHandleExtendedAnvilImpact
    ),
    GEN_3_HIGH_TORQUE_GLOBAL_SETUP(
        0x330, 0, ProductId.G3HighTorqueImpactHalfInchEa, ProductId.G3HighTorqueImpactWrenchOneInchRing,
        ProductId.G3HighTorqueImpactSevenSixteenth
    ),
    GEN_3_HIGH_TORQUE_EA_CUSTOM_DRIVE_CONTROL_SETUP(0x331, 1, ProductId.G3HighTorqueImpactHalfInchEa),
    GEN_3_HIGH_TORQUE_EA_LUG_NUT_SETUP(0x332, 2, ProductId.G3HighTorqueImpactHalfInchEa),
    GEN_3_HIGH_TORQUE_ONE_INCH_CUSTOM_DRIVE_CONTROL_SETUP(0x333, 1, ProductId.G3HighTorqueImpactWrenchOneInchRing),
    GEN_3_SEVEN_SIXTEENTH_CUSTOM_DRIVE_CONTROL_SETUP(0x334, 1, ProductId.G3HighTorqueImpactSevenSixteenth),
    GEN_3_SAWZALL_CUSTOM_CUT_CONTROL_SETUP(0x341, 1, ProductId.G3Sawzall),
    GEN_4_MTIW_GLOBAL_SETUP(0x400, 0, *gen4Mtiws),
    GEN_4_MTIW_CDC_SETUP(0x401, 1, *gen4Mtiws),
    GEN_4_MTIW_TORQUE_RANGE_SETUP(0x402, 2, *gen4Mtiws),
    DIGITAL_TORQUE_WRENCH_GLOBAL_SETUP(0x500, 0, *digitalTorqueWrenches),
    DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP(0x501, 1, *digitalTorqueWrenches);

    /** The setup id that the tool keeps in a mode of this type. */
    val id = SetupId(setupId)

    /** The setup id by which a mode of this type addresses its setup among the tool data's ([id]). */
    val modeAddress get() = id

    /** The interface id under which the tool data and the tool's commands name this setup. */
    val commandId get() = InterfaceId(value)

    companion object {
        /** The type that a mode reads as when its product offers no setup of its setup id: a global setup. */
        val defaultMode = GEN_3_HIGH_TORQUE_GLOBAL_SETUP

        /** The type of the setup [setupId] on the product [productId], [defaultMode] when the product has none. */
        fun of(productId: ProductId, setupId: Int): ModeType =
            values().firstOrNull { it.id.value == setupId && productId in it.products } ?: defaultMode

        fun of(productId: ProductId, setupId: SetupId): ModeType = of(productId, setupId.value)

        fun forProduct(productId: ProductId, setupId: Int): ModeType = of(productId, setupId)

        fun create(productId: ProductId, setupId: Int): ModeType = of(productId, setupId)

        /** Whether the product [productId] offers any adaptive setup (its modes are set through them). */
        fun isModed(productId: ProductId): Boolean = values().any { productId in it.products }
    }
}

private val gen2Drills = arrayOf(ProductId.G2DrillDriver, ProductId.G2HammerDrillDriver)
private val gen2Impacts = arrayOf(
    ProductId.G2HexDriver, ProductId.G2ImpactWrenchThreeEighthsInchFr, ProductId.G2ImpactWrenchHalfInchFr,
    ProductId.G2ImpactWrenchHalfInchDp,
)
private val gen2HighTorques = arrayOf(
    ProductId.G2HighTorqueImpactWrenchHalfInchPin, ProductId.G2HighTorqueImpactWrenchHalfInchRing,
    ProductId.G2HighTorqueImpactWrenchThreeQuarterInchRing, ProductId.G2HighTorqueImpactWrenchOneInchRing,
)
private val gen3Drills =
    arrayOf(ProductId.G3DrillDriver, ProductId.G3HammerDrillDriver, ProductId.G3HammerDrillDriverHomeDepot)
private val gen4Mtiws = arrayOf(
    ProductId.G4MtiwThreeEighthsInRing, ProductId.G4MtiwHalfInRing, ProductId.G4MtiwHalfInPin,
    ProductId.G4MtiwHalfInRingCert, ProductId.G4MtiwHalfInPinCert,
)
private val digitalTorqueWrenches =
    arrayOf(ProductId.DigitalTorqueWrenchThreeEighthsInch, ProductId.DigitalTorqueWrenchHalfInch)

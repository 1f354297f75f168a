/*
 * Sealed model-number objects each carry a fixed string; two entries share the same value.
 */
package onekey.data.primitive

/**
 * Model Number.
 */

sealed class ModelNumber(val value: String) {
    object ColumbusMcKinnonChainHoistEMEA : ModelNumber("BCY1008")
    object ColumbusMcKinnonChainHoistANZ : ModelNumber("BCY1008")
    object ColumbusMcKinnonChainHoistNA : ModelNumber("BCC1008")
}

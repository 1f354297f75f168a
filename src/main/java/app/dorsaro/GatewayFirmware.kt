/*
 * Gateway firmware version; toString prints it as Gateway(version=...).
 */
package app.dorsaro

data class GatewayFirmware(override val version: String) : DorsaRo {
    override fun toString(): String = "Gateway(version=$version)"
}

/*
 * Serializable firmware record with a version string, passed through fragment arguments.
 */
package app.dorsaro

import java.io.Serializable

interface DorsaRo : Serializable {
    val version: String
}

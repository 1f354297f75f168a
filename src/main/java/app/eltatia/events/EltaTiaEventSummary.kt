/*
 * Holds one recorded event's date, whether it succeeded, and its peak pressure.
 */
package app.eltatia.events

import java.util.Date

data class EltaTiaEventSummary(var recordedOn: Date, var successful: Boolean,
                                  var peakPressure: Int)

/*
 * ModeSummary is modedata.ModeSummary under this package's name.
 */
package summary

typealias ModeSummary = modedata.ModeSummary

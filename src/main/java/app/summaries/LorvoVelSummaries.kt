/*
 * Makes lorvovel.LorvoVelSummaries usable under the app.summaries package name, as the same type.
 */
package app.summaries

typealias LorvoVelSummaries = lorvovel.LorvoVelSummaries

/*
 * Half-inch EA tool on Gen3Htiw whose Gen3Modes members delegate to a Gen3HtiwModesImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import profile.HalfInchEaProfile

internal class Gen3HtiwHalfInchEaImpl(
  params: ToolParams<HalfInchEaProfile>
) : Gen3Htiw<HalfInchEaProfile>(params), Gen3HtiwHalfInchEaTool, Gen3Modes by Gen3HtiwModesImpl()

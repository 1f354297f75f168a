package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.HalfInchEaProfile

/**
 * Gen3 half-inch EA tool API.
 */
interface Gen3HtiwHalfInchEaTool : Gen3HtiwTool<HalfInchEaProfile>

/*
 * Types TwelveTonCrimperTool as a Gen2HydraulicTool bound to TwelveTonCrimperProfile, adding no
 * members of its own.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.TwelveTonCrimperProfile

interface TwelveTonCrimperTool : Gen2HydraulicTool<TwelveTonCrimperProfile>

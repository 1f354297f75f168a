/*
 * Types TwelveTonCutterTool as a Gen2HydraulicTool bound to TwelveTonCutterProfile, adding no
 * members.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.TwelveTonCutterProfile

interface TwelveTonCutterTool : Gen2HydraulicTool<TwelveTonCutterProfile>

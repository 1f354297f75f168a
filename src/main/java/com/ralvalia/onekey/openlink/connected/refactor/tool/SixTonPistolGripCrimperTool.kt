/*
 * Marks the pistol grip crimper as a Gen2HydraulicTool with its own settings type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.SixTonPistolGripCrimperSettings

interface SixTonPistolGripCrimperTool : Gen2HydraulicTool<SixTonPistolGripCrimperSettings>

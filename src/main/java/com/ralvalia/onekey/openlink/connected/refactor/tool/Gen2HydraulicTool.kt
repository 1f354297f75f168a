/*
 * Narrows HydraulicTool for Gen2 use; T must be a HydraulicProfile, and no members are added.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.HydraulicProfile

interface Gen2HydraulicTool<T : HydraulicProfile> : HydraulicTool<T>

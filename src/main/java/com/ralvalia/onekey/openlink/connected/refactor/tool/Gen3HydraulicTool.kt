/*
 * Narrows HydraulicTool for Gen3 use and adds no members.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.HydraulicProfile

interface Gen3HydraulicTool<T : HydraulicProfile> : HydraulicTool<T>

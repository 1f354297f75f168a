/*
 * Marks Gen4 hydraulic tools as Gen2 hydraulic tools and adds no members of its own.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.HydraulicProfile

interface Gen4HydraulicTool<T: HydraulicProfile> : Gen2HydraulicTool<T>

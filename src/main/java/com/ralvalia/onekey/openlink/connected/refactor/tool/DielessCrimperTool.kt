/*
 * Marks the dieless crimper as a Gen3 hydraulic tool with crimper data.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.crimper.DielessCrimperToolData

interface DielessCrimperTool : Gen3HydraulicTool<DielessCrimperToolData>

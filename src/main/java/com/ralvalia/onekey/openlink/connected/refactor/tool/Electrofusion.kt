/*
 * Declares the electrofusion tool as an MX data-logger device that reads its calibration date.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.tooldata.UnsupportedToolData
import kotlinx.coroutines.flow.StateFlow
import java.util.Date

interface Electrofusion : MXDevice, NextGenDataLoggerTool<UnsupportedToolData.Event, UnsupportedToolData> {
  /**
   * The flow's value may be null.
   */
  suspend fun readCalibrationDate(): StateFlow<Date?>
}

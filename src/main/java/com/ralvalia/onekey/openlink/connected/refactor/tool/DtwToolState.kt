/*
 * Lists the observable DTW values on top of the global-moded tool state.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import androidx.lifecycle.MutableLiveData
import app.controls.DPadButton
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import onekey.data.DtwCalibration
import onekey.data.DtwCertification
import onekey.data.dtwevent.DtwEvent

interface DtwToolState : GlobalModedToolState {
  val calibration: MutableLiveData<DtwCalibration>
  val certification: MutableLiveData<DtwCertification>
  /**
   * Kept apart from records, so the count and the loaded event list can differ.
   */
  val numberOfRecords: DefaultLiveData<Int>
  val records: DefaultLiveData<List<DtwEvent>>
  val settingsLockEnabled: DefaultLiveData<Boolean>
  val settingsLockPasscode: DefaultLiveData<List<DPadButton>>
}

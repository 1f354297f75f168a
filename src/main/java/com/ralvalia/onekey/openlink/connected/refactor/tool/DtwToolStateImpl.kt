/*
 * Holds DTW observable state with set starting values. Global-moded state is forwarded to its own
 * GlobalModedToolStateImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import androidx.lifecycle.MutableLiveData
import app.controls.DPadButton
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import onekey.data.DtwCalibration
import onekey.data.DtwCertification
import onekey.data.dtwevent.DtwEvent

class DtwToolStateImpl : DtwToolState, GlobalModedToolState by GlobalModedToolStateImpl() {
  override val calibration = MutableLiveData<DtwCalibration>()
  override val certification: MutableLiveData<DtwCertification> = MutableLiveData<DtwCertification>()
  /**
   * Starts at -1, which no real record count can equal.
   */
  override val numberOfRecords = DefaultLiveData(-1)
  override val records = DefaultLiveData<List<DtwEvent>>(emptyList())
  override val settingsLockEnabled = DefaultLiveData(false)
  /**
   * The default passcode is four DOWN presses, and it stays until a value is posted.
   */
  override val settingsLockPasscode =
    DefaultLiveData(listOf(DPadButton.DOWN, DPadButton.DOWN, DPadButton.DOWN, DPadButton.DOWN))
}

/*
 * An ActiveTool that passes all its dependencies to the base class but adds no behaviour of its
 * own: saving a record and reset are no-ops. Its interactionLogger property cannot be used,
 * because reading it throws.
 */
package openlink

import app.modecontrol.ActiveTool
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.LockStatusReporter
import bridge.ConnectionBridgeFactory
import crypto.Cipher
import dates.DateRecord
import events.BaselineInfo
import firebase.FirebaseLogger
import onekey.openlink.connection.InteractionLogger
import profiles.ProfileSaveRequest
import time.DateProvider

internal class UnsupportedInteractionSession(
  lockStatusReporter: LockStatusReporter,
  itemInstancesRepository: ItemInstancesRepository,
  baselineInfo: BaselineInfo,
  connectionBridgeFactory: ConnectionBridgeFactory,
  dateRecord: DateRecord,
  cipher: Cipher,
  firebaseLogger: FirebaseLogger,
  dateProvider: DateProvider
) : ActiveTool(
  lockStatusReporter = lockStatusReporter,
  itemInstancesRepository = itemInstancesRepository,
  baselineInfo = baselineInfo,
  connectionBridgeFactory = connectionBridgeFactory,
  dateRecord = dateRecord,
  cipher = cipher,
  firebaseLogger = firebaseLogger,
  dateProvider = dateProvider
) {
  /**
   * Save requests are accepted and dropped, so nothing is stored and no error is raised.
   */
  override fun onSaveRecord(saveRecord: ProfileSaveRequest.SaveRecord) {}

  override fun reset() {}

  /**
   * error throws IllegalStateException on every read, with the class name in the message, so any
   * code that reads the logger from this session fails.
   */
  override val interactionLogger: InteractionLogger
    get() = error("${UnsupportedInteractionSession::class.simpleName} does not have an InteractionLogger")
}

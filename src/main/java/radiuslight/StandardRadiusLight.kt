package radiuslight

import app.pridetor.PrideTorController
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.LockStatusReporter
import bridge.ConnectionBridgeFactory
import crypto.DataCipher
import dates.DateRecord
import events.BaselineInfo
import firebase.FirebaseLogger
import onekey.tools.moded.values.featureitem.FeatureItemEntity
import time.DateProvider

/**
 * A radius light's session: its light bank on one channel. The light keeps its bank as a flag, bank n as bit n of
 * one byte.
 */
class StandardRadiusLight(
    lockStatusReporter: LockStatusReporter,
    itemInstances: ItemInstancesRepository,
    baselineInfo: BaselineInfo,
    connectionBridgeFactory: ConnectionBridgeFactory,
    dateRecord: DateRecord?,
    entity: FeatureItemEntity?,
    cipher: DataCipher,
    firebase: FirebaseLogger,
    dateProvider: DateProvider,
) : PrideTorController(lockStatusReporter, itemInstances, baselineInfo, connectionBridgeFactory, dateRecord, entity, cipher, firebase, dateProvider) {
    override fun getChannelCount() = 1

    override fun encodeBank(bank: Int) = 1 shl bank

    override fun decodeBank(rawBank: Int) = if ((rawBank and 0xFF) == 0) 0 else Integer.numberOfTrailingZeros(rawBank and 0xFF)
}

package featureitems

import onekey.tools.moded.values.featureitem.FeatureItemEntity
import onekey.tools.moded.values.featureitem.Setup

/** The setup of [item] whose id is [setupId], null when the item has none. */
fun findSetup(item: FeatureItemEntity, setupId: Int): Setup? = item.setups?.firstOrNull { it.setupIdValue == setupId }

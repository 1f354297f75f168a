/*
 * Reads a setup's id through the setups.setupId extension.
 */
package app.setups

import ids.SetupId
import onekey.tools.moded.values.featureitem.Setup
import setups.setupId

fun setupIdOf(setup: Setup): SetupId = setup.setupId

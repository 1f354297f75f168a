/*
 * Exposes a ConnectedComponentModule through one getter.
 */
package app.ui.node

import app.di.ConnectedComponentModule

interface NodeHolder {
    fun getNode(): ConnectedComponentModule
}

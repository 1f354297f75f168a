/*
 * Declares a factory contract that builds a ConnectedComponent from a given ConnectedModule.
 */
package app.di

import com.ralvalia.onekey.openlink.di.ConnectedModule

interface OpenLinkComponentFactory {
    fun create(
        connectedModule: ConnectedModule
    ) : ConnectedComponent
}

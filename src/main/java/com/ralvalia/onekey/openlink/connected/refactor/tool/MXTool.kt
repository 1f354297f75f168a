/*
 * Combines an MX device with its observable MX state in one type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

interface MXTool : MXDevice, MXToolState {
}

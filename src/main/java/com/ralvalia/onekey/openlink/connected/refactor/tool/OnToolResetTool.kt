/*
 * Adds a suspending on-tool reset toggle that returns a Boolean.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

/**
 * - [setOnToolResetEnabled] command
 */
interface OnToolResetTool : OnToolResetToolState {
    suspend fun setOnToolResetEnabled(enabled: Boolean): Boolean
}

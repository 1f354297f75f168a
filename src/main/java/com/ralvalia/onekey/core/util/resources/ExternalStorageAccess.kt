package com.ralvalia.onekey.core.util.resources

/**
 * The app's access to external storage, as the HTTP record store is handed it.
 */
class ExternalStorageAccess

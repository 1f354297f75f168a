package com.ralvalia.onekey.openlink.connected.refactor.tool

/** What a Gen3 moded tool holds of itself beyond its modes. */
interface Gen3ModedToolState

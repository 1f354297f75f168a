package com.ralvalia.onekey.openlink.connected.refactor.tool

/** What a Gen4 moded tool holds of itself beyond its modes. */
interface Gen4ModedToolState

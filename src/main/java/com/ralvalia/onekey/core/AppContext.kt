package com.ralvalia.onekey.core

import android.content.Context

/** The application context, set by the Application when it is created. */
lateinit var APP_CONTEXT: Context

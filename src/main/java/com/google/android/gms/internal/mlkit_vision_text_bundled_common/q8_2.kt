package com.google.android.gms.internal.mlkit_vision_text_bundled_common

/** A screen's helper, under the name that `app.detail.ScreenHelper` implements; it adds no members. */
interface q8_2

package ru

/** The app's Retrofit, under the name that the scope providers take it by. */
typealias AppComponent2 = C_2

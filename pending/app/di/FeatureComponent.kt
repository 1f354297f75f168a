/*
 * Extends AppComponent with a type parameter bounded by AppEvent, adding no members.
 */
package app.di

import app.events.AppEvent
import com.ralvalia.onekey.core.di.modules.AppComponent

interface FeatureComponent<T : AppEvent> : AppComponent

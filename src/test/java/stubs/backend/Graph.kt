package stubs.backend

import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent

/** The app's object graph, its API base URL pointed at this stand-in. */
fun BackendServer.graph(): AppComponent = CoreApplication.instance.appComponent.apply {
    sharedPreferences.edit().putString(AppComponent.API_BASE_URL, baseUrl).commit()
}

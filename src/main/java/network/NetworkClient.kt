package network

/** The app's HTTP client under the name that the settings view model imports. */
typealias NetworkClient = okhttp3.OkHttpClient

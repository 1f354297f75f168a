package onekey.http.errors

import okhttp3.HttpUrl
import okhttp3.Request

/** OkHttp's request URL and its text under the field names that requestUrl reads. */
internal val Request.a: HttpUrl get() = url

internal val HttpUrl.i: String get() = toString()

package onekey.http

import app.core.Result
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import onekey.http.errors.parseErrorBody
import onekey.http.util.ApiError
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets the Retrofit APIs answer with [Result]: a 2xx answer is Success with its body, any other
 * answer is Error with the HTTP status, the server's message and the API's error code from the
 * body, and a call that gets no answer that can be read is Failure.
 */
class HttpResultCallAdapter(private val successType: Type) : CallAdapter<Any?, Call<Result<Any?>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<Any?>): Call<Result<Any?>> = ResultCall(call)

    private inner class ResultCall(private val delegate: Call<Any?>) : Call<Result<Any?>> {

        override fun enqueue(callback: Callback<Result<Any?>>) = delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) =
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))

            override fun onFailure(call: Call<Any?>, t: Throwable) =
                callback.onResponse(this@ResultCall, Response.success(Result.Failure(t.message ?: t.javaClass.simpleName)))
        })

        override fun execute(): Response<Result<Any?>> = Response.success(
            try {
                toResult(delegate.execute())
            } catch (e: IOException) {
                Result.Failure(e.message ?: e.javaClass.simpleName)
            }
        )

        override fun clone(): Call<Result<Any?>> = ResultCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    /** An answer without a body is Success(Unit) where the API expects no payload. */
    private fun toResult(response: Response<Any?>): Result<Any?> {
        if (response.isSuccessful) {
            return Result.Success(response.body() ?: if (successType == Unit::class.java) Unit else null)
        }
        val body = response.errorBody()?.string().orEmpty()
        val apiError = try {
            JSONObject(body).let { ApiError(it.optString("message").ifEmpty { null }, it.takeIf { it.has("code") }?.optInt("code")) }
        } catch (e: JSONException) {
            parseErrorBody(body, e)
        }
        return Result.Error(apiError?.message ?: response.message(), response.code(), apiError?.code)
    }

    /** Serves the API functions that return Result; Retrofit hands those of suspend functions as Call<Result<T>>. */
    class Factory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
            val resultType = getParameterUpperBound(0, returnType)
            if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
            return HttpResultCallAdapter(getParameterUpperBound(0, resultType))
        }
    }
}

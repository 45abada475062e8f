/*
 * Adapts a Retrofit call so that it yields ApiResult. It reports the inner type chosen by the
 * factory as the body type that Retrofit converts.
 */
package app.call.adapter

import java.lang.reflect.Type
import result.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter

internal class ResponseCallAdapter(private val adaptedType: Type) : CallAdapter<Type, Call<ApiResult<Type>>> {

    override fun responseType(): Type {
        return adaptedType
    }

    override fun adapt(call: Call<Type>): Call<ApiResult<Type>> {
        return ResponseCall(call)
    }

}

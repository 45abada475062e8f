/*
 * A Retrofit factory that returns a ResponseCallAdapter only for service methods returning
 * Call<ApiResult<X>>. For any other return type it returns null, so Retrofit falls through to
 * other factories.
 */
package app.call.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import result.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): ResponseCallAdapter? {

        var adapter: ResponseCallAdapter? = null
        val isCall = getRawType(returnType) == Call::class.java
        if (isCall) {
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            val isResource = getRawType(callType) == ApiResult::class.java
            if (isResource) {
                // For Call<ApiResult<User>>, the adapted type is User, and the converter parses
                // the body into it.
                val adaptedType = getParameterUpperBound(0, callType as ParameterizedType)
                adapter = ResponseCallAdapter(adaptedType)
            }
        }
        return adapter
    }

}

/*
 * Base for loaders of dynamic child lists, where callers check supports before calling
 * loadChildren. unwrapResult returns a success's data, or records the error in the given list and
 * returns null.
 */
package app.automotive

import app.media.category.CategoryItem
import result.ApiResult

abstract class CategoryLoader {
    abstract suspend fun loadChildren(categoryId: String): List<CategoryItem>?

    abstract fun supports(categoryId: String): Boolean

    protected fun <T> unwrapResult(
        resultWrapper: ApiResult<T>,
        errors: MutableList<ApiResult.Error<*>>,
    ): T? =
        when (resultWrapper) {
            is ApiResult.Success -> {
                resultWrapper.data
            }

            is ApiResult.Error -> {
                errors.add(resultWrapper)
                null
            }
        }
}

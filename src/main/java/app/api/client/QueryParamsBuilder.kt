/*
 * Builds the query of one catalogue call: the method name goes in first, and each with-call adds
 * or overwrites its keys and returns this builder, so calls chain. getParams returns the map
 * itself.
 */
package app.api.client

/** The query of one legacy catalogue method: `method` plus the parameters added. */
class QueryParamsBuilder(method: String) {

    /**
     * A linked map keeps keys in the order they were first set; setting a key again replaces its
     * value but keeps its place.
     */
    private val params = linkedMapOf("method" to method)

    fun withSort(field: String, direction: String) = apply {
        params["sortBy"] = field
        params["sortDir"] = direction
    }

    fun withStartOffset(offset: Int) = apply { params["offset"] = offset.toString() }

    fun withLimit(limit: Int) = apply { params["limit"] = limit.toString() }

    fun withVideoReleaseType(type: Int) = apply { params["videoReleaseType"] = type.toString() }

    fun withVdisp(vdisp: Int) = apply { params["vdisp"] = vdisp.toString() }

    fun withContainerId(containerId: String) = apply { params["containerID"] = containerId }

    fun getParams(): Map<String, String> = params
}

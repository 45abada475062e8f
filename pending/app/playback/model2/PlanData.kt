package app.playback.model2

/**
 * Carries only the plan id, serialized under the key id.
 */
data class PlanData(
    @field:kn.c_2("id")
    val id: String
)

package app.playback.model2

data class ClientData(
    @field:kn.c_2("version")
    val version: String
) {
    /**
     * Name and platform sit outside the constructor, so they keep these defaults and equals
     * ignores them.
     */
    @kn.c_2("name")
    var name: String = "androidapp"

    @kn.c_2("platform")
    var platform: String = "android"
}

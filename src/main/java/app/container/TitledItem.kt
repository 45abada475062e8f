package app.container

interface TitledItem {

    /**
     * The id is an Int here, unlike the String ids elsewhere.
     */
    fun getId(): Int

    val title: String
}

package feed

/**
 * Represents a ViewItem of blank space in the feed at a certain size.
 *
 * @param spaceSize The size in which to display the blank space.
 */
data class SpaceData(val spaceSize: SpaceSize) : ViewItem()

package sections

/**
 * A feed section: headers, shelves and action buttons name the section they belong to, and a tap
 * on "view all" or an action button opens that section.
 */
interface Section

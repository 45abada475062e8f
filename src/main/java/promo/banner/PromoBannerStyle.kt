/*
 * Maps style ids to styles; an unmatched id such as "blue" yields Red.
 */
package promo.banner

enum class PromoBannerStyle(val id: String) {
	Red("red"),
	White("white");

	companion object {
		fun findById(value: String): PromoBannerStyle {
			return values().firstOrNull { style -> style.id == value } ?: Red
		}
	}
}

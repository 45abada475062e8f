/*
 * Maps type ids to types; an unmatched id such as "medium" yields Large.
 */
package promo.banner

enum class PromoBannerType(val id: String) {
	Small("small"),
	Large("large");

	companion object {
		fun findById(value: String): PromoBannerType {
			return values().firstOrNull { type -> type.id == value } ?: Large
		}
	}
}

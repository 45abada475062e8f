package britenia

import app.catalog.Release
import kn.c_2

data class BriteNiaResponse(
        @c_2("id")
        val id: String,
        @c_2("title")
        private val title: String?,
        @c_2("subTitle")
        private val subTitle: String?,
        @c_2("releases")
        val releases: List<Release>?,
        @c_2("promoType")
        val promoTypeLabel: String?
) {

    val promoType: PromoType
        get() = PromoType.fromLabel(promoTypeLabel)

    /**
     * Trimmed on every access; null stays null and blank text becomes empty.
     */
    val trimmedSubTitle: String?
        get() = subTitle?.trim()

    val trimmedTitle: String?
        get() = title?.trim()

    enum class PromoType(val label: String) {
        Promo1("promo1"),
        Promo2("promo2");

        companion object {
            fun fromLabel(label: String?): PromoType {
                // A null or unrecognised label falls back to Promo1, so this never throws on
                // unexpected server values.
                return values().firstOrNull { it.label == label } ?: Promo1
            }
        }
    }
}

/*
 * Holds a Gson-mapped promo payload with an id, optional releases and text; title and subtitle are
 * only exposed trimmed, and the raw promo label is turned into a PromoType.
 */
package britenia

import app.catalog.Release
import com.google.gson.annotations.SerializedName

data class BriteNiaResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        private val title: String?,
        @SerializedName("subTitle")
        private val subTitle: String?,
        @SerializedName("releases")
        val releases: List<Release>?,
        @SerializedName("promoType")
        val promoTypeLabel: String?
) {

    val promoType: PromoType
        get() = PromoType.fromLabel(promoTypeLabel)

    val trimmedSubTitle: String?
        get() = subTitle?.trim()

    val trimmedTitle: String?
        get() = title?.trim()

    enum class PromoType(val label: String) {
        Promo1("promo1"),
        Promo2("promo2");

        companion object {
            fun fromLabel(label: String?): PromoType {
                // Exact, case-sensitive match, so a null or unknown label such as "PROMO2" falls
                // back to Promo1.
                return values().firstOrNull { it.label == label } ?: Promo1
            }
        }
    }
}

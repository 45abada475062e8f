/*
 * Gson reads the catalog's year strings from a "Response" key.
 */
package net.bravatec.livephish.backend.apimodel.containers;

import com.google.gson.annotations.SerializedName;

public class YearCatalogResponse {

    @SerializedName("Response") public String []years;
}

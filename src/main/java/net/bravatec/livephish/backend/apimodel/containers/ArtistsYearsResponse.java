/*
 * Gson model for a response whose "Response" object holds a "yearListItems" string array.
 */
package net.bravatec.livephish.backend.apimodel.containers;

import com.google.gson.annotations.SerializedName;

public class ArtistsYearsResponse {

	@SerializedName("Response")
	public ResponseWrapper response;

	public static class ResponseWrapper {
		@SerializedName("yearListItems")
		public String[] yearListItems;
	}
}

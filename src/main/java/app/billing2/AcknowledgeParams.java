package app.billing2;

import androidx.annotation.NonNull;

/**
 * Parameters holding a purchase token.
 */
public final class AcknowledgeParams {

	private String purchaseToken;

	/**
	 * Only Builder.build creates instances, so getPurchaseToken never returns null.
	 */
	private AcknowledgeParams() {}

	/**
	 * Returns a new {@link AcknowledgeParams.Builder} instance for {@link AcknowledgeParams}.
	 */
	@NonNull
	public static AcknowledgeParams.Builder newBuilder() {
		return new AcknowledgeParams.Builder();
	}

	/**
	 * Returns the purchase token.
	 */
	@NonNull
	public String getPurchaseToken() {
		return purchaseToken;
	}

	/**
	 * Builder class for {@link AcknowledgeParams}.
	 */
	public static final class Builder {
		private String purchaseToken;

		private Builder() {}

		/**
		 * Sets the purchase token.
		 */
		@NonNull
		public AcknowledgeParams.Builder setPurchaseToken(@NonNull String purchaseToken) {
			this.purchaseToken = purchaseToken;
			return this;
		}

		/**
		 * Returns a {@link AcknowledgeParams} reference with purchase token set
		 *
		 * @throws IllegalArgumentException if {@link #setPurchaseToken} wasn't called
		 */
		@NonNull
		public AcknowledgeParams build() {
			// Rejects only a missing token; an empty string is accepted.
			if (this.purchaseToken == null) {
				throw new IllegalArgumentException("Purchase token must be set");
			}
			final var acknowledgeParams = new AcknowledgeParams();
			// Each build yields a separate instance; later setPurchaseToken calls on the same
			// builder leave it unchanged.
			acknowledgeParams.purchaseToken = this.purchaseToken;
			return acknowledgeParams;
		}
	}
}

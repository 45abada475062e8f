package app.billing2;

import androidx.annotation.NonNull;

/**
 * Parameters holding a purchase token.
 */
public final class ConsumeParams {

	private String purchaseToken;

	/**
	 * Instances come only from Builder.build, so the token is never null.
	 */
	private ConsumeParams() {}

	/**
	 * Returns a new {@link Builder} instance for {@link ConsumeParams}.
	 */
	@NonNull
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Returns the purchase token.
	 */
	@NonNull
	public String getPurchaseToken() {
		return purchaseToken;
	}

	/**
	 * Builder class for {@link ConsumeParams}.
	 */
	public static final class Builder {
		private String purchaseToken;

		private Builder() {}

		/**
		 * Sets the purchase token.
		 */
		@NonNull
		public Builder setPurchaseToken(@NonNull String purchaseToken) {
			this.purchaseToken = purchaseToken;
			return this;
		}

		/**
		 * Returns a {@link ConsumeParams} reference with purchase token set
		 *
		 * @throws IllegalArgumentException if {@link #setPurchaseToken} wasn't called
		 */
		@NonNull
		public ConsumeParams build() {
			// Only null is rejected; an empty token passes.
			if (this.purchaseToken == null) {
				throw new IllegalArgumentException("Purchase token must be set");
			}
			final ConsumeParams consumeParams = new ConsumeParams();
			// The token is copied into a new instance, so the builder can be reused without
			// altering params already built.
			consumeParams.purchaseToken = this.purchaseToken;
			return consumeParams;
		}
	}
}

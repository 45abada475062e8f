/*
 * Wraps one product type string in an immutable options object that can only be made through its
 * builder, whose build step rejects a missing type.
 */
package app.billing2;

import androidx.annotation.NonNull;

/**
 * Options holding a product type.
 */
public final class ProductTypeOptions {

    private final String productType;

    /**
     * Returns the builder to construct {@link ProductTypeOptions}.
     */
    @NonNull
    public static Builder getProductTypeOptions() {
        return new Builder();
    }

    ProductTypeOptions(Builder builder) {
        // Reads the type through the builder's static accessor. Later setProductType calls on the
        // same builder do not change this object.
        this.productType = Builder.getProductType(builder);
    }

    /**
     * Returns the product type.
     */
    @NonNull
    public final String getProductType() {
        return productType;
    }

    /**
     * Builder for constructing {@link ProductTypeOptions}.
     */
    public static class Builder {
        private String productType;

        private Builder() {}

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        static String getProductType(Builder builder) {
            return builder.productType;
        }

        @NonNull
        public ProductTypeOptions build() {
            // Only null is rejected; an empty string passes and becomes the product type.
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new ProductTypeOptions(this);
        }
    }

}

/*
 * Holds one product type string as immutable parameters built only through the nested builder,
 * which refuses to build until a type is set.
 */
package app.billing2;

import androidx.annotation.NonNull;

/**
 * Parameters holding a product type.
 */
public final class ProductTypeParams {

    private final String productType;

    /**
     * Returns the builder to construct {@link ProductTypeParams}.
     */
    @NonNull
    public static Builder getProductTypeParams() {
        return new Builder();
    }

    ProductTypeParams(Builder builder) {
        // The value is copied at construction. A builder reused after build with a new type set
        // yields a separate object and leaves this one as it was.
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
     * Builder for constructing {@link ProductTypeParams}.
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
        public ProductTypeParams build() {
            // Only a null type fails here; any non-null string, even an empty one, is accepted.
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new ProductTypeParams(this);
        }
    }

}

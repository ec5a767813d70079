package br.com.jalvirel.gastro.modules.product.ui;

public final class ProductStateConverter {
    public static final ProductState.ErrorState asErrorState(ProductState productState) {
        // A null argument passes the instanceof test as false and then throws on getName().
        ProductState.ErrorState errorState = productState instanceof ProductState.ErrorState ? (ProductState.ErrorState) productState : null;
        // An existing ErrorState is returned as is. Any other state becomes a new ErrorState that
        // keeps only its name.
        return errorState == null ? new ProductState.ErrorState(productState.getName(), null, 2, null) : errorState;
    }

    public static final ProductState.LoadingState asLoadingState(ProductState productState) {
        ProductState.LoadingState loadingState = productState instanceof ProductState.LoadingState ? (ProductState.LoadingState) productState : null;
        // An existing LoadingState is returned unchanged. Otherwise only the name is carried over.
        return loadingState == null ? new ProductState.LoadingState(productState.getName()) : loadingState;
    }
}

/*
 * Turns any ProductState into an Error or Loading state, and returns the input itself when it
 * already has that type.
 */
package br.com.jalvirel.gastro.modules.product.ui;

public final class ProductStateConverter {
    public static final ProductState.Error asErrorState(ProductState productState) {
        ProductState.Error errorState = productState instanceof ProductState.Error ? (ProductState.Error) productState : null;
        // A non-Error input keeps only its name and gets UiProductError.DEFAULT, so Loading named
        // "x" becomes Error("x", DEFAULT). A null input fails instanceof and then throws on
        // getName.
        return errorState == null ? new ProductState.Error(productState.getName(), UiProductError.DEFAULT) : errorState;
    }

    public static final ProductState.Loading asLoadingState(ProductState productState) {
        ProductState.Loading loadingState = productState instanceof ProductState.Loading ? (ProductState.Loading) productState : null;
        return loadingState == null ? new ProductState.Loading(productState.getName()) : loadingState;
    }
}

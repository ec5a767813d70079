/*
 * title returns the same fixed string for every repository argument.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

public final class IxmeTiaLabel {
    public static final String title(IxmeTiaMarketRepository ixmeTiaMarketRepository) {
        return "O Super";
    }
}

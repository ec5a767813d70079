/*
 * Supplies one constant fully qualified class name string.
 */
package app.card3;

public final class EditCardViewModelName {

    public static String name() {
        return "br.com.jalvirel.gastro.modules.card.editing.ui.EditCardViewModel";
    }
}

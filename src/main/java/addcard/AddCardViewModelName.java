/*
 * Returns the same fixed, fully qualified class name string on every call.
 */
package addcard;

public final class AddCardViewModelName {
    public static String viewModelName() {
        return "br.com.jalvirel.gastro.modules.card.adding.ui.AddCardViewModel";
    }
}

package addcard;

public final class AddCardViewModelKey implements Wg.a_2 {

    public static String viewModelKey() {
        // The key is derived from the fully qualified view model class name.
        return Xf.b_2.d(AddCardViewModelName.viewModelName());
    }
}

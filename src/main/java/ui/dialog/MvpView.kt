package ui.dialog

/** An interactor held by a presenter; [detach] lets go of the presenter when the screen closes. */
interface MvpView {
    fun detach() {}
}

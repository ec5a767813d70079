package base

import android.content.Context
import androidx.fragment.app.Fragment
import br.com.jalvirel.gastro.modules.base.BaseActivity
import br.com.jalvirel.gastro.modules.base.BaseViewModel

/** A fragment whose host BaseActivity shows its view model's states and dialogs. */
abstract class BaseFragment : Fragment() {

    /** Nothing is observed unless the host activity is a BaseActivity. */
    fun attachViewModel(baseViewModel: BaseViewModel) {
        (activity as? BaseActivity)?.setViewModel(baseViewModel)
    }

    fun showMessage(message: String?) {
        (activity as? BaseActivity)?.showMessage(message.orEmpty())
    }

    /** The context of the host; the home and filter screens cast it to their activity. */
    fun hostContext(): Context? = context

    fun showNoInternetDialog() {
        (activity as? BaseActivity)?.showNoInternetDialog()
    }
}

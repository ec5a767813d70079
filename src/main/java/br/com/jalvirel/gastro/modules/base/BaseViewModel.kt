package br.com.jalvirel.gastro.modules.base

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.HomeAnalytics
import app.error.events.ErrorEventListener
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * Base of the legacy (LiveData and RxJava) view models. [baseState] carries the loading, message
 * and logoff states that BaseActivity renders; [disposables] are cleared with the view model.
 */
abstract class BaseViewModel(
    protected val logHelper: ErrorEventListener,
    protected val remoteEventTracker: HomeAnalytics,
) : ViewModel() {

    val baseState: MutableLiveData<BaseState> = MutableLiveData()

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Reports [throwable] and shows what it means: no connection, an expired session (HTTP 401),
     * or a generic error message.
     */
    open fun handleError(throwable: Throwable) {
        logHelper.onError(throwable)
        baseState.value = when {
            throwable is NoInternetConnectionException -> BaseState.NoInternet()
            throwable is HttpException && throwable.code() == 401 -> BaseState.SessionExpired
            else -> BaseState.MessageResource(R.string.generic_error_message)
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class BaseState {
        data class Loading(val show: Boolean) : BaseState()
        data class MessageResource(@StringRes val messageRes: Int) : BaseState()
        object ForceLogoff : BaseState()
        data class LoadingWithMessage(val message: String?, val cancelable: Boolean) : BaseState()
        object SessionExpired : BaseState()
        class NoInternet : BaseState()
    }
}

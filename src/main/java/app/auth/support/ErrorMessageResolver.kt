/*
 * Turns a throwable into a user-facing message that starts with an optional base text.
 * resolveMessage looks up the base text from a string resource and gets null when the resource id
 * or the context is missing. buildMessage then appends a sentence chosen by the error type. For
 * example, base "Falha." with a ConnectException gives "Falha. Problemas de conexão. Tente
 * novamente."
 */
package app.auth.support

import android.content.Context
import androidx.annotation.StringRes
import app.api.ApiErrorResponse
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import com.facebook.FacebookException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object ErrorMessageResolver {
fun resolveMessage(error: Throwable, context: Context?, @StringRes baseMessage: Int?): String {
    return buildMessage(error, context, baseMessage?.let { context?.getString(it) })
}

fun buildMessage(error: Throwable, context: Context?, baseMessage: String?): String {
    error.hashCode()
    val builder = baseMessage?.let {
        StringBuilder(baseMessage)
            .apply {
                append(" ")
                append(
                    when (error) {
                        is HttpException -> {
                            // The HTTP error body is parsed into ApiErrorResponse and shown
                            // through its toString. If parsing returns null, the maintenance
                            // sentence is used instead.
                            RetrofitHelper.parseHttpError(
                                error,
                                ApiErrorResponse::class.java
                            )?.toString()
                                ?: "Estamos em manutenção. Fique tranquilo, logo estaremos de volta!"
                        }
                        is ConnectException,
                        is SocketTimeoutException,
                        is UnknownHostException -> {
                            "Problemas de conexão. Tente novamente."
                        }
                        is FacebookException -> {
                            // A null localized message is appended as the text "null".
                            error.localizedMessage
                        }
                        else -> {
                            "Estamos em manutenção. Fique tranquilo, logo estaremos de volta!"
                        }
                    }
                )

            }
    }
    // a null builder yields "null", as Any?.toString() does
    return builder.toString().trim()
}
}

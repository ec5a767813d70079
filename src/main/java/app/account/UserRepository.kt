package app.account

import br.com.jalvirel.gastro.domain.model.User
import io.reactivex.Single

/**
 * The signed-in user arrives asynchronously as a Single.
 */
interface UserRepository {
    fun getCurrentUser(): Single<User>
}

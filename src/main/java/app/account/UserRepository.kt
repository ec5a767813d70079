package app.account

import br.com.jalvirel.gastro.domain.model.User
import io.reactivex.Single

/**
 * currentUser is a property, yet reading it yields an asynchronous Single.
 */
interface UserRepository {
    val currentUser: Single<User>
}

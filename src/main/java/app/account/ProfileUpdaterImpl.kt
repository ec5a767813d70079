/*
 * Validates a user locally and then saves it through the profile service. updateProfile chains a
 * connectivity check, field validation and the save with andThen, so any failed step stops the
 * chain before the save is subscribed. Validation collects every field error instead of stopping
 * at the first. Each error is tagged with a field index (0 first name, 1 last name, 2 birthday, 3
 * CPF) and a string id, and all of them are reported together in one FieldsInvalidException.
 * toProfileRequest maps the user to UserProfile, formatting the birthday as yyyy-MM-dd.
 */
package app.account

import app.api2.UserProfile
import app.legacy.StringIds
import app.util.formatDate
import common.CpfValidator
import common.FeatureToggle
import br.com.jalvirel.gastro.domain.exception.FieldInvalidException
import br.com.jalvirel.gastro.domain.exception.FieldsInvalidException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.model.User
import io.reactivex.Completable
import app.service.ProfileService
import app.service.saveUserProfile
import org.joda.time.DateTime

class ProfileUpdaterImpl(
    private val internetConnectionHelper: FeatureToggle,
    private val getTokenUseCase: TokenProvider,
    private val userProfileService: ProfileService,
) : ProfileUpdater {
    /**
     * validateProfile and toProfileRequest are plain arguments, so both run when updateProfile is
     * called. Only the resulting Completables wait for subscription.
     */
    override fun updateProfile(user: User): Completable {
        return checkConnection()
            .andThen(validateProfile(user))
            .andThen(
                userProfileService.saveUserProfile(toProfileRequest(user))
            )
    }

    private fun toProfileRequest(user: User): UserProfile {
        // The positional nulls fill the UserProfile fields that are not taken from the user, and a
        // null birthday stays null after formatting.
        return UserProfile(
            id = user.id,
            uuid = user.uuid,
            null,
            firstName = user.firstName,
            lastName = user.lastName,
            cpf = user.cpf,
            null,
            null,
            null,
            birthday = user.birthday?.formatDate("yyyy-MM-dd"),
            null
        )
    }

    private fun checkConnection(): Completable {
        return if (!internetConnectionHelper.isEnabled()) {
            Completable.error(NoInternetConnectionException())
        } else {
            Completable.complete()
        }
    }

    private fun validateProfile(user: User): Completable {
        // Errors accumulate, so for example a missing last name and an invalid CPF both appear in
        // one failure. With no errors, the Completable completes.
        val errors = mutableListOf<FieldInvalidException>()

        if (user.firstName.isNullOrBlank()) {
            errors.add(FieldInvalidException(0, StringIds.requiredField))
        }

        if (user.lastName.isNullOrBlank()) {
            errors.add(FieldInvalidException(1, StringIds.requiredField))
        }

        if (user.birthday == null) {
            errors.add(FieldInvalidException(2, StringIds.requiredField))
        }

        // Validação de idade
        if (user.birthday != null && DateTime(user.birthday).isAfter(DateTime().minusYears(9))) {
            // Any birthday less than nine years before now fails. For example, a birthday eight
            // years ago is after now minus nine years, so it gives ageTooLow.
            errors.add(FieldInvalidException(2, StringIds.ageTooLow))
        }

        // Joda reads a null instant as now, so a null birthday passes this test and gets only the
        // required-field error. A birthday 91 years ago is before now minus 90 years, so it gives
        // ageTooHigh.
        if (DateTime(user.birthday).isBefore(DateTime().minusYears(90))) {
            errors.add(FieldInvalidException(2, StringIds.ageTooHigh))
        }

        // Validação de CPF
        if (user.cpf.isNullOrEmpty()) {
            errors.add(FieldInvalidException(3, StringIds.requiredField))
        }

        // An empty but non-null CPF also passes this null check and reaches CpfValidator, so it
        // may add a second error for field 3.
        if (user.cpf != null && !CpfValidator.isValid(user.cpf!!)) {
            errors.add(FieldInvalidException(3, StringIds.invalidCpf))
        }

        return if (errors.isEmpty()) {
            Completable.complete()
        } else {
            Completable.error(
                FieldsInvalidException(errors.toTypedArray())
            )
        }
    }
}

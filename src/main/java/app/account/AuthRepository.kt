package app.account

/** The sign-in repository (AuthRepositoryImpl); no member is called yet. */
interface AuthRepository

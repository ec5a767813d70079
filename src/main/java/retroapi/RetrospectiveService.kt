package retroapi

import retro.user.UserRetro

/**
 * The user's retrospective with every animation already saved to local files.
 */
interface RetrospectiveService {
    suspend fun retro(): UserRetro
}

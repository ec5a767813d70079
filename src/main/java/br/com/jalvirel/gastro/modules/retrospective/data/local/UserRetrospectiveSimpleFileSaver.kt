/*
 * Downloads retrospective animation files into a "retro" folder inside the provided cache
 * directory and clears that folder again. saveAnimation switches to the IO dispatcher, fetches the
 * file through the API, writes it under the last URL segment and returns its absolute path. clear
 * removes the plain files from the same folder; both methods build that path themselves, so the
 * folder name must stay the same in each.
 */
package br.com.jalvirel.gastro.modules.retrospective.data.local

import dispatchers.DispatchersProvider
import app.storage2.CacheDirectoryProvider
import app.storage2.ImageDiskCache
import timber.log.Timber
import retroapi.RetrospectiveFileApi
import app.retrospective.data.RemoteUserRetro.RemoteRetroAnimation
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.File

class UserRetrospectiveSimpleFileSaver(
    private val filesDirProvider: CacheDirectoryProvider,
    private val userRetrospectiveApi: RetrospectiveFileApi,
    private val dispatchersProvider: DispatchersProvider
) : ImageDiskCache {

    override suspend fun saveAnimation(animation: RemoteRetroAnimation): String =
        withContext(dispatchersProvider.io()) {
            val response = userRetrospectiveApi.downloadFile(animation.url)
            val directory = File(filesDirProvider.directory, "retro")
            directory.mkdirs()

            val url = animation.url
            val fileName = url.substringAfterLast("/")
            val file = File(directory, fileName)

            if (response.isSuccessful) {
                // Deleting first makes the new download replace any earlier content instead of
                // mixing with it.
                if (file.exists()) {
                    file.delete()
                }
                // With a null body nothing is written, but the path is still returned below.
                response.body()?.byteStream()?.use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            } else {
                Timber.tag("UserRetrospective").d("Fail to download story file $fileName")
                // A failed response ends the call with HttpException, so the caller gets no path.
                throw HttpException(response)
            }

            return@withContext file.absolutePath
        }

    override fun clear() {
        // runCatching swallows any error, so clear never throws; subfolders and their contents are
        // left in place.
        kotlin.runCatching {
            val directory = File(filesDirProvider.directory, "retro")
            val files = directory.listFiles()
            files?.forEach {
                if (!it.isDirectory) {
                    it.delete()
                }
            }
        }
    }
}

/*
 * Builds a UserRetro from the remote retrospective description. It downloads every story, the
 * three fixed animations and every summary at the same time through ImageDiskCache, then turns the
 * returned local paths into LottieStory entries. The download list is ordered stories, then intro,
 * muchPlus and ending, then summaries, and splitFileList depends on that order, which awaitAll
 * keeps. A three-second delay runs alongside the downloads. Because all of this runs inside
 * coroutineScope, one failed download cancels the others and the error reaches the caller.
 */
package br.com.jalvirel.gastro.modules.retrospective.data.remote

import app.common.util.removeNullValues
import app.retrospective.data.RemoteUserRetro.RemoteRetroAnimation
import app.storage2.ImageDiskCache
import jsonutil.JsonConverter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import retroapi.RetrospectiveRemoteApi
import retroapi.RetrospectiveService
import retro.user.LottieStory
import retro.user.UserRetro

class UserRetrospectiveApiService(
    private val userRetrospectiveApi: RetrospectiveRemoteApi,
    private val fileSaver: ImageDiskCache
) : RetrospectiveService {

    override suspend fun retro(): UserRetro = coroutineScope {
        val remote = userRetrospectiveApi.fetchRetro()
        val filesToDownload = listOf(
            remote.stories, listOf(
                RemoteRetroAnimation(
                    url = remote.introAnimation
                ),
                RemoteRetroAnimation(
                    url = remote.muchPlusAnimation
                ),
                RemoteRetroAnimation(
                    url = remote.endingAnimation
                )
            ), remote.summaries


        ).flatten()


        // Keeps the loading visible for at least three seconds
        val minimumDelay = async {
            delay(3000)
        }
        // The delay job is appended last, so its result always sits at the end of the awaited
        // list.
        val downloadedFiles = filesToDownload.map {
            async {
                fileSaver.saveAnimation(it)
            }
        } + minimumDelay

        val fileList = downloadedFiles.awaitAll()
        // dropLast(1) drops the delay's Unit result. For example, 2 stories and 1 summary give 6
        // paths plus Unit, which leaves 6 paths.
        val filePathList = fileList.dropLast(1).filterIsInstance<String>()

        // The three animations always occupy the slots right after the stories.
        val (storiesFiles, animationFiles, summariesFiles) = filePathList.splitFileList(
            remote.stories.size,
            3
        )

        val userRetro = UserRetro(
            variables = remote.variables,
            stories = storiesFiles.mapIndexed { index, path ->
                remote.stories[index].createRemoteFileForPath(path)
            },
            introAnimation = createRemoteFile(
                "intro", animationFiles[0]
            ),
            muchPlusAnimation = createRemoteFile(
                "muchplus", animationFiles[1]
            ),
            endingAnimation = createRemoteFile(
                "ending", animationFiles[2]
            ),
            summaries = summariesFiles.mapIndexed { index, path ->
                remote.summaries[index].createRemoteFileForPath(path)
            },
            analytics = remote.analytics?.let {
                // The analytics JSON becomes a map without null values; missing analytics gives an
                // empty map.
                JsonConverter.toMap(it)
            }?.removeNullValues() ?: emptyMap(),
            evnoVoId = remote.evnoVoId
        )
        return@coroutineScope userRetro
    }

    private fun List<String>.splitFileList(
        storyFilesCount: Int,
        animationFilesCount: Int
    ): Triple<List<String>, List<String>, List<String>> {

        // With 6 paths and 2 stories, the ranges are [0,2) for stories, [2,5) for animations and
        // [5,6) for summaries.
        return Triple(
            this.subList(0, storyFilesCount),
            this.subList(storyFilesCount, animationFilesCount + storyFilesCount),
            this.subList(animationFilesCount + storyFilesCount, this.size)
        )
    }

    /**
     * A null name falls back to the file name, so "/cache/retro/end.json" gives "end.json".
     */
    private fun createRemoteFile(name: String?, path: String): LottieStory {
        return LottieStory(
            name ?: path.substringAfterLast("/"), path
        )
    }

    /**
     * Uses the animation's own name, which may be null and then falls back to the file name.
     */
    private fun RemoteRetroAnimation.createRemoteFileForPath(
        path: String
    ): LottieStory {
        return createRemoteFile(name, path)
    }
}

/*
 * Names an animation and gives the path of its file.
 */
package retro.user

data class LottieStory(
    val name: String,
    val filePath: String
)

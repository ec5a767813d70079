package app.photo

import app.util.UriUtils
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

/**
 * Utility class for uploads to FB staging resources.
 */
object StagingUploader {
    /**
     * Creates the request object to upload an image to the FB staging resources.
     *
     * @param accessToken The access token.
     * @param imageUri A file:// or content:// URI pointing to an image.
     * @param callback The callback.
     * @return The request object.
     * @throws FileNotFoundException
     */
    @Throws(FileNotFoundException::class)
    @JvmStatic fun createRequest(
            accessToken: AccessToken?,
            imageUri: Uri,
            callback: GraphRequest.Callback?): GraphRequest {
        val imageLocalPath = imageUri.path

        if (UriUtils.isFileUri(imageUri) && imageLocalPath != null) {
            return createRequest(accessToken, File(imageLocalPath), callback)
        } else if (UriUtils.isContentUri(imageUri)) {
            // The MIME type is always "image/png", whatever format the image really is.
            val resourceWithMimeType =
                    GraphRequest.ParcelableResourceWithMimeType<Uri>(
                            imageUri,
                            "image/png")
            // Sized for the single "file" entry that the request body carries.
            val parameters = Bundle(1)
            parameters.putParcelable("file", resourceWithMimeType)
            return GraphRequest(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    HttpMethod.POST,
                    callback)
        } else {
            throw FacebookException(
                    "The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * Creates the request object to upload an image to the FB staging resources.
     *
     * @param accessToken The access token.
     * @param file The file to upload.
     * @param callback The callback.
     * @return The request object.
     * @throws FileNotFoundException
     */
    @Throws(FileNotFoundException::class)
    @JvmStatic fun createRequest(
            accessToken: AccessToken?,
            file: File?,
            callback: GraphRequest.Callback?): GraphRequest {
        // The file is opened read-only. A file that cannot be opened throws FileNotFoundException
        // here, which is the failure @Throws declares.
        val descriptor = ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType =
                GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(
                        descriptor,
                        "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback)
    }
}

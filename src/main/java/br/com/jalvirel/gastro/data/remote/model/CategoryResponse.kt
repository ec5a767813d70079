/*
 * Holds one category parsed by Gson, keeping an accent-stripped copy of its name as a private
 * search term computed when the constructor runs.
 */
package br.com.jalvirel.gastro.data.remote.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import app.common.util.stripAccents

class CategoryResponse(
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    private val searchTerm: String = name.orEmpty().stripAccents(),
) : Serializable {

    /**
     * A null name yields an empty string rather than "null".
     */
    override fun toString(): String {
        return name.orEmpty()
    }

}

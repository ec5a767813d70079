package app.json

import com.google.gson.annotations.SerializedName

/** The JSON field name of a Gson-mapped property: Gson's `@SerializedName` under the name the code uses. */
typealias JsonField = SerializedName

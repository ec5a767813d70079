package app.filter

import com.google.gson.annotations.SerializedName

/**
 * 命名图片数据类
 * @param name 图片名称
 * @param image 图片URL
 */
data class NamedImage(
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null
) {
    /**
     * 返回名称，名称为空时返回空字符串
     */
    override fun toString(): String = name ?: ""
}

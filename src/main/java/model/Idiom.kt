package model

import app.data.EntityInfo

/**
 * A built-in idiom, one row of the `idioms` table. Java code reads the columns as fields
 * (`idiom`, `meaning`, `usage`, `fav`, `id`); Kotlin code also names the idiom `word` or `text`.
 * `fav` is 1 for a bookmarked idiom and 0 otherwise, and is what [getPosition] reports.
 */
open class Idiom(
    @JvmField val idiom: String,
    @JvmField val meaning: String,
    @JvmField val usage: String,
    @JvmField var fav: Int = 0,
    @JvmField val id: Int? = null,
) : EntityInfo {
    val word: String get() = idiom

    /** The example sentence shown under the meaning. */
    val example: String get() = usage

    fun getIdiom(): String = idiom

    override fun getId(): Int? = id

    override fun getPosition(): Int = fav

    override fun getTitle(): String = idiom

    override fun getText(): String = idiom

    override fun toString(): String = "Idiom(id=$id, idiom=$idiom, fav=$fav)"
}

package model

/**
 * An idiom the user added, one row of the `custom_idioms` table. `addTime` (`added` in Kotlin) is
 * the time it was added, in milliseconds; lists of custom idioms are ordered by it, newest first.
 */
class CustomIdiom(
    word: String,
    meaning: String,
    usage: String,
    fav: Int = 0,
    id: Int? = null,
    added: Long,
) : Idiom(word, meaning, usage, fav, id) {
    @JvmField val addTime: Long = added

    val added: Long get() = addTime
}

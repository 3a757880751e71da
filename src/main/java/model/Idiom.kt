package model

import app.data.EntityInfo

// Placeholder (drop on merge): the data helper's model.Idiom replaces this.
open class Idiom(
    @JvmField val idiom: String,
    @JvmField val meaning: String,
    @JvmField val usage: String,
    @JvmField var fav: Int = 0,
    @JvmField val id: Int? = null,
) : EntityInfo {
    override fun getId(): Int? = id

    override fun getPosition(): Int = fav

    override fun getTitle(): String = idiom
}

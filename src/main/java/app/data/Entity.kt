package app.data

/** The code names a listed entity `Entity` or `WordItem` as well as [EntityInfo]: one type. */
typealias Entity = EntityInfo

typealias WordItem = EntityInfo

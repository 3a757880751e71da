package app.quiz2

/** Whether a list shows its search-filtered flow (FILTERED) or its whole flow (ALL): FlatMapLatestCoroutine picks by it. */
enum class ListFilter {
    FILTERED,
    ALL,
}

/*
 * Two sort-order constants whose ordinal() values are 0 for ALPHABETICAL and 1 for DAILY_HISTORY.
 */
package app.data;

public enum SortOrder {
    ALPHABETICAL,
    DAILY_HISTORY;

    private SortOrder() {
    }
}

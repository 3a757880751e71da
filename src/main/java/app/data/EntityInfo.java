/*
 * Read-only view of an entry that exposes a boxed id, an int position, a title and a text.
 */
package app.data;

public interface EntityInfo {
    Integer getId();

    int getPosition();

    String getTitle();

    String getText();
}

/*
 * Two theme values, chosen by the repository's stored theme string.
 */
package app.data;

public enum Theme {
   DARK,
   LIGHT
}

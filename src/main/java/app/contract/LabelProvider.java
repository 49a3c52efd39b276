/*
 * Contract for supplying a title and a subtitle as strings.
 */
package app.contract;

public interface LabelProvider {
    String getTitle();

    String getSubtitle();
}

package app.model;

import java.util.List;

/**
 * Receives the items of a MultipleChoiceDialog when the user saves the choice.
 */
public interface SelectCallback {
    void onSelected(List items);
}

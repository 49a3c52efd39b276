/*
 * Pairs a title string with a selection flag. The constructor sets only the subject, so a new
 * instance starts unselected.
 */
package com.cytatix.operator.remote.model.response;

public class AiSubject {
    private String subject;
    private boolean isSelected;

    public AiSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}

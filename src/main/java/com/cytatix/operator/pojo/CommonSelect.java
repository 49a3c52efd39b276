/*
 * Backing state for a DualInputForm with two inputs: each side has a hint, entered content and an
 * error hint, plus a flag asking for focus. The form reads hints and errors through the interface
 * getters and writes entered text back through setContent1 and setContent2.
 */
package com.cytatix.operator.pojo;

import app.model.DualInputForm;

public class CommonSelect implements DualInputForm {

    String contentHint1;
    String contentHint2;
    String content1;
    String content2;
    String errorHint1;
    String errorHint2;
    boolean requestFocus;

    public CommonSelect() {
    }

    /**
     * Sets only the hints and error hints; content1 and content2 stay null and requestFocus stays
     * false until they are set.
     */
    public CommonSelect(String contentHint1, String contentHint2, String errorHint1, String errorHint2) {
        this.contentHint1 = contentHint1;
        this.contentHint2 = contentHint2;
        this.errorHint1 = errorHint1;
        this.errorHint2 = errorHint2;
    }

    @Override
    public String getContent1() {
        return content1;
    }

    @Override
    public String getContent2() {
        return content2;
    }

    @Override
    public String getContentHint1() {
        return contentHint1;
    }

    @Override
    public String getContentHint2() {
        return contentHint2;
    }

    @Override
    public String getErrorHint1() {
        return errorHint1;
    }

    @Override
    public String getErrorHint2() {
        return errorHint2;
    }

    @Override
    public boolean isRequestFocus() {
        return requestFocus;
    }

    @Override
    public void setContent1(String content1) {
        this.content1 = content1;
    }

    @Override
    public void setContent2(String content2) {
        this.content2 = content2;
    }

    /**
     * The hint and error-hint setters are not part of DualInputForm, so only code that holds a
     * CommonSelect can change them after construction.
     */
    public void setContentHint1(String contentHint1) {
        this.contentHint1 = contentHint1;
    }

    public void setContentHint2(String contentHint2) {
        this.contentHint2 = contentHint2;
    }

    public void setErrorHint1(String errorHint1) {
        this.errorHint1 = errorHint1;
    }

    public void setErrorHint2(String errorHint2) {
        this.errorHint2 = errorHint2;
    }

    @Override
    public void setRequestFocus(boolean request) {
        this.requestFocus = request;
    }
}

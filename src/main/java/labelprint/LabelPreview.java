package labelprint;

import com.cytatix.operator.pojo.LabelPrintTemplate;

/**
 * A label view that previews a label template: each label size has one.
 */
public interface LabelPreview {

    void setTemplate(LabelPrintTemplate template);

    /** Draws the label again from the template's current items. */
    void refresh();
}

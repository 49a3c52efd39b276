package filter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.test.dialog.FilterDialogApi;

/**
 * One row of a filter dialog: its row type and layout, how it binds its row, and how it joins the
 * dialog it is shown in.
 */
public interface DialogItem extends MultiItemEntity {

    int getLayout();

    void bind(BaseViewHolder holder);

    void attachTo(FilterDialogApi api);
}

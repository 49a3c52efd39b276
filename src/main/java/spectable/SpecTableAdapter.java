package spectable;

import app.model.TitledObject;

import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.paifa.operator.R;

import java.util.Arrays;
import java.util.List;

/**
 * Price table of a product: one row per price type, one column per unit. Each cell is the
 * Product.Unit.Price keyed by [unitIndex, priceTypeId], the row title giving the price type id and
 * the column title the unit index. A pair without a price gets a new price of 0, added to the item
 * list.
 */
public class SpecTableAdapter extends BaseSpecTableAdapter {

    public SpecTableAdapter(boolean isOnlyRead) {
        setReadOnly(isOnlyRead);
    }

    @Override
    protected SpecTableItemModel createItemModel(TitledObject rowElement, TitledObject colElement) {
        long priceTypeId = (Long) rowElement.getObject();
        long unitIndex = (Long) colElement.getObject();
        List<Long> key = Arrays.asList(unitIndex, priceTypeId);
        for (Object item : getItems()) {
            Product.Unit.Price price = (Product.Unit.Price) item;
            if (key.equals(price.setUpItemObject())) {
                return price;
            }
        }
        Product.Unit.Price price = new Product.Unit.Price();
        price.unitIndex = (int) unitIndex;
        price.priceTypeId = priceTypeId;
        getItems().add(price);
        return price;
    }

    @Override
    protected void bindItem(int row, int rank, SuperEditText textView, SpecTableItemModel itemModel) {
        // The price text is set by the base adapter.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spec_table_item;
    }
}

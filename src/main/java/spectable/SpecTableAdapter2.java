package spectable;

import android.content.Context;

import app.model.TitledObject;

import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spec grid for editing a product's stock in one warehouse. Each inner cell is the ProductSkuModel
 * whose elements are its row element, its column element (left out when its id is 0, the single
 * spec case) and the selected third-level element; its value is the stock typed for that SKU.
 * Cells without a SKU get a new model with those elements, and total cells a model marked as total,
 * both added to the item list.
 */
public class SpecTableAdapter2 extends BaseSpecTableAdapter {

    private SpecElement selectedElement;

    /**
     * Stock is edited in the base unit, so the product's units only travel with the caller.
     */
    public SpecTableAdapter2(Context context, List<Product.Unit> units) {
        setDecimalInput(true);
    }

    /**
     * Shows the SKUs of this third-level element. Totals are kept per element, through the group
     * id.
     */
    public void setSelectedElement(SpecElement element) {
        selectedElement = element;
        setGroupId(element != null ? element.elementId : 0L);
        notifyDataSetChanged();
    }

    @Override
    protected SpecTableItemModel createItemModel(TitledObject rowElement, TitledObject colElement) {
        List<Element> elements = new ArrayList<>();
        if (rowElement.getObject() != null && colElement.getObject() != null) {
            elements.add((Element) rowElement.getObject());
            if (((Element) colElement.getObject()).elementId != 0) {
                elements.add((Element) colElement.getObject());
            }
            if (selectedElement != null) {
                elements.add(selectedElement);
            }
            for (Object item : getItems()) {
                ProductSkuModel skuModel = (ProductSkuModel) item;
                if (!skuModel.isTotal() && ElementSetUtils.haveSameElementIds(elements, skuModel.setUpItemObject())) {
                    skuModel.setId(getGroupId());
                    return skuModel;
                }
            }
        }
        ProductSkuModel skuModel = new ProductSkuModel();
        skuModel.obtainItemObject(elements);
        skuModel.setId(getGroupId());
        // Marked here already, so a list reader such as the save skips total cells.
        skuModel.setIsTotal(elements.isEmpty());
        getItems().add(skuModel);
        return skuModel;
    }

    @Override
    protected void bindItem(int row, int rank, SuperEditText textView, SpecTableItemModel itemModel) {
        // The stock text and its listeners are set by the base adapter.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spec_table_item;
    }
}

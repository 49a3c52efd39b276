/*
 * Models a selectable tax rate whose list title combines the tax name with the rate shown as a
 * percentage. Two negative id sentinels mark a missing rate and tax exemption, and an exempt entry
 * shows only its name.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

public class TaxRate implements Selectable {

    /**
     * NOT_FOUND and TAX_EXEMPT are sentinel values for taxRateId; getTitle checks only TAX_EXEMPT.
     */
    public static final long NOT_FOUND = -2;
    public static final long TAX_EXEMPT = -1;

    // 税率id
    private long taxRateId;
    // 类型
    private int type = RateType.NORMAL;
    // 税率
    private double taxRate;
    // 是否默认税
    private int defaultTax = DefaultType.NORMAL;
    // 税种
    private String taxName;
    // 公司id
    private long corpId;
    // 勾选
    private boolean select;

    public interface RateType {
        // 普通
        int NORMAL = 0;
        // 系统
        int SYSTEM = 1;
    }

    public interface DefaultType {
        // 普通
        int NORMAL = 0;
        // 默认
        int Default = 1;
    }

    public long getCorpId() {
        return corpId;
    }

    public int getDefaultTax() {
        return defaultTax;
    }

    @Override
    public boolean getSelected() {
        return select;
    }

    /**
     * The title is computed in getTitle, so this setter has no effect.
     */
    @Override
    public void setTitle(String s) {
    }

    public String getTaxName() {
        return taxName;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    @Override
    public String getTitle() {
        String title = taxName;
        // taxRate is treated as a fraction: it is multiplied by 100 through DoubleUtils.multiply2,
        // formatted by NumberFormatUtils.formatDecimal with 5 as its second argument and appended
        // as " [..%]", so 0.05 shows as a value near 5 with a percent sign; a null taxName gives a
        // title starting with "null", as Java string concatenation does.
        if (taxRateId != TaxRate.TAX_EXEMPT) {
            String s = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(taxRate, 100.0d), 5);
            title += " [" + s + "%]";
        }
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setDefaultTax(int defaultTax) {
        this.defaultTax = defaultTax;
    }

    @Override
    public void setSelected(boolean isSelect) {
        this.select = isSelect;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.cytatix.operator.customer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.paifa.operator.R;

/** The customer screens' way in: a customer's detail screen, the screens it opens, and their results. */
public final class CustomerFixture {
    private CustomerFixture() {
    }

    /** Opens the customer's detail screen as the app's web pages and order screens do, once it shows the customer. */
    static CustomerDetailActivity detail(SignedIn s, Customer c) {
        CustomerDetailActivity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), CustomerDetailActivity.class)
            .putExtra("customer_id", c.customerEntity.customerId).putExtra("customer_enter_type", 0));
        TextView name = detail.findViewById(R.id.tv_user_name);
        SignedIn.waitFor(() -> c.customerEntity.customerName.equals(name.getText().toString()));
        return detail;
    }

    /** Clicks the view and opens the screen that click starts. */
    static <A extends Activity> A click(SignedIn s, Activity from, int id) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return s.open(next);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity to, Activity finished) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        SignedIn.waitFor(() -> true);
    }

    /** Taps the category of this name on the category picker that the detail screen opened, and hands the choice back. */
    static void chooseCategory(CustomerDetailActivity detail, Activity picker, String name) {
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.rv_list);
        SignedIn.waitFor(() -> withText(SignedIn.laidOut(list), name) != null);
        android.view.View row = withText(list, name);
        while (row.getId() != R.id.ly_customer_wrap) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        SignedIn.waitFor(picker::isFinishing);
        back(detail, picker);
    }

    private static String withTexts(android.view.View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.append(withTexts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The view under root that shows the given text (trimmed), or null. */
    static android.view.View withText(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the customer settings' finance-flow and clear-debt switches on, as the settings screen does. */
    static void financeAndClearing(SignedIn s) {
        Activity settings = s.open(com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity.class);
        // a switch saves a copy of the setting the screen loaded: wait until it shows that setting
        com.cytatix.operator.widget.SettingJumpItem debtType = settings.findViewById(R.id.sji_debt_calculate);
        SignedIn.waitFor(() -> debtType.getValue().length() > 0);
        ((android.widget.CompoundButton) settings.findViewById(R.id.sc_customer_finance)).setChecked(true);
        SignedIn.waitFor(() -> (flags() & 2) != 0);
        ((android.widget.CompoundButton) settings.findViewById(R.id.sc_customer_clear_debt)).setChecked(true);
        SignedIn.waitFor(() -> (flags() & 6) == 6);
    }

    /** Turns the customer settings' "Customer balance" switch on (the plan must offer it), as the settings screen does. */
    public static void balancesOn(SignedIn s) {
        Activity settings = s.open(com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity.class);
        com.cytatix.operator.widget.SettingJumpItem debtType = settings.findViewById(R.id.sji_debt_calculate);
        SignedIn.waitFor(() -> debtType.getValue().length() > 0 && settings.findViewById(R.id.rl_customer_balance).isShown());
        ((android.widget.CompoundButton) settings.findViewById(R.id.sc_customer_balance)).setChecked(true);
        SignedIn.waitFor(() -> (flags() & 1) != 0);
    }

    /** The company buys the cloud store: the server pushes "company changed", which the app reloads. */
    public static void cloudStore(ServerRule server, SignedIn s) {
        com.cytatix.operator.server.Licence.setPlan(server.server(), s.corpId, true, false);
        SignedIn.pushed(s.corpId, System.nanoTime(), 13, "{\"type\":2}");
        SignedIn.waitFor(() -> AppManager.getInstance().getSyncManager().getCorporation().isHasCloud());
    }

    private static long flags() {
        return AppManager.getInstance().getSyncManager().getCorporationSetting().customerFlag;
    }

    /** A product on sale at the price (one unit, stock in the first warehouse), added through the app's ProductManager. */
    static long product(ServerRule server, SignedIn s, String name, double price) {
        long warehouseId = server.server().records(s.corpId, "Warehouse").get(0).get("warehouseId").getAsLong();
        Product p = new Product();
        p.productName = name;
        p.productStatus = 1;
        Product.Unit unit = p.unitList.get(0);
        unit.unitName = "pcs";
        unit.unitRatio = 1;
        Product.Unit.Price sale = new Product.Unit.Price();
        sale.price = price;
        sale.priceTypeCode = 1;
        sale.priceTypeStatus = 1;
        unit.priceList.add(sale);
        ProductStock ws = new ProductStock();
        ws.warehouseId = warehouseId;
        ws.warehouseStock = 100;
        p.stocks.add(ws);
        p.productStock = 100;
        return SignedIn.call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
    }

    /**
     * A sale to the customer on credit: the customer is put on the cart (as the customer list's
     * "place order" does), one line of the product in the quantity is entered on the line screen,
     * and the cart is checked out with only {@code paid} received.
     */
    static void creditSale(SignedIn s, Customer c, long productId, String qty, String paid) {
        sale(s, c, productId, qty, paid, R.id.tv_save);
    }

    /** The same sale kept as a draft: "Save draft" at check-out instead of "Complete". */
    static void draftSale(SignedIn s, Customer c, long productId, String qty) {
        sale(s, c, productId, qty, "0", R.id.tv_save_draft);
    }

    private static void sale(SignedIn s, Customer c, long productId, String qty, String paid, int button) {
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(c.customerEntity, cb));
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = productId;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderPlacingActivity.launchSimple(from, pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = s.open(shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
            .getNextStartedActivity());
        // the line screen has the product once it shows its unit
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown() && withText(placing.getWindow().getDecorView(), "pcs") != null);
        ((EditText) placing.findViewById(R.id.et_qty)).setText(qty);
        placing.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(placing::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> withText(main.get().getWindow().getDecorView(), c.customerEntity.customerName) != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText(paid);
        checkout.findViewById(button).performClick();
        try {
            SignedIn.waitFor(checkout::isFinishing);
        } catch (AssertionError e) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " dialog "
                + (d == null ? null : d.isShowing() + " " + withTexts(d.getWindow().getDecorView())), e);
        }
        main.pause().stop().destroy();
    }

    /** The number a text view shows. */
    static double number(Activity a, int id) {
        return Double.parseDouble(((TextView) a.findViewById(id)).getText().toString().replace(",", ""));
    }
}

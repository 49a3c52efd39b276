package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Printing a customer's statement here: its print screen and the setup it asks for first. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStatementPrintTest {
    @Rule public ServerRule server = new ServerRule();

    /** Clicks the clickable view that shows the text (or holds the view that does). */
    private static void clickText(View root, String text) {
        View v = CustomerFixture.withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Statement → menu → print, with this device's printer set and no cloud printer: the print
     * screen gets the customer's statement; with no statement template for the paper it sends the
     * user to the template settings, and on 80 mm paper it refuses the statement.
     */
    @Test
    public void printAsksForAStatementTemplateAndPaper() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Olga Berg");
        long tea = CustomerFixture.product(server, s, "Jasmine tea", 12);
        CustomerFixture.creditSale(s, c, tea, "2", "5");
        // this device's network printer (nothing listens: the print never gets that far)
        DIProvider.getStockManager().getPrintManager().saveDefaultPrinterSetting(new Printer(2, "Counter", 0, "127.0.0.1", 9100));

        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity statement = CustomerFixture.click(s, detail, R.id.tv_finance_flow);
        SignedIn.waitFor(() -> CustomerFixture.number(statement, R.id.tv_date_end_debt) == 19);
        ((SimpleActionBar) statement.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(items), statement.getString(R.string.print)) != null);
        clickText(items, statement.getString(R.string.print));
        Intent print = SignedIn.started();
        assertEquals(PrintEntryActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(10, print.getIntExtra("print_type", -1));
        assertEquals(c.customerEntity.customerName,
            ((Customer) SerializeUtils.deserialize(print.getByteArrayExtra("customer"))).customerEntity.customerName);

        // the company has the server's statement template for A4 (size 4) only: on size 3 paper there is none
        DIProvider.getStockManager().getPrintManager().saveDefaultTemplateSize(3);
        Activity entry = s.open(print);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null && entry.getString(R.string.config_template_first)
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        Dialog setup = ShadowDialog.getLatestDialog();
        setup.findViewById(R.id.tv_right).performClick();
        assertEquals(PrintSettingActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        DIProvider.getStockManager().getPrintManager().saveDefaultTemplateSize(1);
        Activity again = s.open(print);
        SignedIn.waitFor(again::isFinishing);
        assertEquals(again.getString(R.string.print_size_not_support2), ShadowToast.getTextOfLatestToast());
    }
}

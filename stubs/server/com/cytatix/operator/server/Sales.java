package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Server stand-in, sales: each staff's shopping cart (lines are SaleOrderData rows), the sales
 * order placed from it (amounts from its lines, stock locked until it goes out, or taken at once
 * when it is placed as delivered), its payments and refunds (received, debt and the customer's
 * trade totals; paid from the customer's balance (with the balance's pay type, left out of the fund's sums), or beyond the debt as the app's over-receive choice says), its stock-out and voiding, clearing a customer's debts, the customer's and the
 * supplier's balance, and the money flow each of these writes; batch changes of cart lines, a
 * customer's purchase record, the order list's filter (status tab, payment, print, purchase) and sums, an order's
 * address, its electronic bill (a plain picture, or a one-page PDF) and its
 * exported form (CSV), served among the server's files. Online payment (scan, QR, card
 * terminal, WeChat) answers unpaid.
 */
public final class Sales {
    /** Order.PayStatus, Order.DeliveryStatus, BaseConst.OrderStatus, Order.OrderTag values. */
    static final int NOT_PAID = 1;
    static final int PAID = 3;
    static final int REFUNDED = 5;
    static final int REFUNDED_PART = 6;
    static final int DELIVERY_WAIT = 0;
    static final int DELIVERY_SENDING = 1;
    static final int DELIVERY_SENT = 2;
    static final int DRAFT = 1;
    /** Operation log types (operationType) of what was done to an order. */
    static final int OP_DRAFT = 1;
    static final int OP_ADD = 2;
    static final int OP_EDIT = 4;
    static final int OP_VOID = 5;
    static final int OP_CUSTOMER = 7;
    static final int OP_FOLLOW = 8;
    static final int OP_REFUND = 18;
    static final int OP_CONFIRM_DRAFT = 19;
    static final int CONFIRMED = 2;
    static final int OUT_OF_STOCK = 4;
    static final int VOID = 8;
    static final int TAG_DEBT = 2;
    /** Customer.CustomerStatus.VISITOR: a cart or order with no customer chosen is a walk-in sale. */
    static final long VISITOR = 4;
    /** SettleRecord.SettleType values. */
    static final int SETTLE_ORDER = 1;
    static final int SETTLE_CLEAR = 2;
    /** FinanceFlow.BizType and FinanceType values. */
    static final int CUSTOMER_PAYMENT = 1;
    static final int CUSTOMER_REFUND = 2;
    static final int SUPPLIER_PAYMENT = 3;
    static final int SUPPLIER_REFUND = 4;
    static final int REBATE = 5;
    static final int CUSTOM_INCOME = 6;
    static final int CUSTOM_EXPENDITURE = 7;
    static final int SALE = 1;
    static final int STOCK = 2;
    static final java.util.Set<Long> INCOMES = java.util.Set.of(1L, 4L, 6L);

    private final OperatorServer server;
    private final Stock stock;
    /** orderId -> staff taking money on it or refunding it. */
    private final java.util.Map<Long, Long> payLocks = new java.util.HashMap<>();

    Sales(OperatorServer server, Stock stock) {
        this.server = server;
        this.stock = stock;
    }

    /**
     * Test only: the maker's platform recognises the cart's next pictures as these products of the
     * company. Its picture recognition is not rebuilt, so only a test tells what a picture shows.
     */
    public static void recognisePicture(OperatorServer server, long corpId, long... productIds) {
        synchronized (server) {
            JsonArray ids = new JsonArray();
            for (long id : productIds) {
                ids.add(id);
            }
            JsonObject held = server.records.first(corpId, "PictureMatch", r -> true);
            if (held == null) {
                server.records.add(corpId, "PictureMatch", J.obj("productIds", ids));
            } else {
                held.add("productIds", ids);
                held.remove("offers");
            }
        }
    }

    /**
     * Test only: the maker's platform recognises the cart's next pictures as none of the company's
     * products but as this offer of its own wholesale market (offerId, title and the title the
     * platform translated), as only the real platform can.
     */
    public static void recogniseOnPlatform(OperatorServer server, long corpId, long offerId, String subject, String subjectTrans) {
        synchronized (server) {
            recognisePicture(server, corpId);
            JsonArray offers = new JsonArray();
            offers.add(J.obj("offerId", offerId, "subject", subject, "subjectTrans", subjectTrans));
            server.records.first(corpId, "PictureMatch", r -> true).add("offers", offers);
        }
    }

    /**
     * Test only: the maker's platform recommends a supplier's live stream (playId, the supplier's
     * corpId and name, title, status 1 playing or 0 planned, planned start) to the company. Live
     * streams are the maker's platform, so only a test adds one.
     */
    public static void addLiveStream(OperatorServer server, long corpId, long playId, long supplierCorpId,
                                     String corpName, String title, int status, long beginTime) {
        synchronized (server) {
            server.records.add(corpId, "LiveStream", J.obj("playId", playId, "corpId", supplierCorpId,
                "corpName", corpName, "title", title, "status", status, "beginTime", beginTime));
        }
    }

    /**
     * Test only: the WeChat mini program places a cloud order for the customer (source 2, not yet
     * confirmed by the shop), a line a product at its first price and the quantity given. The mini
     * program can't be had, so only a test places one; answers the orderId.
     */
    public static long addCloudOrder(OperatorServer server, long corpId, long customerId, long[] productIds, double[] quantities) {
        synchronized (server) {
            JsonObject customer = server.records.get(corpId, "Customer", customerId);
            JsonObject order = server.records.add(corpId, "Order", J.obj("orderNum", server.sales.number(corpId, "XS"), "received", 0,
                "orderStatus", DRAFT, "source", 2, "customerId", customerId, "customerName", J.str(customer, "customerName"),
                "customerPhone", J.str(customer, "customerPhone"), "completeStatusTime", System.currentTimeMillis(), "orderExtendEntity", J.obj()));
            long orderId = J.num(order, "orderId");
            for (int i = 0; i < productIds.length; i++) {
                JsonObject p = server.records.get(corpId, "Product", productIds[i]);
                JsonObject unit = J.objects(J.arr(p, "unitList")).get(0);
                double price = J.dbl(J.objects(J.arr(unit, "priceList")).get(0), "price");
                JsonObject sku = J.objects(J.arr(p, "productSkuModels")).stream().findFirst().orElse(new JsonObject());
                server.records.add(corpId, "SaleLine", J.obj("orderId", orderId, "productId", productIds[i], "quantityUnitIndex", 0,
                    "priceUnitIndex", 0, "totalQty", quantities[i], "details", J.array(List.of(J.obj("skuId", J.num(sku, "skuId"),
                        "unitIndex", 0, "unitName", J.str(unit, "unitName"), "unitRatio", 1, "quantity", quantities[i], "price", price,
                        "selectPrice", price, "realDeliverQuantity", 0)))));
            }
            totals(order, server.sales.lines(corpId, "SaleLine", "orderId", orderId));
            return orderId;
        }
    }

    /**
     * The platform's picture search (bizType 1: from the cart), kept as a PictureSearch record: the
     * company's products the picture was recognised as ({@link #recognisePicture}), the one match
     * with its product for the cart; else the platform's offers it was recognised as
     * ({@link #recogniseOnPlatform}), the first with its detail; nothing recognised answers no
     * data (not found).
     */
    private Reply pictureSearch(Call c) {
        String picture = J.str(c.body, "imageBase64");
        if (picture == null || picture.isEmpty()) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no picture to search by");
        }
        server.records.add(c.corp(), "PictureSearch", J.obj("bizType", J.num(c.body, "bizType"), "cartId", J.num(c.body, "cartId"),
            "customerId", J.num(c.body, "customerId"), "pictureLength", picture.length()));
        JsonObject seen = server.records.first(c.corp(), "PictureMatch", r -> true);
        JsonArray ids = new JsonArray();
        List<JsonObject> products = new ArrayList<>();
        for (com.google.gson.JsonElement id : seen == null ? new JsonArray() : J.arr(seen, "productIds")) {
            JsonObject p = server.records.get(c.corp(), "Product", id.getAsLong());
            if (p != null) {
                ids.add(id.getAsLong());
                products.add(p);
            }
        }
        JsonArray offers = seen == null || !seen.has("offers") ? new JsonArray() : J.arr(seen, "offers");
        if (products.isEmpty() && !offers.isEmpty()) {
            return new Reply(J.obj("productIds", ids, "matchStatus", 0, "searchResult", offers,
                "firstDetail", offers.get(0).deepCopy()));
        }
        if (products.isEmpty()) {
            return new Reply(null);
        }
        JsonObject found = J.obj("productIds", ids, "matchStatus", 1);
        if (products.size() == 1) {
            found.add("productExtend", J.obj("product", products.get(0)));
        }
        return new Reply(found);
    }

    void register() {
        server.route("order/shopping_cart/query", Access.CORP, c -> new Reply(totals(c.corp(), cart(c))));
        server.route("order/shopping_cart/update", Access.CORP, this::updateCart);
        server.route("order/shopping_cart/calculate_tax", Access.CORP, c -> new Reply(totals(c.corp(), cart(c))));
        server.route("order/shopping_cart/reset", Access.CORP, c -> new Reply(clear(c.corp(), cart(c), true)));
        server.route("order/shopping_cart/delete", Access.CORP, c -> {
            clear(c.corp(), cart(c), false);
            return new Reply(null);
        });
        server.route("order/shopping_cart/product/query_list", Access.CORP,
            c -> page(sorted(c, lines(c.corp(), "CartLine", "cartId", J.num(cart(c), "cartId"))), c));
        server.route("order/shopping_cart/product/add_update", Access.CORP, this::putLine);
        server.route("order/shopping_cart/product/delete", Access.CORP, this::deleteLine);
        server.route("order/shopping_cart/product/batch_update", Access.CORP, this::batchLines);
        server.route("order/shopping_cart/product/start_batch_update", Access.CORP, this::checkBatch);
        server.route("product/recently/list", Access.CORP, this::boughtBefore);
        server.route("marketing/exhibition/get_recommend_live_list", Access.CORP,
            c -> OperatorServer.page(server.records.find(c.corp(), "LiveStream", r -> true), c.body));
        server.route("order/shopping_cart/product/refresh", Access.CORP, c -> new Reply(extend(c.corp(), line(c))));
        server.route("order/shopping_cart/product/index", Access.CORP, c -> new Reply(
            lines(c.corp(), "CartLine", "cartId", J.num(cart(c), "cartId")).indexOf(line(c))));
        server.route("order/shopping_cart/product/custom_sort", Access.CORP, this::customSort);
        server.route("order/shopping_cart/validate_whole_cart", Access.CORP, this::validate);
        server.route("order/shopping_cart/validate_whole_cart_v2", Access.CORP, this::validate);
        server.route("third/alibaba/cross_border/search_product/all_in_one", Access.CORP, this::pictureSearch);
        // what the picture search led to (photo taken, platform offer used, ...), counted by the maker's platform
        server.route("et/et/upload_scan_create_product", Access.CORP, c -> {
            for (JsonObject item : J.objects(J.arr(c.body, "items"))) {
                server.records.add(c.corp(), "PictureSearchReport", item.deepCopy());
            }
            return new Reply(true);
        });
        // an order's lines checked before it is voided or changed: lines whose product was deleted meanwhile
        // are conflicts, and no batch message is given
        server.route("order/sale_order/validate_whole_order", Access.CORP, c -> {
            JsonObject order = order(c);
            long gone = lines(c.corp(), "SaleLine", "orderId", J.num(order, "orderId")).stream()
                .filter(l -> server.records.get(c.corp(), "Product", J.num(l, "productId")) == null).count();
            return new Reply(J.obj("corpId", c.corp(), "conflictProductCount", gone, "noWarehouseCount", 0,
                "inconsistentWarehouseCount", 0, "lockProductCount", 0, "msg", ""));
        });
        server.route("order/sale_order/add", Access.CORP, this::placeOrder);
        server.route("order/sale_order/update", Access.CORP, this::placeOrder);
        server.route("order/sale_order/start_edit", Access.CORP, c -> new Reply(toCart(c, order(c), true)));
        server.route("order/sale_order/copy_order", Access.CORP, c -> new Reply(toCart(c, order(c), false)));
        server.route("order/sale_order/charge_back", Access.CORP, c -> new Reply(chargeBack(c, order(c))));
        server.route("order/sale_order/validate_can_edit", Access.CORP, c -> new Reply(J.obj("result",
            J.num(order(c), "orderStatus") != VOID)));
        server.route("order/sale_order/query", Access.CORP, c -> new Reply(order(c)).extend(J.obj()));
        server.route("order/sale_order/query_base", Access.CORP, c -> new Reply(order(c)));
        server.route("order/sale_order/product/query_list", Access.CORP,
            c -> page(lines(c.corp(), "SaleLine", "orderId", J.num(order(c), "orderId")), c));
        server.route("order/sale_order/query_sum", Access.CORP, this::statistics);
        // the order list: the orders its filter keeps, a page at a time, with the sums of them all
        server.route("order/sale_order/query_list", Access.CORP, c -> OperatorServer.page(server.generic.list("Order", c).stream()
            .filter(o -> kept(c.body, o)).collect(java.util.stream.Collectors.toList()), c.body).extend(statistics(c).data));
        // cloud (mini-program) orders waiting for the shop's confirmation: source 2, still drafts
        server.route("order/sale_order/query/unconfirm_cloud", Access.CORP, c -> OperatorServer.page(server.generic.list("Order", c)
            .stream().filter(o -> J.num(o, "source") == 2 && J.num(o, "orderStatus") == DRAFT).collect(java.util.stream.Collectors.toList()),
            c.body));
        server.route("order/pai_fa/order/pending_stats", Access.CORP, c -> {
            List<JsonObject> orders = server.generic.list("Order", c);
            return new Reply(J.obj("draftCount", orders.stream().filter(o -> J.num(o, "orderStatus") == DRAFT).count(),
                "toShippingCount", orders.stream().filter(o -> J.num(o, "orderStatus") == CONFIRMED
                    && J.num(o, "deliveryStatus") == DELIVERY_WAIT).count(),
                "overseasShippingCount", 0, "warehouseProcessingCount", 0, "toPickupCount", 0, "toDeliveryCount", 0,
                "deliveringCount", 0, "returnOrderCount", server.returns.pending(c.corp())));
        });
        server.route("order/sale_order/ex_warehouse_sale_order", Access.CORP, this::stockOut);
        server.route("order/sale_order/obsolete", Access.CORP, this::voidOrder);
        server.route("order/sale_order/cash", Access.CORP, c -> {
            JsonObject order = order(c);
            JsonObject f = J.child(c.body, "financeFlow");
            settle(c, SETTLE_ORDER, receiveWithBalance(c, order, f == null ? c.body : f));
            return new Reply(order);
        });
        server.route("order/sale_order/refund_sale_order", Access.CORP, this::refund);
        server.route("flow/settle_record/obsolete", Access.CORP, this::obsoleteSettlement);
        // a customer's settlements or a supplier's: those of the one asked for alone, not those lacking its field;
        // the handler (staffId) is the record's followId, the method (type 1 by order, 2 clear debt, 0 all) its settleType
        server.route("flow/settle_record/list", Access.CORP, c -> OperatorServer.page(server.generic.list("SettleRecord", c).stream()
            .filter(r -> java.util.stream.Stream.of("customerId", "supplierId").allMatch(k -> J.num(c.body, k) <= 0
                || J.num(r, k) == J.num(c.body, k)))
            .filter(r -> J.num(c.body, "staffId") <= 0 || J.num(r, "followId") == J.num(c.body, "staffId"))
            .filter(r -> J.num(c.body, "type") <= 0 || J.num(r, "settleType") == J.num(c.body, "type"))
            .collect(java.util.stream.Collectors.toList()), c.body));
        // one staff at a time takes payments on an order or refunds it
        for (String lock : new String[] {"cash", "refund_sale_order"}) {
            server.route("order/sale_order/pay/" + lock + "_add_lock", Access.CORP, c -> {
                JsonObject order = order(c);
                Long holder = payLocks.get(J.num(order, "orderId"));
                if (holder != null && holder != c.staff()) {
                    throw new Fault(OperatorServer.BAD_REQUEST, "another staff is taking money on this order");
                }
                payLocks.put(J.num(order, "orderId"), c.staff());
                return new Reply(null);
            });
            server.route("order/sale_order/pay/" + lock + "_remove_lock", Access.CORP, c -> {
                payLocks.remove(J.num(c.body, "orderId"), c.staff());
                return new Reply(null);
            });
        }
        server.route("order/sale_order/update_customer/verify", Access.CORP, c -> {
            boolean ok = J.num(order(c), "orderStatus") != VOID && customer(c.corp(), J.num(c.body, "customerId")) != null;
            return new Reply(J.obj("result", ok, "msg", ok ? "" : "the order is void or the customer does not exist"));
        });
        server.route("order/sale_order/update_follow/verify", Access.CORP, c -> {
            boolean ok = J.num(order(c), "orderStatus") != VOID;
            return new Reply(J.obj("result", ok, "msg", ok ? "" : "the order is void"));
        });
        server.route("order/sale_order/update_customer", Access.CORP, this::changeCustomer);
        server.route("order/sale_order/update_follow", Access.CORP, c -> {
            JsonObject order = order(c);
            if (J.num(order, "orderStatus") == VOID) {
                throw new Fault(210103, "the order is void");
            }
            order.addProperty("followId", J.num(c.body, "followId"));
            order.addProperty("followName", J.str(c.body, "followName"));
            order.addProperty("sysVersion", J.num(order, "sysVersion") + 1);
            operation(c, order, OP_FOLLOW, "Handler: " + J.str(c.body, "followName"), 0);
            return new Reply(null);
        });
        // an order's remark and its photos (uploaded names, comma-separated)
        server.route("order/sale_order/update_remark", Access.CORP, c -> {
            JsonObject order = order(c);
            order.add("remark", J.tree(c.body.get("remark")));
            order.add("remarkImage", J.tree(c.body.get("remarkImage")));
            return new Reply(null);
        });
        // an order's delivery address (the contact, the area's names and ids, the street)
        server.route("order/sale_order/update_address", Access.CORP, c -> {
            JsonObject order = order(c);
            if (J.num(order, "orderStatus") == VOID) {
                throw new Fault(210103, "the order is void");
            }
            if (J.num(c.body, "sysVersion") != J.num(order, "sysVersion")) {
                throw new Fault(210103, "the order was changed meanwhile: open it again");
            }
            JsonObject extend = J.child(order, "orderExtendEntity");
            if (extend == null) {
                extend = new JsonObject();
                order.add("orderExtendEntity", extend);
            }
            String[][] keys = {{"addressId", "addressId"}, {"addressPhoneCountry", "addressPhoneCountry"},
                {"contractName", "contractName"}, {"contractPhone", "contractPhone"}, {"distributeAddress", "customerAddress"},
                {"distributeCountry", "countryName"}, {"distributeProvince", "provinceName"}, {"distributeCity", "cityName"},
                {"distributeDistrict", "districtName"}, {"distributeCountryId", "countryId"}, {"distributeProvinceId", "provinceId"},
                {"distributeCityId", "cityId"}, {"distributeDistrictId", "districtId"}};
            for (String[] k : keys) {
                extend.add(k[0], c.body.has(k[1]) ? c.body.get(k[1]) : com.google.gson.JsonNull.INSTANCE);
            }
            order.addProperty("sysVersion", J.num(order, "sysVersion") + 1);
            return new Reply(null);
        });
        // an order's electronic bill: a picture of the order (its number, buyer, lines and sums) at a file URL
        server.route("order/sale_order/query/electronic_bill", Access.CORP, c -> {
            List<String> text = billLines(c, order(c));
            return new Reply(J.obj("orderPreviewImgUrl", server.servePicture(J.str(order(c), "orderNum"), text)));
        });
        // the same bill as a PDF (one page of its lines in a standard font), its bytes in base64
        server.route("prt/jolimark_print/export_sale_or_delivery_order_pdf", Access.CORP, c -> new Reply(J.obj("data",
            java.util.Base64.getEncoder().encodeToString(pdf(billLines(c, order(c)))))));
        // the form of the orders asked for, as a table (CSV: a row a line) at a file URL
        server.route("task/order_task/export_saleorder_table_app", Access.CORP, c -> {
            StringBuilder csv = new StringBuilder("Order,Date,Customer,Product,Quantity,Price,Amount\r\n");
            List<String> numbers = new ArrayList<>();
            for (long id : J.ids(c.body, "saleOrderIds")) {
                JsonObject order = order(with(c, "orderId", id));
                numbers.add(J.str(order, "orderNum"));
                for (JsonObject l : lines(c.corp(), "SaleLine", "orderId", id)) {
                    for (JsonObject d : J.objects(J.arr(l, "details"))) {
                        csv.append(cell(J.str(order, "orderNum"))).append(',')
                            .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(J.num(order, "createTime")))).append(',')
                            .append(cell(buyer(order))).append(',').append(cell(productName(c.corp(), l))).append(',')
                            .append(J.dbl(d, "quantity")).append(',').append(J.dbl(d, "selectPrice")).append(',')
                            .append(Math.round(J.dbl(d, "selectPrice") * J.dbl(d, "quantity") * 100) / 100.0).append("\r\n");
                    }
                }
            }
            if (numbers.isEmpty()) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no orders to export");
            }
            return new Reply(server.serveFile(String.join("_", numbers) + ".csv", csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        });
        // an order's operation log, oldest first
        server.route("order/sale_order/operation/query/list", Access.CORP, c -> new Reply(J.array(
            lines(c.corp(), "OrderOperation", "orderId", J.num(c.body, "orderId")))));
        server.route("order/sale_order/confirm", Access.CORP, c -> {
            confirmDraft(c, order(c));
            return new Reply(null);
        });
        server.route("order/sale_order/confirm_draft", Access.CORP, c -> {
            JsonObject order = order(c);
            confirmDraft(c, order);
            return new Reply(J.obj("id", J.num(order, "orderId"), "result", true));
        });
        server.route("order/sale_order/delete_draft", Access.CORP, c -> {
            JsonObject order = order(c);
            if (J.num(order, "orderStatus") != DRAFT) {
                throw new Fault(OperatorServer.BAD_REQUEST, "only a draft can be deleted");
            }
            server.records.purge(c.corp(), "SaleLine", l -> J.num(l, "orderId") == J.num(order, "orderId"));
            server.records.remove(c.corp(), "Order", J.num(order, "orderId"));
            return new Reply(null);
        });
        // an order's money flows, a voided one left out (the order's screens mark none void); a refund is
        // money going out (below 0), as the order's screens read it
        server.route("flow/financeflow/query/order", Access.CORP, c -> new Reply(J.array(server.records.find(c.corp(),
            "FinanceFlow", f -> J.num(f, "orderId") == J.num(c.body, "orderId") && J.num(f, "orderMark") != Flows.VOIDED)
            .stream().map(f -> {
                JsonObject out = f.deepCopy();
                if (J.num(f, "bizType") == CUSTOMER_REFUND) {
                    out.addProperty("amount", -J.dbl(f, "amount"));
                }
                return out;
            }).collect(java.util.stream.Collectors.toList()))));
        server.route("crm/customer/customer/gathering_or_refund_v2", Access.CORP, this::customerFinance);
        server.route("flow/financeflow/save_custom_flow", Access.CORP, c -> {
            // a custom flow belongs to no order (financeType 3) and carries no finance number: its own
            // number is where an order's would be (the fund rows and the flow detail show it there);
            // an expense (type 2) is kept negative, the sign by which the fund list tells paid out from received
            boolean expense = J.num(c.body, "type") == 2;
            JsonObject f = flow(c, c.body, expense ? CUSTOM_EXPENDITURE : CUSTOM_INCOME, 3,
                expense ? -Math.abs(J.dbl(c.body, "amount")) : J.dbl(c.body, "amount"), c.body);
            f.add("orderNum", f.remove("financeNo"));
            for (String k : new String[] {"flowType", "payer", "payerId", "receiver", "receiverId", "imageUri", "taxInclusive",
                "taxRateId"}) {
                if (J.has(c.body, k)) {
                    f.add(k, c.body.get(k));
                }
            }
            JsonObject type = server.records.get(c.corp(), "CustomFlowType", J.num(c.body, "flowType"));
            f.addProperty("flowTypeName", type == null ? null : J.str(type, "flowTypeName"));
            return new Reply(f);
        });
        server.route("flow/financeflow/delete_custom_flow", Access.CORP, c -> {
            // a voided flow stays, marked void, and counts in no sum
            JsonObject f = server.records.get(c.corp(), "FinanceFlow", server.generic.id("FinanceFlow", c.body));
            if (f == null || J.num(f, "orderMark") == Flows.VOIDED) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such flow, or it is already void");
            }
            server.flows.voidFlow(c, f);
            return new Reply(null);
        });
        server.route("crm/customer/customer/finance", Access.CORP, c -> {
            JsonObject customer = customer(c.corp(), J.num(c.body, "customerId"));
            if (customer == null) {
                throw new Fault(210103, "no such customer");
            }
            return new Reply(server.customers.clearing(c.corp(), customer));
        });
        server.route("order/sale_order/query_arrears", Access.CORP, this::debtOrders);
        server.route("crm/supplier/gathering_or_refund", Access.CORP, this::supplierFinance);
        server.route("crm/supplier/finance", Access.CORP, c -> new Reply(supplierTrade(supplier(c))));
        server.route("order/sale_order/clear_order_add_lock", Access.CORP, c -> {
            double debt = 0;
            for (JsonObject a : J.objects(J.arr(c.body, "arrearsSaleOrder"))) {
                JsonObject o = order(with(c, "orderId", J.num(a, "orderId")));
                debt += J.dbl(o, "receivable") - J.dbl(o, "received");
            }
            return new Reply(J.obj("totalDebt", debt, "totalReceivable", debt));
        });
        server.route("order/sale_order/clear_order_remove_lock", Access.CORP, c -> new Reply(null));
        server.route("order/sale_order/start_clear_arrears_order", Access.CORP, c -> new Reply(null));
        server.route("order/sale_order/clear_arrears_sale_order", Access.CORP, this::clearDebts);
        server.route("order/sale_order/clear_arrears_by_pay", Access.CORP, this::clearDebts);
        // online payment is not rebuilt: a scan or QR payment is never confirmed
        server.route("order/sale_order/order_micro_pay", Access.CORP, this::unpaid);
        server.route("order/sale_order/order_scan_pay", Access.CORP, this::unpaid);
        server.route("order/sale_order/query_pay_order", Access.CORP, this::unpaid);
    }

    /** What a bill shows of an order: number, date, buyer, a line a product (quantity x price = amount) and the sums. */
    private List<String> billLines(Call c, JsonObject order) {
        List<String> out = new ArrayList<>();
        out.add("Sales order " + J.str(order, "orderNum"));
        out.add(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(J.num(order, "createTime"))));
        out.add("Customer: " + buyer(order));
        for (JsonObject l : lines(c.corp(), "SaleLine", "orderId", J.num(order, "orderId"))) {
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                out.add(productName(c.corp(), l) + "  " + J.dbl(d, "quantity") + " x " + J.dbl(d, "selectPrice") + " = "
                    + Math.round(J.dbl(d, "selectPrice") * J.dbl(d, "quantity") * 100) / 100.0);
            }
        }
        out.add("Receivable: " + J.dbl(order, "receivable") + "   Received: " + J.dbl(order, "received"));
        return out;
    }

    /** A one-page PDF (A4) that shows the lines top down in Helvetica; characters outside Latin-1 come out as '?'. */
    static byte[] pdf(List<String> text) {
        StringBuilder page = new StringBuilder("BT /F1 11 Tf 40 800 Td 16 TL\n");
        for (String t : text) {
            page.append('(').append(t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        page.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static String buyer(JsonObject order) {
        return J.str(order, "customerName") == null || J.str(order, "customerName").isEmpty() ? "Walk-in" : J.str(order, "customerName");
    }

    private String productName(long corp, JsonObject line) {
        JsonObject p = server.records.get(corp, "Product", J.num(line, "productId"));
        return p == null ? String.valueOf(J.num(line, "productId")) : J.str(p, "productName");
    }

    private static String cell(String text) {
        return text == null ? "" : "\"" + text.replace("\"", "\"\"") + "\"";
    }

    // ---- cart ----

    /** The cart a request names (cartId), else the caller's own, made on first use. */
    JsonObject cart(Call c) {
        long cartId = J.num(c.body, "cartId");
        JsonObject cart = cartId > 0 ? server.records.get(c.corp(), "ShoppingCart", cartId)
            : server.records.first(c.corp(), "ShoppingCart", r -> J.num(r, "creatorId") == c.staff());
        if (cart == null) {
            JsonObject staff = server.auth.staff(c);
            JsonObject warehouse = server.records.first(c.corp(), "Warehouse", r -> true);
            JsonObject store = server.records.first(c.corp(), "Store", r -> true);
            cart = server.records.add(c.corp(), "ShoppingCart", J.obj("creatorId", c.staff(),
                "creatorName", J.str(staff, "staffName"), "followId", c.staff(), "followName", J.str(staff, "staffName"),
                "warehouseId", warehouse == null ? 0 : J.num(warehouse, "warehouseId"),
                "warehouseName", warehouse == null ? null : J.str(warehouse, "warehouseName"),
                "storeId", store == null ? 0 : J.num(store, "storeId"), "storeName", store == null ? null : J.str(store, "storeName"),
                "source", 1, "customerStatus", VISITOR, "orderExtendEntity", J.obj(), "sortKey", "", "sortDirection", 0));
        }
        return cart;
    }

    List<JsonObject> lines(long corp, String kind, String key, long id) {
        List<JsonObject> out = server.records.find(corp, kind, l -> J.num(l, key) == id);
        out.sort(java.util.Comparator.comparingLong(l -> J.num(l, "createTime")));
        return out;
    }

    /**
     * A line as the app reads it: ProductExtend with the product and the line (saleProduct), its units named as the
     * product names them; a line of an order being edited whose goods are all sent is marked so (only its price may change).
     */
    JsonObject extend(long corp, JsonObject line) {
        JsonObject p = server.records.get(corp, "Product", J.num(line, "productId"));
        List<JsonObject> units = J.objects(J.arr(p, "unitList"));
        for (JsonObject d : J.objects(J.arr(line, "details"))) {
            for (String[] name : new String[][] {{"unitName", "unitIndex"}, {"priceUnitName", "priceUnitIndex"}}) {
                int i = (int) J.num(d, name[1]);
                if (J.str(d, name[0]) == null && i < units.size()) {
                    d.addProperty(name[0], J.str(units.get(i), "unitName"));
                }
            }
        }
        JsonObject cart = server.records.get(corp, "ShoppingCart", J.num(line, "cartId"));
        JsonObject order = cart == null ? null : server.records.get(corp, "Order", J.num(cart, "orderId"));
        return J.obj("product", p == null ? J.obj("productId", J.num(line, "productId")) : p, "saleProduct", line,
            "allDeliveryOrder", order != null && J.bool(order, "allDeliveryOrder"));
    }

    private Reply page(List<JsonObject> lines, Call c) {
        Reply r = OperatorServer.page(lines, c.body);
        JsonArray shaped = new JsonArray();
        for (JsonObject l : J.objects(r.data.getAsJsonArray())) {
            shaped.add(extend(c.corp(), l));
        }
        Reply out = new Reply(shaped);
        out.page = r.page;
        return out;
    }

    static double ratio(JsonObject d, String key) {
        double r = J.dbl(d, key);
        return r > 0 ? r : 1;
    }

    /** Base units of a line: each SKU line's quantity times its unit ratio. */
    static double baseQty(JsonObject detail) {
        return J.dbl(detail, "quantity") * ratio(detail, "unitRatio");
    }

    /** What a line comes to: the price it is sold at (selectPrice, per price unit) times quantity; nothing for a gift line. */
    static double amount(JsonObject line) {
        if (J.num(line, "freeProductFlag") == 1) {
            return 0;
        }
        double sum = 0;
        for (JsonObject d : J.objects(J.arr(line, "details"))) {
            double perPriceUnit = J.dbl(d, "priceUnitRatio") > 0 ? ratio(d, "unitRatio") / J.dbl(d, "priceUnitRatio") : 1;
            sum += J.dbl(d, "selectPrice") * J.dbl(d, "quantity") * perPriceUnit;
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** A cart's sums, and what its customer owes now. */
    private JsonObject totals(long corp, JsonObject cart) {
        JsonObject customer = server.records.get(corp, "Customer", J.num(cart, "customerId"));
        if (customer != null) {
            cart.addProperty("customerDebt", J.dbl(trade(customer), "salesDebt"));
        }
        return totals(cart, lines(corp, "CartLine", "cartId", J.num(cart, "cartId")));
    }

    /**
     * Amount, quantity (base units), cost, product count and receivable of a cart or order from its lines: the
     * receivable is the goods less the discount (and refunds and returns), plus the freight.
     */
    static JsonObject totals(JsonObject doc, List<JsonObject> lines) {
        double amount = 0;
        double qty = 0;
        double cost = 0;
        for (JsonObject l : lines) {
            amount += amount(l);
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                qty += baseQty(d);
                cost += J.dbl(d, "cost") * baseQty(d);
            }
        }
        doc.addProperty("amount", amount);
        doc.addProperty("quantity", qty);
        doc.addProperty("totalCost", cost);
        doc.addProperty("productCount", lines.size());
        doc.addProperty("receivable", amount - J.dbl(doc, "discountAmount") - J.dbl(doc, "refundAmount") - J.dbl(doc, "returnAmount")
            + freight(doc));
        discountRate(doc);
        doc.addProperty("unitAggregate", unitAggregate(lines));
        return doc;
    }

    /** A cart's or order's freight, which the check-out adds to its amount due (orderExtendEntity.otherReceivable). */
    static double freight(JsonObject doc) {
        return J.dbl(J.child(doc, "orderExtendEntity"), "otherReceivable");
    }

    /** The quantities of the lines by the unit they were sold in, as the cart's and the order's sums show them. */
    private static String unitAggregate(List<JsonObject> lines) {
        java.util.Map<String, Double> byUnit = new java.util.LinkedHashMap<>();
        for (JsonObject l : lines) {
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                byUnit.merge(String.valueOf(J.str(d, "unitName")), J.dbl(d, "quantity"), Double::sum);
            }
        }
        return StockIn.unitAggregate(byUnit);
    }

    private Reply updateCart(Call c) {
        JsonObject cart = cart(c);
        JsonObject patch = c.body.deepCopy();
        patch.remove("cartId");
        patch.remove("translate");
        J.merge(cart, patch);
        JsonObject customer = server.records.get(c.corp(), "Customer", J.num(cart, "customerId"));
        if (customer != null) {
            JsonObject info = J.child(customer, "customerEntity");
            cart.addProperty("customerName", J.str(info, "customerName"));
            cart.addProperty("customerPhone", J.str(info, "customerPhone"));
            cart.addProperty("selectCustomer", 1);
        } else {
            // back to the walk-in customer: the name and phone of the customer the cart had go with it
            for (String k : new String[] {"customerName", "customerPhone"}) {
                if (!patch.has(k)) {
                    cart.remove(k);
                }
            }
        }
        totals(c.corp(), cart);
        if (patch.has("receivable")) { // what the amount due the check-out sends leaves of the goods, which placing the order takes
            cart.addProperty("checkoutDiscount", J.dbl(cart, "receivable") + J.dbl(cart, "discountAmount") - freight(cart)
                - J.dbl(patch, "receivable"));
        }
        return new Reply(cart);
    }

    private JsonObject clear(long corp, JsonObject cart, boolean customerToo) {
        for (JsonObject l : lines(corp, "CartLine", "cartId", J.num(cart, "cartId"))) {
            server.records.remove(corp, "CartLine", J.num(l, "saleProductId"));
        }
        cart.addProperty("orderId", 0);
        for (String k : new String[] {"orderNum", "orderStatus", "received", "checkoutDiscount"}) {
            cart.remove(k);
        }
        J.putAt(cart, "orderExtendEntity.otherReceivable", 0);
        if (customerToo) {
            for (String k : new String[] {"customerId", "customerName", "customerPhone", "customerDebt", "remark",
                "discountAmount", "selectCustomer"}) {
                cart.remove(k);
            }
            cart.addProperty("customerStatus", VISITOR);
        }
        return totals(corp, cart);
    }

    private JsonObject line(Call c) {
        long id = J.num(c.body, "saleProductId");
        JsonObject cart = cart(c);
        JsonObject line = id > 0 ? server.records.get(c.corp(), "CartLine", id)
            : server.records.first(c.corp(), "CartLine", l -> J.num(l, "cartId") == J.num(cart, "cartId")
                && J.num(l, "productId") == J.num(c.body, "productId"));
        if (line == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such line in the cart");
        }
        return line;
    }

    /** Adds a product to the cart, or changes its line (by saleProductId); the product must exist. */
    private Reply putLine(Call c) {
        JsonObject line = J.child(c.body, "saleProduct");
        if (line == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no line (saleProduct) to put in the cart");
        }
        line = line.deepCopy();
        JsonObject product = J.child(c.body, "product");
        long productId = J.num(line, "productId") > 0 ? J.num(line, "productId") : J.num(product, "productId");
        stock.product(c.corp(), productId);
        JsonObject cart = cart(J.num(line, "cartId") > 0 ? with(c, "cartId", J.num(line, "cartId")) : c);
        line.addProperty("productId", productId);
        line.addProperty("cartId", J.num(cart, "cartId"));
        JsonObject old = J.num(line, "saleProductId") > 0 ? server.records.get(c.corp(), "CartLine", J.num(line, "saleProductId")) : null;
        JsonObject saved = old != null ? J.merge(old, line) : server.records.add(c.corp(), "CartLine", line);
        saved.add("details", line.get("details") == null ? new JsonArray() : line.get("details"));
        totals(c.corp(), cart);
        return new Reply(J.obj("saleProduct", saved));
    }

    /** Stores the order of the cart's lines a drag gave: each line's place in saleProductIds (customSortNum). */
    private Reply customSort(Call c) {
        long cartId = J.num(cart(c), "cartId");
        List<Long> ids = J.ids(c.body, "saleProductIds");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject line = server.records.get(c.corp(), "CartLine", ids.get(i));
            if (line != null && J.num(line, "cartId") == cartId) {
                line.addProperty("customSortNum", i);
            }
        }
        return new Reply(null);
    }

    /** The cart's lines in custom order where the list asks for it (or, asking for none, the cart is on it). */
    private List<JsonObject> sorted(Call c, List<JsonObject> lines) {
        String key = J.str(c.body, "sortKey");
        if ("customSortNum".equals(key == null || key.isEmpty() ? J.str(cart(c), "sortKey") : key)) {
            lines.sort(java.util.Comparator.comparingLong(l -> J.has(l, "customSortNum") ? J.num(l, "customSortNum") : Long.MAX_VALUE));
        }
        return lines;
    }

    private static Call with(Call c, String key, long value) {
        JsonObject body = c.body.deepCopy();
        body.addProperty(key, value);
        Call out = new Call(c.path, body, c.query, c.parts);
        out.session = c.session;
        return out;
    }

    private Reply deleteLine(Call c) {
        List<Long> ids = new ArrayList<>(J.ids(c.body, "saleProductIds"));
        if (ids.isEmpty()) {
            ids.add(J.num(line(c), "saleProductId"));
        }
        JsonObject last = null;
        for (long id : ids) {
            last = server.records.remove(c.corp(), "CartLine", id);
        }
        totals(c.corp(), cart(c));
        return new Reply(J.obj("saleProduct", last));
    }

    /**
     * A change to several cart lines at once: type 1 deletes them, 2 sets their quantity, 3 sets it to
     * the product's stock, 4 sets a fixed price, 5 a percent of a price type's price. The lines are those
     * listed (region 0), or all but those listed (region 1), or all that match the search text and
     * category but those listed (region 2). Quantities are set on lines of one SKU and unit only: a line
     * of several is refused (210123) unless the request says to leave such lines out.
     */
    private Reply batchLines(Call c) {
        int type = (int) J.num(c.body, "type");
        if (type < 1 || type > 5) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such batch change: " + type);
        }
        for (JsonObject l : chosenLines(c)) {
            List<JsonObject> details = J.objects(J.arr(l, "details"));
            if (type == 1) {
                server.records.remove(c.corp(), "CartLine", J.num(l, "saleProductId"));
            } else if (type == 2 || type == 3) {
                if (details.size() != 1) {
                    continue;
                }
                JsonObject d = details.get(0);
                JsonObject product = stock.product(c.corp(), J.num(l, "productId"));
                double qty = type == 2 ? J.dbl(c.body, "quantity") : J.dbl(product, "productStock") / ratio(d, "unitRatio");
                d.addProperty("quantity", qty);
                l.addProperty("totalQty", baseQty(d));
            } else {
                JsonObject product = stock.product(c.corp(), J.num(l, "productId"));
                for (JsonObject d : details) {
                    double price = J.dbl(c.body, "price");
                    if (type == 5) {
                        List<JsonObject> units = J.objects(J.arr(product, "unitList"));
                        JsonObject unit = units.stream().filter(u -> J.num(u, "unitIndex") == J.num(d, "unitIndex")).findFirst()
                            .orElse(units.isEmpty() ? new JsonObject() : units.get(0));
                        long want = J.num(c.body, "priceTypeId");
                        price = Math.round(J.objects(J.arr(unit, "priceList")).stream()
                            .filter(p -> J.num(p, "priceTypeId") == want || J.num(p, "priceTypeCode") == want)
                            .mapToDouble(p -> J.dbl(p, "price")).findFirst().orElse(0) * J.dbl(c.body, "percent") * 100) / 100.0;
                        d.addProperty("priceTypeId", want);
                    }
                    d.addProperty("price", price);
                    d.addProperty("selectPrice", price);
                }
            }
        }
        totals(c.corp(), cart(c));
        return new Reply(J.obj());
    }

    /** The check before a batch quantity change: the chosen lines of several SKUs or units can't take one quantity. */
    private Reply checkBatch(Call c) {
        if (!J.bool(c.body, "ignoreMoreSpecProduct")
            && chosenLines(c).stream().anyMatch(l -> J.objects(J.arr(l, "details")).size() > 1)) {
            throw new Fault(210123, "some chosen products have several specifications or units");
        }
        return new Reply(J.obj());
    }

    /** The cart lines a batch change names (see batchLines). */
    private List<JsonObject> chosenLines(Call c) {
        List<Long> ids = J.ids(c.body, "ids");
        List<Long> excluded = J.ids(c.body, "excludeIds");
        String search = J.str(c.body, "searchContent");
        long category = J.num(c.body, "categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines(c.corp(), "CartLine", "cartId", J.num(cart(c), "cartId"))) {
            long id = J.num(l, "saleProductId");
            JsonObject product = server.records.get(c.corp(), "Product", J.num(l, "productId"));
            boolean chosen = J.num(c.body, "region") == 0 ? ids.contains(id) : !excluded.contains(id)
                && (J.num(c.body, "region") == 1 || (search == null || search.isEmpty()
                    || J.str(product, "productName") != null && J.str(product, "productName").contains(search))
                    && (category == 0 || J.objects(J.arr(product, "categoryList")).stream().anyMatch(x -> J.num(x, "categoryId") == category)));
            if (chosen) {
                out.add(l);
            }
        }
        return out;
    }

    /**
     * The products a customer has bought (placed orders, not void), the latest sale first: each with its
     * last sale (unit, price, quantity, time), the customer's sales of it (amount, count of sales) and its
     * line in the cart named, if any; the names searched for and the category bar's choice (Catalog.picked) filter them.
     * The totals go beside the page.
     */
    private Reply boughtBefore(Call c) {
        long customer = J.num(c.body, "customerId");
        List<JsonObject> orders = server.records.find(c.corp(), "Order", o -> J.num(o, "customerId") == customer && customer > 0
            && J.num(o, "orderStatus") != VOID && J.num(o, "orderStatus") != DRAFT);
        orders.sort((a, b) -> Long.compare(J.num(b, "createTime"), J.num(a, "createTime")));
        java.util.Map<Long, JsonObject> rows = new java.util.LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        if (J.arr(c.body, "searchKey") != null) {
            J.arr(c.body, "searchKey").forEach(k -> keys.add(k.getAsString()));
        }
        if (J.str(c.body, "searchText") != null && !J.str(c.body, "searchText").isEmpty()) {
            keys.add(J.str(c.body, "searchText"));
        }
        List<JsonObject> inCart = lines(c.corp(), "CartLine", "cartId", J.num(cart(c), "cartId"));
        double amount = 0;
        int count = 0;
        for (JsonObject o : orders) {
            for (JsonObject l : lines(c.corp(), "SaleLine", "orderId", J.num(o, "orderId"))) {
                JsonObject product = server.records.get(c.corp(), "Product", J.num(l, "productId"));
                if (product == null || !keys.isEmpty() && keys.stream().noneMatch(k -> String.valueOf(J.str(product, "productName")).contains(k))
                    || !Catalog.picked(server, c.corp(), product, c.body)) {
                    continue;
                }
                JsonObject row = rows.get(J.num(l, "productId"));
                if (row == null) {
                    JsonObject d = J.objects(J.arr(l, "details")).stream().findFirst().orElse(new JsonObject());
                    JsonObject last = J.obj("productId", J.num(l, "productId"), "customerId", customer, "saleTime", J.num(o, "createTime"),
                        "price", J.dbl(d, "price"), "selectPrice", J.dbl(d, "selectPrice"), "lastPriceTypeId", J.num(d, "priceTypeId"),
                        "unitQuantity", J.dbl(d, "quantity"), "lastQuantity", J.dbl(d, "quantity"), "totalQuantity", J.dbl(l, "totalQty"),
                        "unitIndex", J.num(d, "unitIndex"), "unitName", J.str(d, "unitName"), "unitRatio", ratio(d, "unitRatio"),
                        "priceUnitIndex", J.num(d, "priceUnitIndex"), "priceUnitName", J.str(d, "priceUnitName") != null
                            ? J.str(d, "priceUnitName") : J.str(d, "unitName"), "priceUnitRatio", ratio(d, "priceUnitRatio"));
                    JsonObject cartLine = inCart.stream().filter(x -> J.num(x, "productId") == J.num(l, "productId")).findFirst().orElse(null);
                    row = J.obj("product", product, "productLastPrice", last, "statisticsData", J.obj("saleAmount", 0, "saleCount", 0),
                        "saleProduct", cartLine);
                    rows.put(J.num(l, "productId"), row);
                }
                JsonObject stats = J.child(row, "statisticsData");
                stats.addProperty("saleAmount", J.dbl(stats, "saleAmount") + amount(l));
                stats.addProperty("saleCount", J.num(stats, "saleCount") + 1);
                amount += amount(l);
                count++;
            }
        }
        return OperatorServer.page(new ArrayList<>(rows.values()), c.body).extend(J.obj("totalCount", rows.size(),
            "totalSaleAmount", amount, "totalSaleCount", count));
    }

    /** Lines whose product was deleted meanwhile are conflicts (conflictStatus 1). */
    private Reply validate(Call c) {
        int conflicts = 0;
        for (JsonObject l : lines(c.corp(), "CartLine", "cartId", J.num(cart(c), "cartId"))) {
            boolean gone = server.records.get(c.corp(), "Product", J.num(l, "productId")) == null;
            l.addProperty("conflictStatus", gone ? 1 : 0);
            conflicts += gone ? 1 : 0;
        }
        return new Reply(J.obj("corpId", c.corp(), "conflictProductCount", conflicts, "noWarehouseCount", 0,
            "inconsistentWarehouseCount", 0, "lockProductCount", 0));
    }

    // ---- orders ----

    String number(long corp, String prefix) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return prefix + day + String.format("%04d", server.records.nextId() % 10000);
    }

    JsonObject order(Call c) {
        JsonObject o = server.records.get(c.corp(), "Order", J.num(c.body, "orderId"));
        if (o == null) {
            throw new Fault(130005, "no such order");
        }
        return o;
    }

    /** A customer of the company, or its walk-in customer, by id. */
    JsonObject customer(long corp, long customerId) {
        JsonObject customer = customerId > 0 ? server.records.get(corp, "Customer", customerId) : null;
        return customer != null || customerId <= 0 ? customer : server.records.get(corp, Customers.WALK_IN, customerId);
    }

    static JsonObject trade(JsonObject customer) {
        JsonObject t = J.child(customer, "tradeCollectEntity");
        if (t == null) {
            t = J.obj("customerId", J.numAt(customer, "customerEntity.customerId"));
            customer.add("tradeCollectEntity", t);
        }
        return t;
    }

    /**
     * Adds to the customer's debt (salesDebt, which its sales orders owe together: totalSaleDebt too, as the
     * customer's detail, its top-up screen and check-out read it) and, for a placed order, to its sales totals.
     */
    void debt(long corp, JsonObject order, double debt, double sales, int orders) {
        JsonObject customer = customer(corp, J.num(order, "customerId"));
        if (customer == null) {
            return;
        }
        JsonObject t = trade(customer);
        t.addProperty("salesDebt", J.dbl(t, "salesDebt") + debt);
        t.addProperty("totalSaleDebt", J.dbl(t, "salesDebt"));
        t.addProperty("salesAmount", J.dbl(t, "salesAmount") + sales);
        t.addProperty("salesOrderCount", J.dbl(t, "salesOrderCount") + orders);
        if (orders > 0) {
            t.addProperty("latestSalesTime", System.currentTimeMillis());
        }
    }

    void orderDebt(JsonObject order) {
        double debt = J.dbl(order, "receivable") - J.dbl(order, "received");
        order.addProperty("customerOrderDebt", Math.max(0, debt));
        long tag = J.num(order, "orderTag");
        order.addProperty("orderTag", debt > 0.0001 ? tag | TAG_DEBT : tag & ~TAG_DEBT);
        order.addProperty("payStatus", debt <= 0.0001 ? PAID : NOT_PAID);
    }

    /**
     * The order's effect on stock, sign +1 when placed, -1 when undone: what of each line is
     * delivered (realDeliverQuantity, base units) and not brought back by a return (returnQuantity)
     * has left its warehouse, the rest is locked there.
     */
    private void stockEffect(long corp, JsonObject order, int sign) {
        for (JsonObject l : lines(corp, "SaleLine", "orderId", J.num(order, "orderId"))) {
            long warehouse = stock.saleWarehouse(corp, order, l);
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                double delivered = J.dbl(d, "realDeliverQuantity");
                stock.move(corp, J.num(l, "productId"), J.num(d, "skuId"), warehouse, -(delivered - J.dbl(d, "returnQuantity")) * sign,
                    Math.max(0, baseQty(d) - delivered) * sign, sign > 0 ? Stock.OUT : Stock.IN, order);
                stock.saleBatches(corp, l, d, warehouse, delivered, J.dbl(d, "returnQuantity"), sign);
            }
        }
    }

    /** Refuses to undo an order whose goods went out on delivery orders (they must be voided first). */
    void checkNoDeliveries(long corp, JsonObject order) {
        if (server.records.first(corp, "DeliveryOrder", d -> J.num(d, "saleOrderId") == J.num(order, "orderId")
            && J.num(d, "orderStatus") != Deliveries.VOID) != null) {
            throw new Fault(400024, "the order has delivery orders; void them first");
        }
    }

    /** Sets what an order's lines have delivered (realDeliverQuantity per line) and its delivery status. */
    static void deliveryStatus(JsonObject order, List<JsonObject> lines) {
        double all = 0;
        double delivered = 0;
        for (JsonObject l : lines) {
            double line = 0;
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                all += baseQty(d);
                line += J.dbl(d, "realDeliverQuantity");
            }
            l.addProperty("realDeliverQuantity", line);
            delivered += line;
        }
        boolean sent = all > 0 && delivered >= all - 0.0001;
        order.addProperty("allDeliveryOrder", sent);
        order.addProperty("deliveryStatus", sent ? DELIVERY_SENT : delivered > 0.0001 ? DELIVERY_SENDING : DELIVERY_WAIT);
        order.addProperty("deliveryRatio", all > 0 ? Math.min(1, delivered / all) : 0);
        if (J.num(order, "orderStatus") != VOID && J.num(order, "orderStatus") != DRAFT) {
            order.addProperty("orderStatus", sent ? OUT_OF_STOCK : CONFIRMED);
        }
    }

    /** Places the cart as a sales order (or saves the order being edited), with its first payment. */
    private Reply placeOrder(Call c) {
        JsonObject req = c.body;
        JsonObject cart = cart(c);
        List<JsonObject> cartLines = lines(c.corp(), "CartLine", "cartId", J.num(cart, "cartId"));
        if (cartLines.isEmpty()) {
            throw new Fault(210131, "the cart has no products");
        }
        double amount = 0;
        for (JsonObject l : cartLines) {
            if (server.records.get(c.corp(), "Product", J.num(l, "productId")) == null) {
                throw new Fault(210060, "a product in the cart was deleted; check the cart");
            }
            amount += amount(l);
        }
        JsonObject finance = J.child(req, "financeFlow");
        // the order's freight: what the check-out sends (its Freight field, which an edit fills with the order's)
        double fees = J.dbl(finance, "otherReceivable");
        J.putAt(cart, "orderExtendEntity.otherReceivable", fees);
        if (J.has(cart, "checkoutDiscount")) { // the discount: the goods less the check-out's amount due without its freight
            cart.addProperty("discountAmount", Math.round((J.dbl(cart, "checkoutDiscount") + fees) * 10000) / 10000.0);
        }
        if (finance != null && beyond(J.dbl(finance, "amount"), amount - J.dbl(cart, "discountAmount") + fees, finance)) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the payment is more than the order comes to");
        }
        long editId = J.num(req, "orderId") > 0 ? J.num(req, "orderId") : J.num(cart, "orderId");
        // saved only (orderStatus bit 1): a draft, which locks no stock and owes nothing until it is confirmed
        boolean draft = (J.num(cart, "orderStatus") & DRAFT) != 0;
        JsonObject order;
        if (editId > 0) {
            order = order(with(c, "orderId", editId));
            checkNoDeliveries(c.corp(), order);
            if (J.num(order, "orderStatus") != DRAFT) {
                stockEffect(c.corp(), order, -1);
                debt(c.corp(), order, -(J.dbl(order, "receivable") - J.dbl(order, "received")), -J.dbl(order, "receivable"), -1);
            }
            for (JsonObject l : lines(c.corp(), "SaleLine", "orderId", editId)) {
                server.records.remove(c.corp(), "SaleLine", J.num(l, "saleProductId"));
            }
        } else {
            order = server.records.add(c.corp(), "Order", J.obj("orderNum", number(c.corp(), "XS"), "received", 0,
                "orderStatus", CONFIRMED, "source", 1));
        }
        for (String k : new String[] {"customerId", "customerName", "customerPhone", "customerCompany", "customerEmail", "customerStatus",
            "storeId", "storeName", "followId", "followName", "creatorId", "creatorName", "remark", "discountAmount",
            "warehouseId", "warehouseName", "orderExtendEntity"}) {
            if (J.has(cart, k)) {
                order.add(k, cart.get(k).deepCopy());
            }
        }
        for (String k : new String[] {"warehouseId", "expectedDeliveryTime", "completeStatusTime", "deliveryMode",
            "customerProvince", "customerProvinceId", "customerCity", "customerCityId", "customerDistrict",
            "customerDistrictId", "customerCountry", "customerCountryId", "customerAddress", "remark"}) {
            if (J.has(req, k) && !(req.get(k).isJsonPrimitive() && req.get(k).getAsJsonPrimitive().isNumber()
                && req.get(k).getAsDouble() == 0)) {
                order.add(k, req.get(k).deepCopy());
            }
        }
        if (J.num(order, "completeStatusTime") == 0) {
            // no order date picked at check-out: the order is dated when it is placed
            order.addProperty("completeStatusTime", System.currentTimeMillis());
        }
        long orderId = J.num(order, "orderId");
        boolean delivered = J.num(order, "deliveryMode") == 1;
        for (JsonObject l : cartLines) {
            JsonObject copy = l.deepCopy();
            copy.remove("saleProductId");
            copy.remove("cartId");
            copy.addProperty("orderId", orderId);
            for (JsonObject d : J.objects(J.arr(copy, "details"))) {
                // placed as delivered, all goes out at once; a new order has delivered nothing yet
                d.addProperty("realDeliverQuantity", delivered ? baseQty(d) : editId > 0 ? J.dbl(d, "realDeliverQuantity") : 0);
            }
            server.records.add(c.corp(), "SaleLine", copy);
        }
        List<JsonObject> orderLines = lines(c.corp(), "SaleLine", "orderId", orderId);
        totals(order, orderLines);
        order.addProperty("orderStatus", draft ? DRAFT : CONFIRMED);
        deliveryStatus(order, orderLines);
        operation(c, order, draft ? OP_DRAFT : editId > 0 ? OP_EDIT : OP_ADD, null, 0);
        if (draft) {
            clear(c.corp(), cart, true);
            return new Reply(J.obj("shoppingCart", cart, "saleOrder", order));
        }
        stockEffect(c.corp(), order, 1);
        debt(c.corp(), order, J.dbl(order, "receivable") - J.dbl(order, "received"), J.dbl(order, "receivable"), 1);
        orderDebt(order);
        if (finance != null && (J.dbl(finance, "amount") != 0 || J.dbl(finance, "balanceDeductAmount") > 0)) {
            settle(c, SETTLE_ORDER, receiveWithBalance(c, order, finance));
        }
        clear(c.corp(), cart, true);
        return new Reply(J.obj("shoppingCart", cart, "saleOrder", order));
    }

    /**
     * Places an order made offline (OfflineOrder: saleEntity, products with their saleProduct
     * lines, financeFlows) as an order placed online; a draft (orderStatus bit 1) is kept as a
     * draft, as one saved online (no stock, debt or payment until it is confirmed). An upload
     * repeated for the same offline order number places nothing.
     */
    Reply placeOffline(Call c) {
        JsonObject sale = J.child(c.body, "saleEntity");
        if (sale == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no order (saleEntity) to upload");
        }
        String offlineNum = J.str(sale, "orderNum");
        if (offlineNum != null && server.records.first(c.corp(), "Order", o -> offlineNum.equals(J.str(o, "offlineOrderNum"))) != null) {
            return new Reply(null);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject p : J.objects(J.arr(c.body, "products"))) {
            JsonObject line = J.child(p, "saleProduct");
            if (line != null) {
                line = line.deepCopy();
                long productId = J.num(line, "productId") > 0 ? J.num(line, "productId") : J.numAt(p, "product.productId");
                stock.product(c.corp(), productId);
                line.addProperty("productId", productId);
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new Fault(210131, "the offline order has no products");
        }
        JsonObject order = server.records.add(c.corp(), "Order", J.obj("orderNum", number(c.corp(), "XS"),
            "offlineOrderNum", offlineNum, "received", 0, "source", J.num(sale, "source") > 0 ? J.num(sale, "source") : 1));
        for (String k : new String[] {"customerId", "customerName", "customerPhone", "customerCompany", "storeId", "storeName",
            "followId", "followName", "creatorId", "creatorName", "remark", "discountAmount", "warehouseId", "warehouseName",
            "createTime", "customerStatus", "completeStatusTime", "orderExtendEntity"}) {
            if (J.has(sale, k)) {
                order.add(k, sale.get(k).deepCopy());
            }
        }
        if (J.child(order, "orderExtendEntity") == null) {
            order.add("orderExtendEntity", new JsonObject());
        }
        if (J.num(order, "completeStatusTime") == 0) {
            order.addProperty("completeStatusTime", J.num(order, "createTime"));
        }
        if (J.num(c.body, "warehouseId") > 0) {
            order.addProperty("warehouseId", J.num(c.body, "warehouseId"));
        }
        order.addProperty("deliveryMode", J.num(c.body, "deliveryMode"));
        boolean delivered = J.num(c.body, "deliveryMode") == 1;
        for (JsonObject l : lines) {
            l.remove("saleProductId");
            l.remove("cartId");
            l.addProperty("orderId", J.num(order, "orderId"));
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                d.addProperty("realDeliverQuantity", delivered ? baseQty(d) : 0);
            }
            server.records.add(c.corp(), "SaleLine", l);
        }
        List<JsonObject> orderLines = lines(c.corp(), "SaleLine", "orderId", J.num(order, "orderId"));
        totals(order, orderLines);
        if (J.has(sale, "receivable")) { // the amount due typed offline, its freight in it and its refunds out, sets the discount
            double refunds = J.objects(J.arr(c.body, "financeFlows")).stream()
                .filter(f -> J.num(f, "flowType") == CUSTOMER_REFUND).mapToDouble(f -> J.dbl(f, "amount")).sum();
            order.addProperty("discountAmount",
                Math.round((J.dbl(order, "amount") + freight(order) - refunds - J.dbl(sale, "receivable")) * 10000) / 10000.0);
            totals(order, orderLines);
        }
        boolean draft = (J.num(sale, "orderStatus") & DRAFT) != 0;
        order.addProperty("orderStatus", draft ? DRAFT : CONFIRMED);
        deliveryStatus(order, orderLines);
        if (draft) {
            return new Reply(null);
        }
        stockEffect(c.corp(), order, 1);
        debt(c.corp(), order, J.dbl(order, "receivable"), J.dbl(order, "receivable"), 1);
        orderDebt(order);
        for (JsonObject f : J.objects(J.arr(c.body, "financeFlows"))) { // a refund made offline (flowType) as one made online
            if (J.num(f, "flowType") == CUSTOMER_REFUND) {
                refund(Flows.with(c, J.obj("orderId", J.num(order, "orderId"), "financeFlow", f)));
            } else if (J.dbl(f, "amount") > 0) {
                settle(c, SETTLE_ORDER, List.of(receive(c, order, f)));
            }
        }
        return new Reply(null);
    }

    /** Puts an order's lines into the caller's cart, to edit it (orderId kept) or as a copy. */
    private JsonObject toCart(Call c, JsonObject order, boolean edit) {
        JsonObject cart = clear(c.corp(), cart(c), true);
        for (String k : new String[] {"customerId", "customerName", "customerPhone", "customerStatus", "remark", "discountAmount",
            "warehouseId", "warehouseName"}) {
            if (J.has(order, k)) {
                cart.add(k, order.get(k).deepCopy());
            }
        }
        cart.addProperty("orderId", edit ? J.num(order, "orderId") : 0);
        if (edit) {
            // the cart is the placed order's: its number, status, what was paid on it and its handler
            // (a draft's cart is not completed yet: the app knows it by its having no number)
            for (String k : new String[] {"orderNum", "orderStatus", "received", "sysVersion", "followId", "followName"}) {
                if (J.has(order, k) && !(k.equals("orderNum") && J.num(order, "orderStatus") == DRAFT)) {
                    cart.add(k, order.get(k).deepCopy());
                }
            }
            J.putAt(cart, "orderExtendEntity.otherReceivable", freight(order)); // its freight, in the check-out's amount due
        }
        for (JsonObject l : lines(c.corp(), "SaleLine", "orderId", J.num(order, "orderId"))) {
            JsonObject copy = l.deepCopy();
            copy.remove("saleProductId");
            copy.remove("orderId");
            copy.addProperty("cartId", J.num(cart, "cartId"));
            server.records.add(c.corp(), "CartLine", copy);
        }
        return totals(c.corp(), cart);
    }

    /**
     * A sales return in the edition without return orders: the order's lines come into the caller's cart with
     * their quantities negative, for its customer, to be placed as a new order that owes the customer their money
     * and, collected, takes the goods back into stock.
     */
    private JsonObject chargeBack(Call c, JsonObject order) {
        JsonObject cart = toCart(c, order, false);
        for (JsonObject l : lines(c.corp(), "CartLine", "cartId", J.num(cart, "cartId"))) {
            l.addProperty("totalQty", -J.dbl(l, "totalQty"));
            l.addProperty("realDeliverQuantity", 0);
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                d.addProperty("quantity", -J.dbl(d, "quantity"));
                d.addProperty("realDeliverQuantity", 0);
                d.remove("returnQuantity");
            }
        }
        // the discount comes back with the goods (0 - x: no discount stays 0, not -0)
        cart.addProperty("discountAmount", 0 - J.dbl(cart, "discountAmount"));
        return totals(c.corp(), cart);
    }

    /**
     * Whether a payment goes beyond what is owed, counted in the debt's own direction: on a negative
     * order (a return) money is paid back, up to what the order owes the customer; money paid in
     * there is beyond it as before. Money paid in beyond it is taken when the payment says where the
     * rest goes (cashBalance, as the app's "received more than due" choice sends it: see toBalance).
     */
    private static boolean beyond(double payment, double owed, JsonObject finance) {
        return payment > Math.max(owed, 0) + 0.0001 && !J.has(finance, "cashBalance") || owed < 0 && payment < owed - 0.0001;
    }

    /**
     * Of a payment beyond the order's debt, puts the rest on the customer's balance as a top-up when it
     * is sent with cashBalance true (the app's "Cash balance"), as clearDebts does; answers that rest.
     * With cashBalance false ("Record as debt") the order keeps it all, and it lowers what the customer owes.
     */
    private double toBalance(Call c, JsonObject order, JsonObject finance, double amount) {
        double rest = amount - Math.max(0, J.dbl(order, "receivable") - J.dbl(order, "received"));
        if (!J.bool(finance, "cashBalance") || rest <= 0.0001) {
            return 0;
        }
        JsonObject body = finance.deepCopy();
        body.addProperty("customerId", J.num(order, "customerId"));
        body.addProperty("customerName", J.str(order, "customerName"));
        body.addProperty("storeId", J.num(order, "storeId"));
        body.addProperty("amount", rest);
        body.addProperty("realAmount", rest);
        customerFinance(Flows.with(c, body));
        return rest;
    }

    /**
     * Records money received on an order (cash, transfer ... as the staff enters it), what is beyond its
     * debt on the customer's balance where the payment asks (toBalance); answers the order's money flow.
     */
    JsonObject receive(Call c, JsonObject order, JsonObject finance) {
        double amount = J.dbl(finance, "amount");
        if (J.num(order, "orderStatus") == VOID) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the order is void");
        }
        if (beyond(amount, J.dbl(order, "receivable") - J.dbl(order, "received"), finance)) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the payment is more than the order's debt");
        }
        amount -= toBalance(c, order, finance, amount);
        received(c.corp(), order, amount);
        return flow(c, order, CUSTOMER_PAYMENT, SALE, amount, finance);
    }

    /** Adds to what an order has received (a negative amount takes it off): it owes that much less. */
    void received(long corp, JsonObject order, double amount) {
        order.addProperty("received", J.dbl(order, "received") + amount);
        debt(corp, order, -amount, 0, 0);
        orderDebt(order);
    }

    /**
     * Takes a discount given on clearing debts off an order (a negative one puts it back): what it
     * comes to and owes falls by it, as a refund's rest lowers them.
     */
    void discount(long corp, JsonObject order, double amount) {
        order.addProperty("discountAmount", J.dbl(order, "discountAmount") + amount);
        order.addProperty("receivable", J.dbl(order, "receivable") - amount);
        discountRate(order);
        debt(corp, order, -amount, -amount, 0);
        orderDebt(order);
    }

    /** The share of the goods amount that is still to be paid after the order's discount (1 with no goods amount). */
    private static void discountRate(JsonObject doc) {
        double amount = J.dbl(doc, "amount");
        doc.addProperty("discountRate", amount == 0 ? 1 : (amount - J.dbl(doc, "discountAmount")) / amount);
    }

    /**
     * Records a payment on an order as the app sends it (OrderFinanceReq): the money received (amount), and what the
     * customer's balance pays (balanceDeductAmount), taken off the balance (none beyond it) and kept as its own flow,
     * marked as paid from the balance, in the balance's pay type (balancePay), not the account picked on the screen.
     * Answers the flows, for settle.
     */
    List<JsonObject> receiveWithBalance(Call c, JsonObject order, JsonObject finance) {
        double balance = J.dbl(finance, "balanceDeductAmount");
        double[] parts = balance > 0 ? takeBalance(c.corp(), J.num(order, "customerId"), balance) : null;
        List<JsonObject> flows = new ArrayList<>();
        if (parts == null || J.dbl(finance, "amount") != 0) {
            flows.add(receive(c, order, finance));
        }
        if (parts != null) {
            flows.add(fromBalance(receive(c, order, J.merge(finance.deepCopy(), J.obj("amount", balance))), parts));
        }
        return flows;
    }

    /**
     * Keeps a settlement (SettleRecord) of the payments a staff made at once: on one order
     * (settleType 1) or clearing debts (2); mixId names it to void it. A flow from the customer's or
     * supplier's balance is marked so (balanceType 2). Flows of stock orders make a supplier's
     * (customType 2): one the supplier paid back counts negative, and an order paid by two flows is one row.
     * A flow that was not recorded (see line: money moved from an order of the clear to another, a
     * discount taken off it) is no payment: it adds only to its order's row; what an overpaid order gave
     * is a row of its own, listed with the payments as deducted from it (mixType 3).
     */
    void settle(Call c, int type, List<JsonObject> flows) {
        if (flows.isEmpty()) {
            return;
        }
        JsonObject first = flows.stream().filter(f -> J.has(f, "financeId")).findFirst().orElse(flows.get(0));
        boolean stock = J.num(first, "financeType") == STOCK;
        JsonArray orders = new JsonArray();
        JsonArray details = new JsonArray();
        JsonArray ids = new JsonArray();
        double total = 0;
        for (JsonObject f : flows) {
            double amount = J.num(f, "bizType") == SUPPLIER_REFUND ? -J.dbl(f, "amount") : J.dbl(f, "amount");
            JsonObject order = server.records.get(c.corp(), stock ? "StockOrder" : "Order", J.num(f, "orderId"));
            if (!J.has(f, "financeId") && amount < 0) {
                orders.add(J.obj("orderId", J.num(f, "orderId"), "orderNum", J.str(f, "orderNum"), "amount", -amount, "mixType", 3,
                    "obsoleteTag", 0, "customType", stock ? 2 : 1, "discountAmount", J.dbl(f, "discountAmount")));
                continue;
            }
            JsonObject row = J.objects(orders).stream().filter(o -> J.num(o, "orderId") == J.num(f, "orderId")).findFirst().orElse(null);
            if (row != null) {
                row.addProperty("amount", J.dbl(row, "amount") + amount);
                row.addProperty("discountAmount", J.dbl(row, "discountAmount") + J.dbl(f, "discountAmount"));
            } else {
                orders.add(J.obj("orderId", J.num(f, "orderId"), "orderNum", J.str(f, "orderNum"), "amount", amount,
                    "completeStatusTime", J.num(order, stock ? "createTime" : "completeStatusTime"), "obsoleteTag", 0,
                    "customType", stock ? 2 : 1, "discountAmount", J.dbl(f, "discountAmount")));
            }
            if (!J.has(f, "financeId")) {
                continue;
            }
            details.add(J.obj("payTypeId", J.num(f, "payTypeId"), "payTypeName", J.str(f, "payTypeName"), "amount", amount,
                "financeNo", J.str(f, "financeNo"), "financeId", J.str(f, "financeId"),
                "balanceType", J.num(f, "balanceType") == 2 ? 2 : 0));
            ids.add(J.str(f, "financeId"));
            total += amount;
        }
        String mixId = String.valueOf(server.records.nextId());
        server.records.add(c.corp(), "SettleRecord", J.obj("recordNo", number(c.corp(), "JS"), "mixId", mixId,
            "settleType", type, "customType", stock ? 2 : 1, "orderId", J.num(first, "orderId"), "orderNum", J.str(first, "orderNum"),
            "customerId", J.num(first, "customerId"), "customerName", J.str(first, "customerName"),
            "supplierId", J.num(first, "supplierId"), "supplierName", J.str(first, "supplierName"), "amount", total,
            "payTime", J.num(first, "payTime"), "followId", c.staff(), "followName", J.str(first, "followName"),
            "storeId", J.num(first, "storeId"), "storeName", J.str(first, "storeName"), "remark", J.str(first, "remark"),
            "detailOrders", orders, "detailRecord", details, "financeFlowIds", ids,
            "obsoleteTag", 0, "isEnableObsolete", 1));
    }

    /**
     * Voids a settlement: its payments leave the orders (sales or, a supplier's, stock orders: they owe
     * them again, with the discount it took off them), its money flows are voided, and what a flow took
     * of a balance comes back (a customer's by the paid-in and bonus parts it took). Answers the
     * settlements of the same payment still to be voided.
     */
    private Reply obsoleteSettlement(Call c) {
        String mixId = J.str(c.body, "mixId");
        JsonObject rec = server.records.first(c.corp(), "SettleRecord", r -> mixId != null && mixId.equals(J.str(r, "mixId")));
        if (rec == null || J.num(rec, "obsoleteTag") == 1) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such settlement, or it is already void");
        }
        boolean stock = J.num(rec, "customType") == 2;
        for (JsonObject d : J.objects(J.arr(rec, "detailOrders"))) {
            JsonObject order = server.records.get(c.corp(), stock ? "StockOrder" : "Order", J.num(d, "orderId"));
            if (order != null && J.dbl(order, stock ? "realPayAmount" : "received") < paid(d) - 0.0001) {
                throw new Fault(OperatorServer.BAD_REQUEST,
                    "money of this settlement was refunded, or a clear gave it to another order; it can't be voided");
            }
            if (order != null && J.num(order, "orderStatus") == (stock ? Purchases.VOID : VOID)) {
                throw new Fault(OperatorServer.BAD_REQUEST, "an order of this settlement is void; it can't be voided");
            }
        }
        for (JsonObject d : J.objects(J.arr(rec, "detailOrders"))) {
            JsonObject order = server.records.get(c.corp(), stock ? "StockOrder" : "Order", J.num(d, "orderId"));
            if (order != null && stock) {
                server.purchases.unpay(c.corp(), order, paid(d));
                server.purchases.discount(c.corp(), order, -J.dbl(d, "discountAmount"));
            } else if (order != null) {
                received(c.corp(), order, -paid(d));
                discount(c.corp(), order, -J.dbl(d, "discountAmount"));
            }
            d.addProperty("obsoleteTag", 1); // the order's payment of this settlement is void
        }
        for (com.google.gson.JsonElement id : J.arr(rec, "financeFlowIds")) {
            JsonObject f = server.records.get(c.corp(), "FinanceFlow", Long.parseLong(id.getAsString()));
            if (f != null) {
                server.flows.voidFlow(c, f);
            }
            if (f != null && stock && J.num(f, "balanceType") == 2) {
                server.purchases.giveBack(c.corp(), J.num(rec, "supplierId"), J.dbl(f, "amount"));
            }
            JsonObject customer = f == null || stock ? null : customer(c.corp(), J.num(f, "customerId"));
            if (customer != null && J.num(f, "balanceType") == 2) { // the parts this flow took of the customer's balance
                JsonObject t = trade(customer);
                t.addProperty("customerBalance", J.dbl(t, "customerBalance") + J.dbl(f, "realAmount") + J.dbl(f, "offerAmount"));
                t.addProperty("realBalance", J.dbl(t, "realBalance") + J.dbl(f, "realAmount"));
                t.addProperty("offerBalance", J.dbl(t, "offerBalance") + J.dbl(f, "offerAmount"));
            }
        }
        rec.addProperty("obsoleteTag", 1);
        rec.addProperty("isEnableObsolete", 0);
        // the settlements of this payment still to be voided one by one: none, all went at once
        return new Reply(J.array(server.records.find(c.corp(), "SettleRecord",
            r -> mixId.equals(J.str(r, "mixId")) && J.num(r, "obsoleteTag") != 1)));
    }

    /** What a settlement's order row paid on its order: an overpaid order's deduction (mixType 3) took that off it. */
    private static double paid(JsonObject row) {
        return J.num(row, "mixType") == 3 ? -J.dbl(row, "amount") : J.dbl(row, "amount");
    }

    /** Gives an order another customer: what it owes and comes to moves from the old customer's totals to the new one's. */
    private Reply changeCustomer(Call c) {
        JsonObject order = order(c);
        JsonObject customer = customer(c.corp(), J.num(c.body, "customerId"));
        if (customer == null || J.num(order, "orderStatus") == VOID) {
            throw new Fault(210103, "the order is void or the customer does not exist");
        }
        boolean placed = J.num(order, "orderStatus") != DRAFT;
        double owed = J.dbl(order, "receivable") - J.dbl(order, "received");
        if (placed) {
            debt(c.corp(), order, -owed, -J.dbl(order, "receivable"), -1);
        }
        JsonObject info = J.child(customer, "customerEntity");
        order.addProperty("customerId", J.num(c.body, "customerId"));
        for (String k : new String[] {"customerName", "customerPhone", "customerCompany", "customerStatus"}) {
            order.add(k, J.tree(info == null ? null : info.get(k)));
        }
        if (placed) {
            debt(c.corp(), order, owed, J.dbl(order, "receivable"), 1);
        }
        order.addProperty("sysVersion", J.num(order, "sysVersion") + 1);
        operation(c, order, OP_CUSTOMER, null, 0);
        return new Reply(null);
    }

    /** Keeps a line of an order's operation log: who did what (operationType) and when. */
    private void operation(Call c, JsonObject order, int type, String content, double refund) {
        server.records.add(c.corp(), "OrderOperation", J.obj("orderId", J.num(order, "orderId"), "orderNum", J.str(order, "orderNum"),
            "operationType", type, "content", content, "operatorType", 2, "operatorId", c.staff(),
            "operatorName", J.str(server.auth.staff(c), "staffName"), "orderStatus", J.num(order, "orderStatus"), "refundAmount", refund));
    }

    /** Confirms a draft or cloud order: it is placed as the app places an order (stock locked, the customer owes it). */
    private void confirmDraft(Call c, JsonObject order) {
        if (J.num(order, "orderStatus") != DRAFT) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the order is not a draft");
        }
        for (String k : new String[] {"storeId", "storeName", "warehouseId", "warehouseName"}) {
            if (J.has(c.body, k)) {
                order.add(k, c.body.get(k).deepCopy());
            }
        }
        List<JsonObject> orderLines = lines(c.corp(), "SaleLine", "orderId", J.num(order, "orderId"));
        totals(order, orderLines);
        order.addProperty("orderStatus", CONFIRMED);
        deliveryStatus(order, orderLines);
        stockEffect(c.corp(), order, 1);
        debt(c.corp(), order, J.dbl(order, "receivable") - J.dbl(order, "received"), J.dbl(order, "receivable"), 1);
        orderDebt(order);
        operation(c, order, OP_CONFIRM_DRAFT, null, 0);
    }

    /**
     * A line of the company's money flow: bizType says what it was, financeType what it belongs to,
     * flowType how the fund shows it: 1 money paid or refunded on an order (its number, the order
     * opens from it), 3 a balance top-up and 4 its refund (the flow's own number as balanceFlowNum),
     * 0 the rest (a custom flow's type is set by its caller). A supplier's flow names its company.
     */
    JsonObject flow(Call c, JsonObject doc, int bizType, int financeType, double amount, JsonObject finance) {
        JsonObject f = line(c, doc, bizType, financeType, amount, finance);
        f.addProperty("financeNo", number(c.corp(), INCOMES.contains((long) bizType) ? "SK" : "FK"));
        if (J.num(f, "flowType") == 3 || J.num(f, "flowType") == 4) {
            f.addProperty("balanceFlowNum", J.str(f, "financeNo"));
        }
        server.records.add(c.corp(), "FinanceFlow", f);
        f.addProperty("financeId", String.valueOf(server.records.id("FinanceFlow", f)));
        return f;
    }

    /** A money flow's line as flow makes it, not recorded: no money, for a settlement's row (see settle). */
    JsonObject line(Call c, JsonObject doc, int bizType, int financeType, double amount, JsonObject finance) {
        JsonObject staff = server.auth.staff(c);
        JsonObject supplier = server.records.get(c.corp(), "Supplier", J.num(doc, "supplierId"));
        long flowType = J.num(doc, "orderId") > 0 ? 1 : bizType == REBATE ? 12 : bizType == CUSTOMER_PAYMENT || bizType == SUPPLIER_PAYMENT ? 3
            : bizType == CUSTOMER_REFUND || bizType == SUPPLIER_REFUND ? 4 : 0;
        JsonObject f = J.obj("bizType", bizType, "financeType", financeType, "type", J.num(doc, "orderId") > 0 ? 1 : 2,
            "flowType", flowType, "amount", amount, "orderId", J.num(doc, "orderId"),
            "orderNum", J.str(doc, "orderNum"), "customerId", J.num(doc, "customerId"), "customerName", J.str(doc, "customerName"),
            "supplierId", J.num(doc, "supplierId"), "supplierName", J.str(doc, "supplierName"),
            "supplierCompany", supplier == null ? null : J.str(supplier, "companyName"),
            "payTypeId", J.num(finance, "payTypeId"), "payTypeName", J.str(finance, "payTypeName"),
            "remark", J.str(finance, "remark"), "followId", c.staff(), "followName", J.str(staff, "staffName"),
            "payTime", J.num(finance, "payTime") > 0 ? J.num(finance, "payTime") : System.currentTimeMillis(),
            "storeId", J.num(doc, "storeId"), "storeName", J.str(doc, "storeName"));
        return f;
    }

    private Reply stockOut(Call c) {
        JsonObject order = order(c);
        if (J.num(order, "orderStatus") == VOID) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the order is void");
        }
        List<JsonObject> orderLines = lines(c.corp(), "SaleLine", "orderId", J.num(order, "orderId"));
        for (JsonObject l : orderLines) {
            long warehouse = stock.saleWarehouse(c.corp(), order, l);
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                double rest = baseQty(d) - J.dbl(d, "realDeliverQuantity");
                if (rest > 0) {
                    stock.move(c.corp(), J.num(l, "productId"), J.num(d, "skuId"), warehouse, -rest, -rest, Stock.OUT, order);
                    stock.saleBatches(c.corp(), l, d, warehouse, J.dbl(d, "realDeliverQuantity"), J.dbl(d, "returnQuantity"), -1);
                    stock.saleBatches(c.corp(), l, d, warehouse, baseQty(d), J.dbl(d, "returnQuantity"), 1);
                    d.addProperty("realDeliverQuantity", baseQty(d));
                }
            }
        }
        deliveryStatus(order, orderLines);
        return new Reply(null);
    }

    /** Voids an order: its stock goes back (or is unlocked), its debt is cleared; paid money must be refunded first. */
    private Reply voidOrder(Call c) {
        JsonObject order = order(c);
        if (J.num(order, "orderStatus") == VOID) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the order is already void");
        }
        if (Math.abs(J.dbl(order, "received")) > 0.0001) {
            throw new Fault(210135, "the order has payments; refund them before voiding it");
        }
        checkNoDeliveries(c.corp(), order);
        stockEffect(c.corp(), order, -1);
        debt(c.corp(), order, -(J.dbl(order, "receivable") - J.dbl(order, "received")), -J.dbl(order, "receivable"), -1);
        order.addProperty("orderStatus", VOID);
        order.addProperty("customerOrderDebt", 0);
        operation(c, order, OP_VOID, null, 0);
        return new Reply(null);
    }

    /**
     * Pays money back on an order: first what was paid beyond its total (after a return), which
     * only lowers what was received; the rest lowers received and receivable both.
     */
    private Reply refund(Call c) {
        JsonObject order = order(c);
        JsonObject finance = J.child(c.body, "financeFlow");
        double amount = J.dbl(finance, "amount");
        if (amount <= 0 || amount > J.dbl(order, "received") + 0.0001) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a refund must be more than 0 and at most what was received");
        }
        // money back: what was paid beyond the order's total, or what its confirmed returns leave to refund;
        // the rest of a refund takes that much off the order
        double overpaid = Math.min(amount, Math.max(server.returns.open(c.corp(), order),
            Math.max(0, J.dbl(order, "received") - J.dbl(order, "receivable"))));
        double rest = amount - overpaid;
        order.addProperty("received", J.dbl(order, "received") - amount);
        order.addProperty("refundAmount", J.dbl(order, "refundAmount") + rest);
        order.addProperty("receivable", J.dbl(order, "receivable") - rest);
        debt(c.corp(), order, overpaid, -rest, 0);
        orderDebt(order);
        server.returns.orderRefunded(c.corp(), order, overpaid);
        order.addProperty("payStatus", J.num(c.body, "refundType") == 10 ? REFUNDED : REFUNDED_PART);
        flow(c, order, CUSTOMER_REFUND, SALE, amount, finance);
        operation(c, order, OP_REFUND, null, amount);
        return new Reply(null);
    }

    /** The order list's sums of the orders its filter keeps; void orders count only on the Void tab (queryType 4). */
    private Reply statistics(Call c) {
        double count = 0;
        double qty = 0;
        double debt = 0;
        double receivable = 0;
        double received = 0;
        double refund = 0;
        for (JsonObject o : server.generic.list("Order", c)) {
            if (J.num(o, "orderStatus") == VOID && J.num(c.body, "queryType") != 4) {
                continue;
            }
            if (!kept(c.body, o)) {
                continue;
            }
            count++;
            qty += J.dbl(o, "quantity");
            debt += J.dbl(o, "customerOrderDebt");
            receivable += J.dbl(o, "receivable");
            received += J.dbl(o, "received");
            refund += J.dbl(o, "refundAmount");
        }
        return new Reply(J.obj("sumOrderCount", count, "sumQuantity", qty, "sumDebt", debt, "sumReceivable", receivable,
            "sumReceived", received, "sumRefundAmount", refund, "sumSaleReceivable", receivable,
            "sumSummationReceivable", receivable));
    }

    /**
     * Whether an order passes the order list's filter (each list empty: any): its tab (below), payment (1 nothing
     * paid, 2 part paid, 3 settled, 4 paid beyond its total: money to refund), print (1 not printed, 2 printed) and
     * purchase (1 no purchase order made from it, 2 made: OrderExtendEntity.orderFlag bit 0x200).
     */
    private static boolean kept(JsonObject body, JsonObject o) {
        if (!inTab(body, o)) {
            return false;
        }
        double received = J.dbl(o, "received");
        double debt = J.dbl(o, "receivable") - received;
        long pay = debt < -0.0001 ? 4 : debt <= 0.0001 ? 3 : received > 0.0001 ? 2 : 1;
        JsonObject extend = J.child(o, "orderExtendEntity");
        long bought = extend != null && (J.num(extend, "orderFlag") & 0x200) != 0 ? 2 : 1;
        return keeps(body, "payStatus", pay) && keeps(body, "printStatus", J.num(o, "printCount") > 0 ? 2 : 1)
            && keeps(body, "purchaseStatus", bought);
    }

    /** Whether an order is in the state of the order list's tab (queryType, OrderPageRequest.OrderType; absent or 7: all). */
    private static boolean inTab(JsonObject body, JsonObject o) {
        long status = J.num(o, "orderStatus");
        boolean confirmed = status == CONFIRMED || status == OUT_OF_STOCK;
        switch (J.has(body, "queryType") ? (int) J.num(body, "queryType") : 7) {
            case 0: return confirmed;
            case 1: return status == DRAFT;
            case 4: return status == VOID;
            case 5: return confirmed && J.num(o, "deliveryStatus") == DELIVERY_WAIT;
            case 8: return confirmed && J.num(o, "deliveryStatus") == DELIVERY_SENDING;
            case 6: return confirmed && J.num(o, "deliveryStatus") == DELIVERY_SENT;
            // cloud orders: placed from the mini program
            case 2: return J.num(o, "source") == 2;
            // orders with an after-sale return that is not cancelled
            case 9: return J.objects(J.arr(o, "returnOrders")).stream().anyMatch(r -> J.num(r, "status") != Returns.CANCELLED);
            // joint-mall orders (Order.OrderTag upper / lower mall): no stand-in order is one
            case 10: return (J.num(o, "orderTag") & 0x600) != 0;
            // the agent's logistics states (in purchasing, shipped abroad, picking, to deliver, to pick up, out for
            // delivery, completed): no stand-in order has one
            case 14: case 17: case 18: case 19: case 20: case 23: case 25: return false;
            default: return true;
        }
    }

    private static boolean keeps(JsonObject body, String key, long value) {
        List<Long> wanted = J.ids(body, key);
        return wanted.isEmpty() || wanted.contains(value);
    }

    /** Tops up (amount > 0) or pays back (amount < 0) a customer's balance. */
    private Reply customerFinance(Call c) {
        JsonObject customer = customer(c.corp(), J.num(c.body, "customerId"));
        if (customer == null) {
            throw new Fault(210103, "no such customer");
        }
        double amount = J.dbl(c.body, "amount");
        JsonObject t = trade(customer);
        if (amount < 0 && J.dbl(t, "customerBalance") + amount < -0.0001) {
            throw new Fault(210100, "the customer's balance is less than the refund");
        }
        t.addProperty("customerBalance", J.dbl(t, "customerBalance") + amount);
        // the balance's parts: what was paid in (realAmount) and what was given on top (offerAmount)
        t.addProperty("realBalance", J.dbl(t, "realBalance") + J.dbl(c.body, "realAmount"));
        t.addProperty("offerBalance", J.dbl(t, "offerBalance") + J.dbl(c.body, "offerAmount"));
        JsonObject f = flow(c, J.obj("customerId", J.num(c.body, "customerId"), "customerName", J.str(c.body, "customerName"),
            "storeId", J.num(c.body, "storeId")), amount >= 0 ? CUSTOMER_PAYMENT : CUSTOMER_REFUND, SALE, Math.abs(amount), c.body);
        f.addProperty("balanceType", amount >= 0 ? 1 : 2);
        f.addProperty("realAmount", J.dbl(c.body, "realAmount"));
        f.addProperty("offerAmount", J.dbl(c.body, "offerAmount"));
        return new Reply(f);
    }

    /**
     * Takes a payment from a customer's balance, its paid-in part (realBalance) first, then the bonus
     * (offerBalance); refuses one beyond the balance. Answers the parts taken, for fromBalance.
     */
    double[] takeBalance(long corp, long customerId, double amount) {
        JsonObject customer = customer(corp, customerId);
        JsonObject t = customer == null ? J.obj() : trade(customer);
        if (J.dbl(t, "customerBalance") < amount - 0.0001) {
            throw new Fault(210100, "the customer's balance is less than the payment");
        }
        double real = Math.min(amount, Math.max(0, J.dbl(t, "realBalance")));
        t.addProperty("customerBalance", J.dbl(t, "customerBalance") - amount);
        t.addProperty("realBalance", J.dbl(t, "realBalance") - real);
        t.addProperty("offerBalance", J.dbl(t, "offerBalance") - (amount - real));
        return new double[] {real, amount - real};
    }

    /**
     * Marks a customer's flow as paid from the balance (balancePay) with the parts takeBalance took,
     * as the balance histories list it.
     */
    static JsonObject fromBalance(JsonObject f, double[] parts) {
        balancePay(f, true);
        f.addProperty("realAmount", parts[0]);
        f.addProperty("offerAmount", parts[1]);
        return f;
    }

    /**
     * Marks an order's flow as paid from a customer's or supplier's balance (balanceType 2), in the balance's pay type
     * in place of the account picked on the screen: none of the company's accounts (payTypeId 0), named as the fund
     * names a balance flow.
     */
    static JsonObject balancePay(JsonObject f, boolean customer) {
        f.addProperty("balanceType", 2);
        f.addProperty("payTypeId", 0);
        f.addProperty("payTypeName", customer ? "Customer balance" : "My balance");
        return f;
    }

    /** Whether a flow paid an order from a customer's or supplier's balance (money the fund counted when it was paid in). */
    static boolean paidByBalance(JsonObject f) {
        return J.num(f, "balanceType") == 2 && J.num(f, "orderId") > 0;
    }

    /** The customer's orders that still owe money, or were paid beyond it (a debt below 0), as DebtOrder rows. */
    private Reply debtOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : server.flows.documents(c.corp(), true, J.num(c.body, "customerId"))) {
            if (Math.abs(J.dbl(o, "receivable") - J.dbl(o, "received")) < 0.0001) {
                continue;
            }
            rows.add(J.obj("orderId", J.num(o, "orderId"), "arrearId", J.num(o, "orderId"), "type", 1, "orderNum",
                J.str(o, "orderNum"), "orderNo", J.str(o, "orderNum"), "debt", J.dbl(o, "receivable") - J.dbl(o, "received"),
                "received", J.dbl(o, "received"), "receivable", J.dbl(o, "receivable"), "payableAmount",
                J.dbl(o, "receivable") - J.dbl(o, "received"), "createTime", J.num(o, "createTime"),
                "completeStatusTime", J.num(o, "completeStatusTime"), "sysVersion", J.num(o, "sysVersion"),
                "followName", J.str(o, "followName"), "staffName", J.str(o, "creatorName"),
                "orderStatus", !payLocks.containsKey(J.num(o, "orderId")))); // orderStatus: free to be paid (no one holds its lock)
        }
        return OperatorServer.page(rows, c.body);
    }

    /**
     * Clears debts: the payment is money paid in under the account picked on the screen, spread over
     * the named orders, each up to what it owes and to the amount the screen names for it (or, when
     * none are named, over all the customer's owing orders, oldest first, each up to what it owes).
     * First each order's discount is taken off it (as the screen sends it:
     * a named order's discountAmount, or totalDiscountAmount over the owing orders, oldest first), and
     * an overpaid order of the clear (a named one, or any of the account's) gives what it was paid
     * beyond its debt to the owing ones; neither is money, each is kept on its order's row of the
     * settlement. With balanceDeduct set, the customer's balance pays what that money
     * leaves of those debts, up to the whole balance: each order's share is a flow of its own, paid
     * from the balance (see fromBalance), with its share of the parts taken. The payments are kept as
     * one settlement. Cash beyond those debts goes on the customer's balance, as a top-up. Online
     * payment (an authCode or a third-party order id) is not rebuilt and is refused as unpaid.
     */
    private Reply clearDebts(Call c) {
        if (J.has(c.body, "authCode") || J.has(c.body, "thirdOrderId")) {
            throw new Fault(OperatorServer.BAD_REQUEST, "online payment is not confirmed by this server: unpaid");
        }
        double left = J.dbl(c.body, "payment");
        List<JsonObject> orders = new ArrayList<>();
        List<Double> off = new ArrayList<>(); // the discount taken off each order
        List<Double> most = new ArrayList<>(); // what each order takes at most: a named one's amount
        for (JsonObject a : J.objects(J.arr(c.body, "arrearsSaleOrder"))) {
            orders.add(order(with(c, "orderId", J.num(a, "orderId"))));
            off.add(J.dbl(a, "discountAmount"));
            most.add(J.dbl(a, "amount"));
        }
        if (orders.isEmpty()) { // none named: the whole account, oldest first
            double discount = J.dbl(c.body, "totalDiscountAmount");
            for (JsonObject o : server.flows.documents(c.corp(), true, J.num(c.body, "customerId"))) {
                double owes = J.dbl(o, "receivable") - J.dbl(o, "received");
                if (Math.abs(owes) > 0.0001) {
                    orders.add(o);
                    off.add(owes > 0 && Math.abs(discount) > 0.0001 ? Math.min(discount, owes) : 0);
                    most.add(Double.MAX_VALUE);
                    discount -= off.get(off.size() - 1);
                }
            }
        }
        double[] due = new double[orders.size()]; // each order's debt less its discount
        double owed = 0;
        double credit = 0;
        double discounts = 0;
        for (int i = 0; i < orders.size(); i++) {
            due[i] = capped(J.dbl(orders.get(i), "receivable") - J.dbl(orders.get(i), "received") - off.get(i), most.get(i));
            owed += Math.max(0, due[i]);
            credit -= Math.min(0, due[i]);
            discounts += off.get(i);
        }
        credit = Math.min(credit, owed); // what the overpaid orders give to the owing ones
        owed -= credit;
        JsonObject customer = orders.isEmpty() ? null : customer(c.corp(), J.num(orders.get(0), "customerId"));
        double balance = J.bool(c.body, "balanceDeduct") && customer != null
            ? Math.max(0, Math.min(J.dbl(trade(customer), "customerBalance"), owed - left)) : 0;
        if (orders.isEmpty() || left < 0 || left + balance + credit + discounts <= 0) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the payment must be more than 0, with debts to clear");
        }
        double rest = Math.max(0, left - owed);
        left -= rest;
        double[] parts = balance > 0 ? takeBalance(c.corp(), J.num(orders.get(0), "customerId"), balance) : null;
        JsonObject finance = J.obj("payTypeId", J.num(c.body, "payTypeId"), "payTypeName", J.str(c.body, "payTypeName"),
            "remark", J.str(c.body, "remark"), "payTime", J.num(c.body, "payTime"));
        List<JsonObject> flows = new ArrayList<>();
        double[] moved = moved(due, credit);
        for (int i = 0; i < orders.size(); i++) {
            JsonObject o = orders.get(i);
            if (Math.abs(moved[i]) > 0.0001 || off.get(i) != 0) {
                discount(c.corp(), o, off.get(i));
                received(c.corp(), o, moved[i]);
                flows.add(J.merge(line(c, o, CUSTOMER_PAYMENT, SALE, moved[i], finance), J.obj("discountAmount", off.get(i))));
            }
            double pay = Math.min(left + balance, due[i] - moved[i]);
            if (pay > 0.0001) {
                double cash = left > 0.0001 ? Math.min(left, pay) : 0;
                double byBalance = Math.round((pay - cash) * 100) / 100.0;
                if (cash > 0) {
                    flows.add(receive(c, o, J.merge(finance.deepCopy(), J.obj("amount", cash))));
                }
                if (byBalance > 0) { // this order's share of what the balance gave, its paid-in part first
                    double real = Math.max(0, Math.min(byBalance, parts[0]));
                    parts[0] -= real;
                    flows.add(fromBalance(receive(c, o, J.merge(finance.deepCopy(), J.obj("amount", byBalance))),
                        new double[] {real, byBalance - real}));
                }
                left -= cash;
                balance -= byBalance;
            }
        }
        settle(c, SETTLE_CLEAR, flows);
        if (rest > 0.0001) {
            JsonObject body = c.body.deepCopy();
            body.addProperty("customerId", J.num(orders.get(0), "customerId"));
            body.addProperty("customerName", J.str(orders.get(0), "customerName"));
            body.addProperty("amount", rest);
            body.addProperty("realAmount", rest);
            customerFinance(Flows.with(c, body));
        }
        return new Reply(null);
    }

    /**
     * What an order of a clear takes, by what it owes less its discount: up to the amount the screen
     * names for it (none when that is below 0); an overpaid one gives up to what it names. Sales.clearDebts
     * and Purchases.clearDebts share it.
     */
    static double capped(double owes, double amount) {
        return owes < 0 ? Math.max(owes, -Math.abs(amount)) : Math.min(owes, Math.max(0, amount));
    }

    /**
     * Of a clear's orders, by each one's debt less its discount (due), the money moved between them: the
     * overpaid ones give what they hold beyond their debt (a negative share), in turn, and the owing ones
     * take it, in turn, up to what they owe, until the credit (what can move) is used up. Sales.clearDebts
     * and Purchases.clearDebts share it.
     */
    static double[] moved(double[] due, double credit) {
        double give = credit; // what overpaid orders still give
        double take = credit; // what owing orders still take of it
        double[] moved = new double[due.length];
        for (int i = 0; i < due.length; i++) {
            moved[i] = due[i] < 0 ? -Math.min(-due[i], give) : Math.min(due[i], take);
            if (due[i] < 0) {
                give += moved[i];
            } else {
                take -= moved[i];
            }
        }
        return moved;
    }

    private JsonObject supplier(Call c) {
        JsonObject s = server.records.get(c.corp(), "Supplier", J.num(c.body, "supplierId"));
        if (s == null) {
            throw new Fault(380003, "no such supplier");
        }
        return s;
    }

    /** A supplier's totals, kept on its record as the tradeCollect that SupplierListBean shows. */
    static JsonObject supplierTrade(JsonObject supplier) {
        JsonObject t = J.child(supplier, "tradeCollect");
        if (t == null) {
            t = J.obj("supplierId", J.num(supplier, "supplierId"));
            supplier.add("tradeCollect", t);
        }
        return t;
    }

    /** Pays money to a supplier in advance (amount > 0) or takes it back (amount < 0): its balance. */
    private Reply supplierFinance(Call c) {
        JsonObject supplier = supplier(c);
        double amount = J.dbl(c.body, "amount");
        JsonObject t = supplierTrade(supplier);
        if (amount < 0 && J.dbl(t, "supplierBalance") + amount < -0.0001) {
            throw new Fault(380015, "the supplier's balance is less than the refund");
        }
        t.addProperty("supplierBalance", J.dbl(t, "supplierBalance") + amount);
        JsonObject f = flow(c, J.obj("supplierId", J.num(supplier, "supplierId"), "supplierName", J.str(supplier, "supplierName")),
            amount >= 0 ? SUPPLIER_PAYMENT : SUPPLIER_REFUND, STOCK, Math.abs(amount), c.body);
        f.addProperty("balanceType", amount >= 0 ? 1 : 2);
        return new Reply(null);
    }

    /** OrderPayStatusResp.PayStatus FAILURE: the pay order's own status (not the order's), never paid here. */
    private static final int PAY_FAILED = 8;

    private Reply unpaid(Call c) {
        // the amount the pay order is for: what the order still owes, or the debt payment's (clearPayOrderId)
        JsonObject order = server.records.get(c.corp(), "Order", J.num(c.body, "orderId"));
        JsonObject clear = server.records.get(c.corp(), "ClearPayOrder", J.num(c.body, "clearPayOrderId"));
        double amount = order != null ? J.dbl(order, "receivable") - J.dbl(order, "received") : J.dbl(clear, "payment");
        return new Reply(J.obj("orderId", J.num(c.body, "orderId"), "payStatus", PAY_FAILED, "payAmount", amount));
    }
}

/*
 * Shared script of the bill template pages (template_*.html). The page it is loaded into sets
 * window.PAPER_SIZE (the media size code of PrintTemplate, or null to take the template's) and
 * window.BILL_KIND ("order", "receipt", "receipt_list" or "finance_list").
 *
 * The app drives a page through the JavaScript bridge "wx":
 *   page loaded           -> wx.loadEnd()
 *   app calls render(json) or preview(json)
 *   page answers          -> wx.renderEnd(result), or wx.onJsError(message) on failure
 * In text mode (extra.is_text_mode) the result is lines of text joined by <br>, padded with &nbsp;,
 * a title line marked @title@...@/title@ and a centred line @center@...@/center@. Otherwise it is
 * a whole html document sized to the paper in printer dots, which reports its width and height
 * through wx.callback(width, height, null) once it has loaded. Either way it is one bill: the
 * printer drivers print the template's copies (replica) themselves.
 */
(function (global) {
  'use strict';

  // Media size code -> [printable width in dots, text columns].
  var PAPERS = {
    0: [384, 32],   // 58 mm
    1: [576, 48],   // 80 mm
    2: [832, 64],   // 120 mm
    3: [1600, 96],  // 210 mm
    4: [1728, 80],  // 241 mm
    5: [1152, 72]   // 150 mm
  };

  // Body field codes that are no columns: spacer, section, and 2050.
  var NO_COLUMN = {201: 1, 3: 1, 2050: 1};
  // Body field codes of number columns.
  var NUMBER_COLUMN = {305: 1, 310: 1, 325: 1};

  function bridge() {
    return global.wx || null;
  }

  function log(msg) {
    var wx = bridge();
    if (wx && wx.printLog) {
      wx.printLog(String(msg));
    }
  }

  function str(v) {
    return v === undefined || v === null ? '' : String(v);
  }

  function num(v) {
    var n = Number(v);
    return isNaN(n) ? 0 : n;
  }

  function scaleOf(v, dflt) {
    var n = parseInt(v, 10);
    return isNaN(n) || n < 0 ? dflt : n;
  }

  function fmtNumber(v, scale) {
    return num(v).toFixed(scale);
  }

  function pad2(n) {
    return (n < 10 ? '0' : '') + n;
  }

  function fmtTime(v) {
    var t = num(v);
    if (!t) {
      return '';
    }
    var d = new Date(t);
    return d.getFullYear() + '-' + pad2(d.getMonth() + 1) + '-' + pad2(d.getDate()) + ' ' +
        pad2(d.getHours()) + ':' + pad2(d.getMinutes());
  }

  function fmtDay(v) {
    return fmtTime(v).substring(0, 10);
  }

  function escapeHtml(s) {
    return str(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;')
        .replace(/"/g, '&quot;');
  }

  // Display width on the printer: a character outside Latin-1 takes two columns (GBK).
  function textWidth(s) {
    var w = 0;
    for (var i = 0; i < s.length; i++) {
      w += s.charCodeAt(i) > 0xFF ? 2 : 1;
    }
    return w;
  }

  // Splits s into pieces no wider than width columns.
  function wrap(s, width) {
    s = str(s).replace(/\s+/g, ' ');
    var lines = [];
    var cur = '';
    var curW = 0;
    for (var i = 0; i < s.length; i++) {
      var c = s.charAt(i);
      var cw = textWidth(c);
      if (curW + cw > width && cur) {
        // Break after the last space of the line when there is one, else inside the word.
        var cut = cur.lastIndexOf(' ');
        if (c !== ' ' && cut > 0) {
          lines.push(cur.substring(0, cut));
          cur = cur.substring(cut + 1);
        } else {
          lines.push(cur);
          cur = '';
        }
        curW = textWidth(cur);
        if (c === ' ' && !cur) {
          continue;
        }
      }
      cur += c;
      curW += cw;
    }
    if (cur || !lines.length) {
      lines.push(cur);
    }
    return lines;
  }

  function fit(s, width, right) {
    s = str(s);
    while (textWidth(s) > width) {
      s = s.substring(0, s.length - 1);
    }
    var fill = new Array(width - textWidth(s) + 1).join(' ');
    return right ? fill + s : s + fill;
  }

  // ---- the bill as blocks -------------------------------------------------------------------

  function Bill(data, previewOnly) {
    this.data = data || {};
    this.template = this.data.template || {};
    this.extra = this.data.extra || {};
    this.dict = this.data.dict || {};
    this.preview = !!previewOnly;
    this.textMode = !!this.extra.is_text_mode;
    this.moneyScale = scaleOf(this.extra.money_scale, 2);
    this.qtyScale = scaleOf(this.extra.qty_scale, 0);
    this.currency = this.textMode ? '' : str(this.extra.currency);
    this.blocks = [];
  }

  Bill.prototype.money = function (v) {
    return this.currency + fmtNumber(v, this.moneyScale);
  };

  Bill.prototype.qty = function (v) {
    return fmtNumber(v, this.qtyScale);
  };

  Bill.prototype.add = function (block) {
    this.blocks.push(block);
  };

  Bill.prototype.kv = function (label, value, bold) {
    if (this.preview) {
      value = '';
    }
    this.add({kind: 'kv', label: str(label), value: str(value), bold: !!bold});
  };

  Bill.prototype.rule = function () {
    this.add({kind: 'rule'});
  };

  function fields(section) {
    var list = section && section.field ? section.field : [];
    var out = [];
    for (var i = 0; i < list.length; i++) {
      if (list[i] && list[i].show) {
        out.push(list[i]);
      }
    }
    return out;
  }

  // ---- the order-like bills: sale, stock, transfer, delivery and pick orders -----------------

  function orderSource(data) {
    var o;
    if (data.order) {
      o = data.order;
      return {
        kind: 'sale', no: o.orderNum, name: o.customerName, phone: o.customerPhone,
        addr: o.customerAddress, time: o.createTime, qty: o.quantity, amount: o.amount,
        discount: o.discountAmount, receivable: o.receivable, received: o.received,
        totalDebt: o.customerDebt, payType: o.payTypeName, remark: o.remark,
        creator: o.creatorName, printCount: o.printCount, warehouse: o.warehouseName
      };
    }
    if (data.stockOrder) {
      o = data.stockOrder;
      return {
        kind: 'stock', no: o.orderNo, name: o.supplierName || o.supplierCompany,
        phone: o.supplierPhone, addr: o.address, time: o.createTime, qty: o.quantity,
        amount: o.totalAmount, discount: o.discountAmount, receivable: o.payableAmount,
        received: o.realPayAmount, totalDebt: o.supplierDebt, payType: o.payTypeName,
        remark: o.remark, creator: o.followerName, printCount: o.printCount,
        warehouse: o.warehouseName
      };
    }
    if (data.transferOrder) {
      o = data.transferOrder;
      return {
        kind: 'transfer', no: o.orderNo, time: o.createTime, qty: o.quantity, remark: o.remark,
        creator: o.creatorName, from: o.fromWarehouseName, to: o.toWarehouseName
      };
    }
    if (data.deliveryOrder) {
      o = data.deliveryOrder;
      return {
        kind: 'delivery', no: o.orderNo, name: o.customerName, phone: o.customerPhone,
        addr: o.customerAddress, saleNo: o.saleOrderNo, time: o.createTime,
        qty: o.deliverQuantity, remark: o.remark, creator: o.creatorName,
        deliveryCreator: o.creatorName, warehouse: o.warehouseName
      };
    }
    if (data.pickOrder) {
      o = data.pickOrder;
      return {kind: 'pick', no: o.orderNo, creator: o.followerName, time: o.createTime};
    }
    return {kind: 'none'};
  }

  function specText(sku) {
    var els = sku && sku.elements ? sku.elements : [];
    var names = [];
    for (var i = 0; i < els.length; i++) {
      if (els[i] && els[i].elementName) {
        names.push(els[i].elementName);
      }
    }
    return names.join(',');
  }

  // One row per priced line of a product: {name, number, spec, qty, unit, price, amount, remark}.
  function productRows(p) {
    var rows = [];
    var product = p.product || {};
    var name = product.productName || p.productName || '';
    var number = product.productNo || p.productNo || '';
    var remark = product.productRemark || p.productRemark || p.remark || '';
    var i;
    var sku;
    if (p.saleProduct && p.saleProduct.details && p.saleProduct.details.length) {
      remark = p.saleProduct.remark || remark;
      for (i = 0; i < p.saleProduct.details.length; i++) {
        sku = p.saleProduct.details[i];
        var q = num(sku.quantity);
        // The price is per price unit, the quantity per chosen unit.
        var priceQty = num(sku.unitRatio) > 0 && num(sku.priceUnitRatio) > 0
            ? q * num(sku.unitRatio) / num(sku.priceUnitRatio) : q;
        rows.push({
          name: name, number: number, spec: specText(sku), qty: q, unit: str(sku.unitName),
          price: num(sku.price), amount: priceQty * num(sku.price), remark: remark,
          free: p.saleProduct.freeProductFlag === 1
        });
      }
      return rows;
    }
    if (p.stockOrderProduct && p.stockOrderProduct.skuList && p.stockOrderProduct.skuList.length) {
      var sp = p.stockOrderProduct;
      remark = sp.productRemark || remark;
      for (i = 0; i < sp.skuList.length; i++) {
        sku = sp.skuList[i];
        rows.push({
          name: name, number: number, spec: specText(sku), qty: num(sku.quantity),
          unit: str(sp.quantityUnitName), price: num(sku.purchasePrice),
          amount: num(sku.quantity) * num(sku.purchasePrice), remark: remark
        });
      }
      return rows;
    }
    if (p.transferOrderProductEntity) {
      var tp = p.transferOrderProductEntity;
      var skus = tp.skuList && tp.skuList.length ? tp.skuList : [tp];
      for (i = 0; i < skus.length; i++) {
        sku = skus[i];
        rows.push({
          name: tp.productName || name, number: number, spec: specText(sku),
          qty: num(sku.quantity), unit: str(tp.quantityUnitName), price: null, amount: null,
          remark: tp.productRemark || tp.remark || remark
        });
      }
      return rows;
    }
    // Any other row shape: its own quantity and price, when it has them.
    var qty = num(p.quantity);
    var price = p.price === undefined ? null : num(p.price);
    rows.push({
      name: name, number: number, spec: specText(p), qty: qty,
      unit: str(p.unitName || p.quantityUnitName), price: price,
      amount: p.amount !== undefined ? num(p.amount) : (price === null ? null : qty * price),
      remark: remark
    });
    return rows;
  }

  function allRows(products) {
    var rows = [];
    for (var i = 0; products && i < products.length; i++) {
      if (products[i]) {
        rows = rows.concat(productRows(products[i]));
      }
    }
    return rows;
  }

  Bill.prototype.cell = function (type, row, index) {
    switch (type) {
      case 200: return String(index + 1);
      case 210: return row.name;
      case 215: return row.number;
      case 280: return row.spec;
      case 305: return this.qty(row.qty) + (row.unit ? row.unit : '');
      case 310: return row.price === null ? '' : fmtNumber(row.price, this.moneyScale);
      case 325:
        if (row.free && this.dict.free) {
          return str(this.dict.free);
        }
        return row.amount === null ? '' : fmtNumber(row.amount, this.moneyScale);
      case 330: return row.remark;
      default: return '';
    }
  };

  Bill.prototype.headField = function (f, src) {
    var t = f.type;
    var now = new Date().getTime();
    switch (t) {
      case 0: return; // the logo: a picture, no text
      case 1:
        if (f.name) {
          this.add({kind: 'title', text: f.name});
        }
        return;
      case 5:
      case 15:
      case 11:
      case 12:
        // These carry the store's own name, address, phone or e-mail in the name.
        if (f.name) {
          this.add({kind: 'center', text: f.name, bold: f.bold === 1});
        }
        return;
      case 35: this.kv(f.name, src.name, f.bold === 1); return;
      case 40: this.kv(f.name, src.phone, f.bold === 1); return;
      case 45:
      case 46: this.kv(f.name, src.addr, f.bold === 1); return;
      case 50: this.kv(f.name, fmtTime(now), f.bold === 1); return;
      case 51: this.kv(f.name, src.saleNo, f.bold === 1); return;
      case 55: this.kv(f.name, src.no, f.bold === 1); return;
      case 57: this.kv(f.name, fmtTime(src.time), f.bold === 1); return;
      case 75:
        this.kv(f.name, str(src.from) + (src.to ? ' -> ' + src.to : ''), f.bold === 1);
        return;
      case 85: this.kv(f.name, src.printCount, f.bold === 1); return;
      default:
        if (f.value) {
          this.kv(f.name, f.value, f.bold === 1);
        }
    }
  };

  Bill.prototype.footField = function (f, src, totals) {
    var bold = f.bold === 1;
    var receivable = src.receivable !== undefined ? num(src.receivable) : totals.amount;
    switch (f.type) {
      case 1095: this.kv(f.name, this.qty(totals.qty), bold); return;
      case 1100: this.kv(f.name, this.money(totals.amount), bold); return;
      case 1000:
        this.kv(f.name, this.qty(totals.qty) + ' / ' + this.money(totals.amount), bold);
        return;
      case 1005: this.kv(f.name, this.money(src.discount), bold); return;
      case 1006: this.kv(f.name, this.money(totals.amount - num(src.discount)), bold); return;
      case 1045: this.kv(f.name, this.money(receivable), bold); return;
      case 1050: this.kv(f.name, this.money(src.received), bold); return;
      case 1055: this.kv(f.name, src.payType, bold); return;
      case 1060: this.kv(f.name, this.money(receivable - num(src.received)), bold); return;
      case 1065: this.kv(f.name, this.money(src.totalDebt), bold); return;
      case 1020: this.kv(f.name, src.remark, bold); return;
      case 1035: this.add({kind: 'sign', label: str(f.name), bold: bold}); return;
      case 1040: this.kv(f.name, src.creator, bold); return;
      case 1041: this.kv(f.name, src.deliveryCreator, bold); return;
      case 1300: this.add({kind: 'center', text: f.value || f.name, bold: bold}); return;
      case 1075:
      case 1080:
      case 1085:
        // The images come in extra.qrcode_list, one per shown code field, in field order.
        var image = (this.extra.qrcode_list || [])[totals.codeIndex++];
        if (image) {
          this.add({kind: 'image', src: image, label: str(f.name)});
        }
        return;
      default:
        if (f.value) {
          this.kv(f.name, f.value, bold);
        }
    }
  };

  Bill.prototype.buildOrder = function () {
    var data = this.data;
    var src = orderSource(data);
    var rows = this.preview ? [] : allRows(data.products);
    var head = fields(this.template.head);
    var body = fields(this.template.body);
    var foot = fields(this.template.foot);
    var i;

    var hasTitle = false;
    for (i = 0; i < head.length; i++) {
      hasTitle = hasTitle || (head[i].type === 1 && head[i].name);
    }
    if (!hasTitle && this.template.name) {
      this.add({kind: 'title', text: this.template.name});
    }
    for (i = 0; i < head.length; i++) {
      this.headField(head[i], src);
    }

    var cols = [];
    for (i = 0; i < body.length; i++) {
      if (!NO_COLUMN[body[i].type]) {
        cols.push({
          type: body[i].type, title: str(body[i].name), width: num(body[i].width),
          align: num(body[i].align), number: !!NUMBER_COLUMN[body[i].type]
        });
      }
    }
    if (!cols.length) {
      cols = [
        {type: 210, title: '', width: 40, align: 0},
        {type: 305, title: '', width: 20, align: 1, number: true},
        {type: 310, title: '', width: 20, align: 1, number: true},
        {type: 325, title: '', width: 20, align: 1, number: true}
      ];
    }
    var table = {kind: 'table', cols: cols, rows: []};
    var totals = {qty: 0, amount: 0, codeIndex: 0};
    for (i = 0; i < rows.length; i++) {
      var cells = [];
      for (var c = 0; c < cols.length; c++) {
        cells.push(this.cell(cols[c].type, rows[i], i));
      }
      table.rows.push(cells);
      totals.qty += num(rows[i].qty);
      totals.amount += rows[i].amount === null ? 0 : num(rows[i].amount);
    }
    // The order's own totals stand over the sum of the rows.
    if (src.qty !== undefined && src.qty !== null && src.qty !== '') {
      totals.qty = num(src.qty);
    }
    if (src.amount !== undefined && src.amount !== null && src.amount !== '') {
      totals.amount = num(src.amount);
    }
    this.rule();
    this.add(table);
    this.rule();
    for (i = 0; i < foot.length; i++) {
      this.footField(foot[i], src, totals);
    }
    if (!this.preview && this.extra.print_qrcode && this.extra.qrcode) {
      this.add({kind: 'image', src: this.extra.qrcode, label: str(this.dict.scan_qrcode)});
    }
  };

  // ---- receipt (template type 2) ---------------------------------------------------------------

  var CN_DIGITS = '零壹贰叁肆伍陆柒捌玖';
  var CN_UNITS = ['', '拾', '佰', '仟'];
  var CN_GROUPS = ['', '万', '亿', '万亿'];

  // The amount in Chinese capital numerals, as written on a receipt.
  function chineseAmount(v) {
    var n = Math.round(Math.abs(num(v)) * 100);
    var yuan = Math.floor(n / 100);
    var jiao = Math.floor(n / 10) % 10;
    var fen = n % 10;
    var out = '';
    if (yuan === 0) {
      out = '零';
    } else {
      var group = 0;
      var zero = false;
      while (yuan > 0) {
        var part = yuan % 10000;
        var s = '';
        var partZero = false;
        for (var i = 0; i < 4 && part > 0; i++) {
          var d = part % 10;
          if (d === 0) {
            partZero = s !== '';
          } else {
            s = CN_DIGITS.charAt(d) + CN_UNITS[i] + (partZero ? '零' : '') + s;
            partZero = false;
          }
          part = Math.floor(part / 10);
        }
        if (s) {
          out = s + CN_GROUPS[group] + (zero && out ? '零' : '') + out;
        }
        zero = yuan % 10000 < 1000 && yuan >= 10000;
        yuan = Math.floor(yuan / 10000);
        group++;
      }
    }
    out = (num(v) < 0 ? '负' : '') + out + '元';
    if (jiao === 0 && fen === 0) {
      return out + '整';
    }
    return out + (jiao ? CN_DIGITS.charAt(jiao) + '角' : '零') + (fen ? CN_DIGITS.charAt(fen) + '分' : '');
  }

  Bill.prototype.buildReceipt = function () {
    var r = this.data.receipt || {};
    var d = this.dict;
    if (r.corpName) {
      this.add({kind: 'center', text: r.corpName, bold: true});
    }
    this.add({kind: 'title', text: r.receiptTypeName || str(d.receipt_type_name) || str(this.template.name)});
    if (r.storeAddress) {
      this.add({kind: 'center', text: r.storeAddress});
    }
    this.rule();
    this.kv(d.customer_info, [r.customerName, r.customerPhone, r.customerAddress]
        .filter(function (x) { return !!x; }).join(' '));
    this.kv(d.pay_time, fmtTime(r.payTime || r.createTime));
    this.kv(d.pay_amount, this.money(r.amount), true);
    this.kv(d.chinese_amount, chineseAmount(r.amount));
    this.kv(d.pay_type, r.payType);
    this.kv(d.remark, r.remark);
    this.rule();
    this.add({kind: 'sign', label: str(d.corporation_sign)});
    this.kv(d.creator, r.creatorName);
  };

  // ---- finance list (template type 7): the store's income and expense flows ------------------

  // The dict's label of a flow's bizType; a custom flow (flowType 100 and up) goes by its own name.
  var BIZ_TYPE_LABELS = {1: 'customer_receipt', 2: 'customer_refund', 3: 'supplier_pay', 4: 'supplier_refund', 5: 'share_benefit'};

  Bill.prototype.buildReceiptList = function () {
    var d = this.dict;
    var list = this.preview ? [] : (this.data.finance_list || []);
    var head = fields(this.template.head);
    for (var h = 0; h < head.length; h++) {
      this.headField(head[h], {});
    }
    this.rule();
    var table = {
      kind: 'table',
      cols: [
        {title: str(d.date), width: 30},
        {title: str(d.type), width: 25},
        {title: str(d.pay_type), width: 20},
        {title: str(d.amount), width: 25, number: true, align: 1}
      ],
      rows: []
    };
    for (var i = 0; i < list.length; i++) {
      var f = list[i] || {};
      var who = f.customerName || f.payer || f.receiver || '';
      table.rows.push([
        fmtTime(f.createTime || f.payTime),
        str(f.flowType >= 100 ? f.flowTypeName : d[BIZ_TYPE_LABELS[f.bizType] || 'no_know_type']) + (who ? ' ' + who : ''),
        str(f.payTypeName),
        fmtNumber(f.financeType === 3 ? Math.abs(num(f.amount)) : f.amount, this.moneyScale) // a custom flow unsigned, as the fund list
      ]);
    }
    this.add(table);
    this.rule();
    this.kv(d.total_revenue, this.money(this.extra.incomeAmount), true);
    this.kv(d.total_expend, this.money(-num(this.extra.expendAmount)), true); // stored negative; the fund screen shows it positive
  };

  // ---- finance statement (template types 9, 10 and 11) of a customer or supplier --------------

  Bill.prototype.buildFinanceList = function () {
    var d = this.dict;
    var list = this.preview ? [] : (this.data.finance_list || []);
    var who = '';
    if (this.data.customer) {
      var c = this.data.customer;
      who = (c.customerEntity && c.customerEntity.customerName) || c.customerName || str(d.default_customer);
    } else if (this.data.supplier) {
      who = this.data.supplier.supplierName || str(d.default_supplier);
    }
    this.add({kind: 'title', text: str(this.template.name) || str(d.finance_detail)});
    this.add({kind: 'center', text: who, bold: true});
    this.kv(d.date_range, fmtDay(this.extra.start_time) + ' ~ ' + fmtDay(this.extra.end_time));
    this.kv(d.print_time, fmtTime(new Date().getTime()));
    this.rule();
    var table = {
      kind: 'table',
      cols: [
        {title: str(d.date), width: 22},
        {title: str(d.order), width: 28},
        {title: str(d.receivable), width: 16, number: true, align: 1},
        {title: str(d.received), width: 16, number: true, align: 1},
        {title: str(d.total_debt), width: 18, number: true, align: 1}
      ],
      rows: []
    };
    for (var i = 0; i < list.length; i++) {
      var f = list[i] || {};
      table.rows.push([
        fmtDay(f.createTime || f.payTime),
        [f.flowTypeName, f.orderNum || f.financeNo].filter(function (x) { return !!x; }).join(' '),
        fmtNumber(f.receivable || f.payableAmount, this.moneyScale),
        fmtNumber(f.received || f.realPayAmount, this.moneyScale),
        fmtNumber(f.debt, this.moneyScale)
      ]);
    }
    this.add(table);
    this.rule();
    this.kv(d.start_own, this.money(this.extra.start_finance));
    this.kv(d.end_own, this.money(this.extra.end_finance), true);
    this.kv(d.total_debt, this.money(this.extra.total_debt), true);
  };

  Bill.prototype.build = function (kind) {
    if (kind === 'receipt') {
      this.buildReceipt();
    } else if (kind === 'receipt_list') {
      this.buildReceiptList();
    } else if (kind === 'finance_list') {
      this.buildFinanceList();
    } else {
      this.buildOrder();
    }
    return this;
  };

  // ---- text output ------------------------------------------------------------------------------

  function textLine(s) {
    return escapeHtml(s).replace(/ /g, '&nbsp;');
  }

  // One table row as text lines: the word cells on the left, the number cells in fixed columns on
  // the right; the word cells take their own lines when they don't fit beside the numbers.
  function tableText(cols, cells, width) {
    var words = [];
    var numbers = [];
    for (var i = 0; i < cols.length; i++) {
      if (cols[i].number) {
        numbers.push(str(cells[i]));
      } else if (str(cells[i])) {
        words.push(str(cells[i]));
      }
    }
    var numWidth = numbers.length ? Math.floor(width / (numbers.length + (width >= 64 ? 2 : 1))) : 0;
    var right = '';
    for (i = 0; i < numbers.length; i++) {
      right += fit(numbers[i], numWidth, true);
    }
    var left = words.join(' ');
    var leftWidth = width - textWidth(right);
    if (!numbers.length) {
      return wrap(left, width);
    }
    if (textWidth(left) <= leftWidth - 1) {
      return [fit(left, leftWidth, false) + right];
    }
    var lines = wrap(left, width);
    lines.push(fit('', leftWidth, false) + right);
    return lines;
  }

  Bill.prototype.toText = function (width) {
    var out = [];
    var dash = new Array(width + 1).join('-');
    for (var b = 0; b < this.blocks.length; b++) {
      var block = this.blocks[b];
      var i;
      var parts;
      switch (block.kind) {
        case 'title':
          // A title prints at double width.
          parts = wrap(block.text, Math.floor(width / 2));
          for (i = 0; i < parts.length; i++) {
            out.push('@title@' + textLine(parts[i]) + '@/title@');
          }
          break;
        case 'center':
          parts = wrap(block.text, width);
          for (i = 0; i < parts.length; i++) {
            out.push('@center@' + textLine(parts[i]) + '@/center@');
          }
          break;
        case 'kv':
          parts = wrap((block.label ? block.label + ': ' : '') + block.value, width);
          for (i = 0; i < parts.length; i++) {
            out.push(textLine(parts[i]));
          }
          break;
        case 'sign':
          out.push(textLine(block.label + ':'));
          out.push('');
          break;
        case 'rule':
          out.push(dash);
          break;
        case 'table':
          var titles = [];
          for (i = 0; i < block.cols.length; i++) {
            titles.push(block.cols[i].title);
          }
          parts = tableText(block.cols, titles, width);
          for (i = 0; i < parts.length; i++) {
            out.push(textLine(parts[i]));
          }
          for (var r = 0; r < block.rows.length; r++) {
            parts = tableText(block.cols, block.rows[r], width);
            for (i = 0; i < parts.length; i++) {
              out.push(textLine(parts[i]));
            }
          }
          break;
        case 'image':
          // Text mode prints no images.
          break;
        default:
          break;
      }
    }
    return out.join('<br>');
  };

  // ---- html output ------------------------------------------------------------------------------

  function alignCss(col) {
    // Template.Field.Align: 0 left, 1 right, 2 centre.
    var a = col.align === 1 ? 'right' : col.align === 2 ? 'center' : 'left';
    return 'text-align:' + a + ';';
  }

  function imageSrc(s) {
    return /^data:|^https?:|^file:/.test(s) ? s : 'data:image/jpeg;base64,' + s;
  }

  Bill.prototype.toHtml = function () {
    var h = [];
    for (var b = 0; b < this.blocks.length; b++) {
      var block = this.blocks[b];
      var i;
      switch (block.kind) {
        case 'title':
          h.push('<div class="title">@title@' + escapeHtml(block.text) + '@/title@</div>');
          break;
        case 'center':
          h.push('<div class="center' + (block.bold ? ' bold' : '') + '">' + escapeHtml(block.text) + '</div>');
          break;
        case 'kv':
          h.push('<div class="kv' + (block.bold ? ' bold' : '') + '">' +
              (block.label ? '<span class="label">' + escapeHtml(block.label) + ':</span> ' : '') +
              escapeHtml(block.value) + '</div>');
          break;
        case 'sign':
          h.push('<div class="sign' + (block.bold ? ' bold' : '') + '">' + escapeHtml(block.label) + ':</div>');
          break;
        case 'rule':
          h.push('<hr>');
          break;
        case 'image':
          h.push('<div class="image"><img src="' + escapeHtml(imageSrc(block.src)) + '">' +
              (block.label ? '<div>' + escapeHtml(block.label) + '</div>' : '') + '</div>');
          break;
        case 'table':
          var total = 0;
          for (i = 0; i < block.cols.length; i++) {
            total += block.cols[i].width > 0 ? block.cols[i].width : 0;
          }
          h.push('<table><tr>');
          for (i = 0; i < block.cols.length; i++) {
            var col = block.cols[i];
            var w = total > 0 && col.width > 0 ? 'width:' + Math.round(col.width * 100 / total) + '%;' : '';
            h.push('<th style="' + w + alignCss(col) + '">' + escapeHtml(col.title) + '</th>');
          }
          h.push('</tr>');
          for (var r = 0; r < block.rows.length; r++) {
            h.push('<tr>');
            for (i = 0; i < block.cols.length; i++) {
              h.push('<td style="' + alignCss(block.cols[i]) + '">' + escapeHtml(block.rows[r][i]) + '</td>');
            }
            h.push('</tr>');
          }
          h.push('</table>');
          break;
        default:
          break;
      }
    }
    return h.join('\n');
  };

  function htmlDocument(body, px, fontSize) {
    return '<!DOCTYPE html><html><head><meta charset="utf-8">' +
        '<meta name="viewport" content="width=' + px + '">' +
        '<style>' +
        'html,body{margin:0;padding:0;background:#fff;color:#000;}' +
        'body{width:' + px + 'px;font-family:sans-serif;font-size:' + fontSize + 'px;line-height:1.35;}' +
        '.page{padding:4px 0;}' +
        '.title{text-align:center;font-weight:bold;font-size:1.5em;margin:4px 0;}' +
        '.center{text-align:center;}' +
        '.bold{font-weight:bold;}' +
        '.sign{margin-bottom:2em;}' +
        'hr{border:0;border-top:2px dashed #000;margin:4px 0;}' +
        'table{width:100%;border-collapse:collapse;table-layout:fixed;}' +
        'th,td{padding:2px 2px;vertical-align:top;word-wrap:break-word;}' +
        'th{font-weight:bold;}' +
        '.image{text-align:center;margin:6px 0;}' +
        '.image img{width:230px;height:230px;}' +
        '</style></head><body>' + body +
        '<script>window.onload=function(){' +
        'var w=' + px + ';' +
        'var h=Math.ceil(Math.max(document.body.scrollHeight,document.documentElement.scrollHeight));' +
        'if(window.wx&&window.wx.callback){window.wx.callback(String(w),String(h),null);}' +
        '};</' + 'script></body></html>';
  }

  // ---- entry points -----------------------------------------------------------------------------

  function paperOf(template) {
    var code = global.PAPER_SIZE;
    if (code === undefined || code === null) {
      code = template && template.mediaSize !== undefined ? num(template.mediaSize) : 1;
    }
    return PAPERS[code] || PAPERS[1];
  }

  function produce(data, previewOnly) {
    if (typeof data === 'string') {
      data = JSON.parse(data);
    }
    var bill = new Bill(data, previewOnly).build(global.BILL_KIND || 'order');
    var paper = paperOf(bill.template);
    if (bill.textMode) {
      return bill.toText(paper[1]);
    }
    var fontSize = paper[0] <= 384 ? 20 : paper[0] <= 576 ? 22 : 24;
    var large = num(bill.template.fontSize);
    if (large > 0) {
      fontSize += 2 * large;
    }
    return htmlDocument('<div class="page">' + bill.toHtml() + '</div>', paper[0], fontSize);
  }

  function run(data, previewOnly) {
    var wx = bridge();
    var result;
    try {
      result = produce(data, previewOnly);
    } catch (e) {
      log('render failed: ' + (e && e.stack ? e.stack : e));
      if (wx && wx.onJsError) {
        wx.onJsError(String(e && e.message ? e.message : e));
      }
      return null;
    }
    if (wx && wx.renderEnd) {
      wx.renderEnd(result);
    }
    return result;
  }

  /** Called by the app with the print JSON of a bill. */
  global.render = function (data) {
    return run(data, false);
  };

  /** Called by the template preview with {template, extra}: the layout with empty values. */
  global.preview = function (data) {
    return run(data, true);
  };

  global.PrintTemplatePage = {
    produce: produce,
    chineseAmount: chineseAmount,
    textWidth: textWidth
  };

  function loaded() {
    var wx = bridge();
    if (wx && wx.loadEnd) {
      wx.loadEnd();
    }
  }

  if (global.addEventListener) {
    global.addEventListener('load', loaded);
  }
})(this);

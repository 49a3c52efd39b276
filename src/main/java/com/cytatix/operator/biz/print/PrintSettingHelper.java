/*
 * Holds the print-template settings being edited and turns them into PrintTemplate objects for
 * printing, saving and preview. buildTemplate makes a default layout from mediaSize and
 * templateType. getHeaderFields, getBodyFields, getFooterFields and the finance lists supply every
 * PrintElement the editor can offer for each part. refreshPartFields merges those lists with the
 * loaded template or earlier edits and keeps them in partFieldMap, which buildNamedTemplate turns
 * back into head, body and foot; previewFieldMap does the same for buildPreviewTemplate. The
 * copying builders and refreshPartFields read the template held by setTemplate, and state such as
 * mediaSize, templateStyle and mergeFieldType shapes the lists and layouts built afterwards, with
 * a shared instance reached through getInstance keeping it between screens.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import app.core.OperatorConfig;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State is reset in two groups: resetSettings returns the editing state to its defaults, while
 * only resetMediaSettings puts templateType and mediaSize back, so a caller who wants both has to
 * call both.
 */
public class PrintSettingHelper {
    /**
     * Created on the first getInstance call and dropped by clearInstance; the next getInstance
     * then builds a fresh instance, which reloads its localized names from the current activity.
     */
    private static PrintSettingHelper instance;
    /**
     * Template last passed to setTemplate; buildNamedTemplate, buildPreviewTemplate and
     * buildVisibleTemplate all start from it, and resetSettings sets it back to null.
     */
    private PrintTemplate template;
    /**
     * Display names for replica values 1 to 3, looked up 1-based by getReplicaName.
     */
    private List<String> replicaNames = new ArrayList<>();
    /**
     * Display names for part values 1 to 3, looked up 1-based by getPartName.
     */
    private List<String> partNames = new ArrayList<>();
    /**
     * Four choices stored with types 0 to 3; getQrCodeName searches this list by type.
     */
    private List<PrintQrCode> qrCodes = new ArrayList<>();
    /**
     * Same default as resetSettings; buildTemplate overwrites it with 4 whenever mediaSize is 3.
     */
    private int mediaPart = 2;
    /**
     * Same default as resetSettings; buildTemplate overwrites it with 1 whenever mediaSize is 5.
     */
    private int replica = 2;
    /**
     * Paper size code 0 to 5; buildTemplate lays out 0 and 1 with the compact body, 2 with the
     * simple body and 3 or more with the table body, and only values below 3 count as narrow.
     * resetMediaSettings restores 4.
     */
    private int mediaSize = 4;
    /**
     * Spacer element of type 201: buildBody inserts it into the body when no body element has that
     * type and always takes the spacer's width from here. getLogoField and applyTemplateFields
     * change it in place.
     */
    private PrintElement spacerField = new PrintElement("", 201, Template.Field.Align.LEFT);
    /**
     * Per-part element lists being edited. Whether a part has an entry is what hasPartFields
     * reports; it decides whether buildNamedTemplate replaces that part and whether
     * refreshPartFields copies settings from the old list or from the template.
     */
    private Map<Part, List<PrintElement>> partFieldMap = new HashMap<>();
    /**
     * Lists read only by buildPreviewTemplate; putPartFields fills both maps with the same list,
     * while setPreviewFields fills only this one.
     */
    private Map<Part, List<PrintElement>> previewFieldMap = new HashMap<>();
    /**
     * Name given to type-0 header fields by createHead and buildVisibleTemplate; setTemplate loads
     * it from the template's head.
     */
    private String headerTitle = "";
    /**
     * Written into body.specsStyle by buildBody, which first sets it to 0 whenever mergeFieldType
     * is not 0.
     */
    private int specsStyle = 0;
    private int templateType = 0;
    /**
     * When not 0, getBodyFields leaves out the spec column (280) and the remark and unit group,
     * and buildBody forces specsStyle to 0.
     */
    private int mergeFieldType = 0;
    private int fontSize = 0;
    private int fontType = 0;
    private int elementOrder = 0;
    /**
     * A value of 1 means simple style (isSimpleStyle). The field starts at 0 but resetSettings
     * sets 1, and several field lists and the default head and foot add or drop entries by this
     * style.
     */
    private int templateStyle = 0;
    /**
     * Raw list handed unchanged from the template body by setTemplate and back into each body by
     * buildBody.
     */
    private List specDetailList = null;

    /**
     * Reads localized strings through the latest activity from KpActivityManager, so an activity
     * has to be present when the instance is created; the names stay fixed for the life of the
     * instance.
     */
    public PrintSettingHelper() {
        Context context = KpActivityManager.getInstance().getLatestActivity();

        replicaNames.add(context.getString(R.string.replica1));
        replicaNames.add(context.getString(R.string.replica2));
        replicaNames.add(context.getString(R.string.replica3));

        partNames.add(context.getString(R.string.part1));
        partNames.add(context.getString(R.string.part2));
        partNames.add(context.getString(R.string.part3));

        qrCodes.add(new PrintQrCode(0, context.getString(R.string.print_cloud_qrcode)));
        qrCodes.add(new PrintQrCode(1, context.getString(R.string.print_cloud_flowercode)));
        qrCodes.add(new PrintQrCode(2, context.getString(R.string.print_order_qrcode)));
        qrCodes.add(new PrintQrCode(3, context.getString(R.string.dont_print)));
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls end up sharing one
     * instance.
     */
    public static PrintSettingHelper getInstance() {
        if (instance == null) {
            synchronized (PrintSettingHelper.class) {
                if (instance == null) {
                    instance = new PrintSettingHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the shared static reference only; this object, and any reference a caller still
     * holds, keeps its state.
     */
    public void clearInstance() {
        instance = null;
    }

    /**
     * Keys of partFieldMap and previewFieldMap; refreshPartFields has a case for every value
     * except ReceiptHeader, which yields an empty list there.
     */
    public enum Part {
        Header, Footer, Body, FinanceHeader, FinanceBody, FinanceFooter, ReceiptHeader
    }

    /**
     * Returns its argument unchanged.
     */
    public static int identity(int value) {
        return value;
    }

    /**
     * Linear search by type; an unknown type gives an empty string rather than null.
     */
    public String getQrCodeName(int type) {
        for (PrintQrCode qrCode : qrCodes) {
            if (type == qrCode.type) {
                return qrCode.name;
            }
        }
        return "";
    }

    public int getReplica() {
        return replica;
    }

    public List<PrintQrCode> getQrCodes() {
        return qrCodes;
    }

    public String getReplicaName() {
        return getReplicaName(replica);
    }

    /**
     * Maps replica n to index n - 1; for example replica 2 returns the second name, while 0,
     * negative values or values above the list size return an empty string.
     */
    public String getReplicaName(int replica) {
        if (replicaNames.size() >= replica && replica >= 1) {
            return replicaNames.get(replica - 1);
        }
        return "";
    }

    public List<String> getReplicaNames() {
        return replicaNames;
    }

    public List getSpecDetailList() {
        return specDetailList;
    }

    public void setSpecDetailList(List specDetailList) {
        this.specDetailList = specDetailList;
    }

    public int getSpecsStyle() {
        return specsStyle;
    }

    public void setSpecsStyle(int specsStyle) {
        this.specsStyle = specsStyle;
    }

    /**
     * Resource id for the current specsStyle; 0 and 1 share the per-line label, and any value
     * outside 0 to 5 falls back to the no-specs label.
     */
    public int getSpecsStyleLabelRes() {
        switch (specsStyle) {
            case 0:
            case 1:
                return R.string.specs_per_line;
            case 2:
                return R.string.merge_specs;
            case 3:
                return R.string.table_specs;
            case 4:
                return R.string.footwear_multiple_spec;
            case 5:
                return R.string.footwear_single_spec;
            default:
                return R.string.no_specs;
        }
    }

    public int getFontType() {
        return fontType;
    }

    /**
     * fontType 0 and 1 have labels; any other value gives an empty string.
     */
    public String getFontTypeLabel(Context context) {
        switch (fontType) {
            case 0:
                return context.getString(R.string.song_typeface);
            case 1:
                return context.getString(R.string.boldface);
            default:
                return "";
        }
    }

    /**
     * fontSize codes 0 to 4 map to labels from small up to oversized; any other value gives an
     * empty string.
     */
    public String getFontSizeLabel(Context context) {
        switch (fontSize) {
            case 0:
                return context.getString(R.string.small);
            case 1:
                return context.getString(R.string.medium);
            case 2:
                return context.getString(R.string.large);
            case 3:
                return context.getString(R.string.extra_large);
            case 4:
                return context.getString(R.string.oversized);
            default:
                return "";
        }
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    /**
     * Applies isNarrowMediaSize to the held mediaSize.
     */
    public boolean isNarrowMedia() {
        return isNarrowMediaSize(mediaSize);
    }

    public int getMediaPart() {
        return mediaPart;
    }

    /**
     * Sizes 0, 1 and 2 are narrow, the same sizes buildTemplate lays out with the compact or
     * simple body instead of the table body.
     */
    public boolean isNarrowMediaSize(int mediaSize) {
        return mediaSize < 3;
    }

    public String getPartName() {
        return getPartName(mediaPart);
    }

    /**
     * Same 1-based lookup as getReplicaName: part 1 returns the first name, and 0 or values past
     * the list size return an empty string.
     */
    public String getPartName(int part) {
        if (partNames.size() >= part && part >= 1) {
            return partNames.get(part - 1);
        }
        return "";
    }

    public List<String> getPartNames() {
        return partNames;
    }

    public int getMediaSize() {
        return mediaSize;
    }

    /**
     * Appends label to the size string for mediaSize; an unknown size leaves just the label, so
     * mediaSize 9 with label "x" returns "x".
     */
    public String getPaperSizeLabel(Context context, int mediaSize, String label) {
        String size;
        switch (mediaSize) {
            case 0:
                size = context.getString(R.string.mm1);
                break;
            case 1:
                size = context.getString(R.string.mm2);
                break;
            case 2:
                size = context.getString(R.string.mm3);
                break;
            case 3:
                size = context.getString(R.string.mm4);
                break;
            case 4:
                size = context.getString(R.string.mm5);
                break;
            case 5:
                size = context.getString(R.string.mm6);
                break;
            default:
                size = "";
        }

        return size + label;
    }

    /**
     * Looks the merge type up through getAttrLabel, so 0 and any type other than 210 and 215 to
     * 255 in steps of 5 give an empty string.
     */
    public String getMergeFieldLabel() {
        return getAttrLabel(mergeFieldType);
    }

    public int getMergeFieldType() {
        return mergeFieldType;
    }

    /**
     * On mediaSize 0 every call turns the spacer on and sets its width to 25, replacing whatever
     * was set before; on other sizes it returns the spacer untouched. Either way the caller gets
     * the shared spacer object, so changes made through it show up in buildBody.
     */
    public PrintElement getLogoField() {
        if (mediaSize == 0) {
            spacerField.setUnderline(true);
            spacerField.setWidth(25);
        }
        return spacerField;
    }

    /**
     * isInit true chooses the template style before a table layout is built; isInit false instead
     * clears partFieldMap in the table branch, so a later buildNamedTemplate no longer replaces
     * parts from earlier edits. The compact and simple branches do neither.
     */
    public PrintTemplate buildTemplate(boolean isInit) {
        PrintTemplate template;
        switch (mediaSize) {
            case 0:
            case 1:
                template = buildCompactTemplate(templateType);
                break;
            case 2:
                template = buildSimpleTemplate(templateType);
                break;
            default:
                if (isInit) {
                    // For order types 0 and 13 the style becomes 1 when the app name equals "VN"
                    // and 0 otherwise; a forced simple-template setting then overrides this with 1
                    // for every type.
                    if (templateType == 0 || templateType == 13) {
                        setTemplateStyle(OperatorConfig.getInstance().getAppName().equals("VN") ? 1 : 0);
                    }
                    if (AppManager.getInstance().getSyncManager().isSimpleTemplateForced()) {
                        setTemplateStyle(1);
                    }
                } else {
                    partFieldMap.clear();
                }
                // The style has to be set before this call because buildHead and buildFoot add
                // fields based on isSimpleStyle.
                template = buildTableTemplate(templateType);
                template.setTemplateStyle(getTemplateStyle());
                break;
        }
        // Settings applied to all three layouts: a new id, the media size and font type 1
        // regardless of the fontType field, followed by tdPadding 3.
        template.setSysSequence(DataManager.getInstance().generateId(ModelType.TEMPLATE));
        template.setMediaSize(mediaSize);
        template.setFontType(1);

        // mediaSize 5 forces replica 1 and stores both counts; 3 forces mediaPart 4 and, like 4,
        // stores only the part; the narrow sizes store only the replica. The forced values are
        // written to this helper as well, so later builds reuse them.
        if (mediaSize == 5) {
            replica = 1;
            template.setMediaPart(mediaPart);
            template.setReplica(replica);
        } else if (mediaSize == 4 || mediaSize == 3) {
            if (mediaSize == 3) {
                mediaPart = 4;
            }
            template.setMediaPart(mediaPart);
        } else {
            template.setReplica(replica);
        }
        template.tdPadding = 3;
        return template;
    }


    public PrintTemplate getTemplate() {
        return template;
    }

    /**
     * Loads the helper's settings from the given template, whose body and head are read directly.
     * The header title comes from the head's type-0 fields: with several, the last one wins, and
     * with none the previous title stays.
     */
    public void setTemplate(PrintTemplate template) {
        this.template = template;
        mediaSize = template.mediaSize;
        mediaPart = template.getMediaPart();
        replica = template.getReplica();
        PrintTemplate.Body body = template.body;
        specsStyle = body.specsStyle;
        specDetailList = body.specDetailList;
        mergeFieldType = body.mergeFieldType;
        fontSize = template.getFontSize();
        fontType = template.getFontType();
        templateStyle = template.getTemplateStyle();
        elementOrder = template.elementOrder;
        for (PrintTemplate.Field field : template.head.field) {
            if (field.type == 0) {
                headerTitle = field.name;
            }
        }
    }

    /**
     * Returns null when no template has been set. Otherwise it starts from
     * SerializeUtils.copyObject of the held template, overwrites its settings with the helper's
     * current values and rebuilds only the parts that have an entry in partFieldMap.
     */
    public PrintTemplate buildNamedTemplate(String name) {
        if (template == null) return null;
        PrintTemplate namedTemplate = (PrintTemplate) SerializeUtils.copyObject(template);

        namedTemplate.setName(name);
        namedTemplate.setType(templateType);
        namedTemplate.setFontSize(fontSize);
        namedTemplate.setFontType(fontType);
        namedTemplate.setTemplateStyle(templateStyle);
        namedTemplate.setMediaSize(mediaSize);
        namedTemplate.setMediaPart(mediaPart);
        namedTemplate.setReplica(replica);
        namedTemplate.setElementOrder(elementOrder);

        // A part without an entry keeps the part carried over from the held template, so parts
        // never refreshed keep their saved layout.
        if (hasPartFields(Part.Header)) {
            namedTemplate.head = createHead(partFieldMap.get(Part.Header));
        }

        if (hasPartFields(Part.Body)) {
            namedTemplate.body = buildBody(partFieldMap.get(Part.Body));
        }

        if (hasPartFields(Part.Footer)) {
            namedTemplate.foot = createFoot(partFieldMap.get(Part.Footer));
        }

        return namedTemplate;
    }

    /**
     * Works like buildNamedTemplate but names the result "preview" and reads previewFieldMap, so
     * parts given only through setPreviewFields are rebuilt here yet not in a named template.
     */
    public PrintTemplate buildPreviewTemplate() {
        PrintTemplate previewTemplate = (PrintTemplate) SerializeUtils.copyObject(template);

        previewTemplate.setName("preview");
        previewTemplate.setType(templateType);
        previewTemplate.setFontSize(fontSize);
        previewTemplate.setFontType(fontType);
        previewTemplate.setTemplateStyle(templateStyle);
        previewTemplate.setMediaSize(mediaSize);
        previewTemplate.setMediaPart(mediaPart);
        previewTemplate.setReplica(replica);
        previewTemplate.setElementOrder(elementOrder);

        if (previewFieldMap.get(Part.Header) != null) {
            previewTemplate.head = createHead(previewFieldMap.get(Part.Header));
        }

        if (previewFieldMap.get(Part.Body) != null) {
            previewTemplate.body = buildBody(previewFieldMap.get(Part.Body));
        }

        if (previewFieldMap.get(Part.Footer) != null) {
            previewTemplate.foot = createFoot(previewFieldMap.get(Part.Footer));
        }

        return previewTemplate;
    }

    // only the shown elements of each part are copied into the template
    public PrintTemplate buildVisibleTemplate(int type, List<PrintElement> headElements, List<PrintElement> bodyElements, List<PrintElement> footElements) {
        // Unlike buildNamedTemplate, only mediaPart, replica, type, mediaSize, fontSize and
        // fontType come from the helper; templateStyle, elementOrder and name stay as on the held
        // template, and all three parts are replaced even when a list is empty.
        PrintTemplate visibleTemplate = (PrintTemplate) SerializeUtils.copyObject(template);
        visibleTemplate.setMediaPart(mediaPart);
        visibleTemplate.setReplica(replica);

        PrintTemplate.Head head = new PrintTemplate.Head();
        PrintTemplate.Body body = new PrintTemplate.Body();
        PrintTemplate.Foot foot = new PrintTemplate.Foot();

        for (PrintElement printElement : headElements) {
            // isUnderline acts as the shown flag here, as in createHead; only shown elements are
            // written, each marked shown and carrying just value, name and type, so width, bold,
            // alignment and code type are not set here.
            if (printElement.isUnderline()) {
                boolean isTitle = printElement.getRawMode() == 0;
                head.addField(PrintTemplate.Field.newBuilder().setValue(printElement.getData()).setShow(true).setName(isTitle ? headerTitle : printElement.getContent()).setType(printElement.getRawMode()).build());
            }
        }

        for (PrintElement printElement : bodyElements) {
            if (printElement.isUnderline()) {
                body.addField(PrintTemplate.Field.newBuilder().setValue(printElement.getData()).setShow(true).setName(printElement.getContent()).setType(printElement.getRawMode()).build());
            }
        }

        for (PrintElement printElement : footElements) {
            if (printElement.isUnderline()) {
                foot.addField(PrintTemplate.Field.newBuilder().setValue(printElement.getData()).setShow(true).setName(printElement.getContent()).setType(printElement.getRawMode()).build());
            }
        }

        visibleTemplate.setType(type);
        visibleTemplate.setMediaSize(getMediaSize());
        visibleTemplate.setFontSize(getFontSize());
        visibleTemplate.setFontType(getFontType());
        visibleTemplate.head = head;
        visibleTemplate.body = body;
        visibleTemplate.foot = foot;
        return visibleTemplate;
    }

    /**
     * Types treated as attribute columns: 205, 210 and 215 to 255 in steps of 5, plus 211 and 216
     * to 219. buildBody leaves these out of the width sum when the spacer is shown and the element
     * is enabled.
     */
    public static boolean isAttrType(int type) {
        return type == 205
                || type == 210
                || type == 215
                || type == 220
                || type == 225
                || type == 230
                || type == 235
                || type == 240
                || type == 245
                || type == 250
                || type == 255
                || type == 216
                || type == 217
                || type == 211
                || type == 218
                || type == 219;
    }

    /**
     * Reads the product setting on every call and indexes attrList by position, so index has to
     * lie within that list.
     */
    public static String getAttrValue(int index) {
        return DIProvider.getStockManager().getSyncManager().getProductSettingCopy().attrList.get(index).attrKeyValue;
    }

    /**
     * Labels for merge-field types: 210 uses the product-name string, and 215 to 255 map in steps
     * of 5 to attribute indices 0 to 8, so 230 returns getAttrValue(3). Any other value, including
     * 205 and 211 to 219, gives an empty string.
     */
    public static String getAttrLabel(int index) {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        switch (index) {
            case 210:
                return context.getString(R.string.print_prod_name);
            case 215:
                return getAttrValue(0);
            case 220:
                return getAttrValue(1);
            case 225:
                return getAttrValue(2);
            case 230:
                return getAttrValue(3);
            case 235:
                return getAttrValue(4);
            case 240:
                return getAttrValue(5);
            case 245:
                return getAttrValue(6);
            case 250:
                return getAttrValue(7);
            case 255:
                return getAttrValue(8);
            default:
                return "";
        }
    }

    /**
     * Returns the status of the first attribute whose key equals key, or false when none matches.
     */
    public static boolean isAttrKeyEnabled(String key) {
        List<ProductSetting.Attr> attrList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().attrList;
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrKey.equals(key)) {
                return attr.attrStatus;
            }
        }
        return false;
    }


    /**
     * Positional lookup, unlike isAttrKeyEnabled; getBodyFields uses index 0 for the number column
     * and 1 to 8 for the numbered attribute columns.
     */
    public static boolean isAttrEnabled(int index) {
        List<ProductSetting.Attr> attrList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().attrList;
        return attrList.get(index).attrStatus;
    }

    /**
     * Converts every element, shown or not, into a head field, with rawMode as the type and
     * isUnderline as the show flag; unlike createFoot it keeps rawMode 3 entries. The name is
     * headerTitle for type 0, the custom text for types listed in needsLocalizedName, and the
     * content otherwise.
     */
    private PrintTemplate.Head createHead(List<PrintElement> printElements) {
        PrintTemplate.Head head = new PrintTemplate.Head();
        for (PrintElement printElement : printElements) {
            boolean show = printElement.isUnderline();
            int type = printElement.getRawMode();
            boolean isTitle = type == 0;
            boolean isPlatformVoice = needsLocalizedName(printElement);
            String name = isTitle ? headerTitle : isPlatformVoice ? printElement.getCustomText() : printElement.getContent();
            PrintTemplate.Field field = PrintTemplate.Field.newBuilder()
                .setBold(printElement.isBold() ? 1 : 0)
                .setValue(printElement.getData())
                .setShow(show)
                .setName(name)
                .setCodeType(printElement.getCodeType().getValue())
                .setType(type)
                .build();
            head.addField(field);
        }
        return head;
    }

    /**
     * Types whose stored name comes from getCustomText instead of getContent in createHead and
     * createFoot: 10, 11, 12, 20, 25, 30, 87, 1020, 1025 and 1030.
     */
    private boolean needsLocalizedName(PrintElement printElement) {
        return printElement.getRawMode() == 20
            || printElement.getRawMode() == 25
            || printElement.getRawMode() == 30
            || printElement.getRawMode() == 87
            || printElement.getRawMode() == 1020
            || printElement.getRawMode() == 1025
            || printElement.getRawMode() == 1030
            || printElement.getRawMode() == 10
            || printElement.getRawMode() == 11
            || printElement.getRawMode() == 12
            ;
    }

    /**
     * Adds nothing in simple style or when flag bit 0x8000 is clear. Otherwise bit 0x10000 adds
     * type 375, bit 0x20000 adds 380 and 381, and bit 0x4000 adds 370; for example a flag of
     * 0x28000 adds 380 and 381 only.
     */
    private void addBatchFields(Context context, List<PrintElement> fieldsList) {
        ProductSettingRead productSettingRead = StoreDataUtils.getProductSettingRead();
        if (!isSimpleStyle() && (productSettingRead.getProductFlag() & 0x8000L) != 0L) {
            if ((productSettingRead.getProductFlag() & 0x10000L) != 0L) {
                fieldsList.add(new PrintElement(context.getString(R.string.batch_number), 375));
            }

            if ((productSettingRead.getProductFlag() & 0x20000L) != 0L) {
                fieldsList.add(new PrintElement(context.getString(R.string.production_date), 380));
                fieldsList.add(new PrintElement(context.getString(R.string.expiry_date), 381));
            }

            if ((productSettingRead.getProductFlag() & 0x4000L) != 0L) {
                fieldsList.add(new PrintElement(context.getString(R.string.expiration_date), 370));
            }
        }
    }

    /**
     * Makes one entry per shown field of type 1075, 1080 or 1085, in field order. A non-empty
     * value becomes a 230 by 230 QR image with zero margin, passed through extractThumbnail at the
     * same size, compressed by compressToJpeg with 50 and Base64-encoded; an empty or null value
     * yields an empty string, so entries still line up with the fields.
     */
    public static List<String> buildImageList(List<PrintTemplate.Field> fields) {
        List<String> images = new ArrayList<>();
        for (PrintTemplate.Field field : fields) {
            if (!field.show) continue;
            int type = field.type;
            if (!(type == 1075
                || type == 1080
                || type == 1085
            )) continue;

            int size = 230;
            String content = TextUtils.isEmpty(field.value) ? "" : CodecUtils.encodeBase64(BitmapUtils.compressToJpeg(ThumbnailUtils.extractThumbnail(QrCodeUtils.createQrCodeWithMargin(field.value, size, 0), size, size), 50));

            images.add(content);
        }
        return images;
    }

    /**
     * Default layout for mediaSize 2. The body holds a spacer of width 20, name, number, spec
     * (280) and quantity (305, value "1"); types 0, 3 and 19 also get price columns 310 and 325,
     * where type 0 uses the order-price label and the others the buying-price label.
     */
    private PrintTemplate buildSimpleTemplate(int type) {
        Context context = KpActivityManager.getInstance().getLatestActivity();

        PrintTemplate.Head head = buildHead(type, context);

        PrintTemplate.Body body = new PrintTemplate.Body();
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(201).setWidth(20).build());

        // Value "1" or "0" records shouldCombineName at build time; the compact and table builders
        // store it the same way.
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setCombo(true).setValue(shouldCombineName() ? "1" : "0").build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setCombo(true).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(28).setAlign(0).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(16).setValue("1").setAlign(1).build());
        if (type == 0 || type == 3 || type == 19) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(type == 0 ? R.string.add_order_price : R.string.print_buying_price)).setWidth(18).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_price)).setWidth(18).build());
        }
        // Stored on the body; setTemplate later copies it back into the helper's specsStyle.
        body.specsStyle = 1;

        PrintTemplate.Foot foot = buildFoot(type, context);

        PrintTemplate template = DataManager.getInstance().newPrintTemplate();
        template.head = head;
        template.body = body;
        template.foot = foot;

        return template;
    }

    /**
     * Default layout for mediaSize 0 and 1. The spacer has width 0 and the number column comes
     * before the name; types 0, 3 and 19 get price columns of width 24, and type 4 gets a remark
     * column (330) instead.
     */
    private PrintTemplate buildCompactTemplate(int type) {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        PrintTemplate.Head head = buildHead(type, context);
        PrintTemplate.Foot foot = buildFoot(type, context);

        PrintTemplate.Body body = new PrintTemplate.Body();

        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(201).setWidth(0).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setCombo(true).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setCombo(true).setAlign(0).setValue(shouldCombineName() ? "1" : "0").build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(28).setAlign(0).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(24).setValue("1").setAlign(1).build());
        if (type == 0 || type == 3 || type == 19) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(type == 0 ? R.string.add_order_price : R.string.print_buying_price)).setWidth(24).setAlign(1).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_price)).setWidth(24).setAlign(1).build());
        } else if (type == 4) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(330).setName(context.getString(R.string.print_prod_remark)).setWidth(24).build());
        }

        body.specsStyle = 1;

        PrintTemplate template = DataManager.getInstance().newPrintTemplate();
        template.head = head;
        template.body = body;
        template.foot = foot;

        return template;
    }

    /**
     * Default layout for mediaSize 3 and above. Each type branch makes the widths add up to 100,
     * the same total that buildBody shares out; for type 0 that is 6 + 34 + 5 × 12 = 100, for type
     * 6 it is 6 + 12 + 24 + 40 + 6 + 12 = 100. Types without a branch get only the serial column
     * of width 6.
     */
    private PrintTemplate buildTableTemplate(int type) {
        Context context = KpActivityManager.getInstance().getLatestActivity();

        PrintTemplate.Head head = buildHead(type, context);

        PrintTemplate.Foot foot = buildFoot(type, context);

        PrintTemplate.Body body = new PrintTemplate.Body();

        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(200).setName(context.getString(R.string.print_prod_serial)).setWidth(6).build());
        if (type == 0) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setValue(shouldCombineName() ? "1" : "0").setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(R.string.add_order_price)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_sale_price)).setWidth(12).build());
        } else if (type == 3 || type == 19) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setValue(shouldCombineName() ? "1" : "0").setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").setAlign(1).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(R.string.print_buying_price)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_price)).setWidth(12).build());
        } else if (type == 5) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setValue(shouldCombineName() ? "1" : "0").setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(300).setName(context.getString(R.string.unit)).setWidth(6).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.qty)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(306).setName(context.getString(R.string.print_delivery_qty)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(307).setName(context.getString(R.string.print_delivery_mark)).setWidth(6).build());
        } else if (type == 6) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setValue(shouldCombineName() ? "1" : "0").setWidth(24).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(40).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(6).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(300).setName(context.getString(R.string.unit)).setWidth(12).build());
        } else if (type == 4) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setValue(shouldCombineName() ? "1" : "0").setWidth(18).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(40).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(330).setName(context.getString(R.string.print_prod_remark)).setWidth(12).build());
        }
        body.specsStyle = 1;

        PrintTemplate template = DataManager.getInstance().newPrintTemplate();
        template.head = head;
        template.body = body;
        template.foot = foot;

        return template;
    }

    /**
     * Fixed layout of type 9 on mediaSize 4: corporation name and address, four supplier fields in
     * the head and three amount fields in the body. It sets no foot and reads none of the helper's
     * editing state.
     */
    public PrintTemplate buildSupplierPaymentTemplate() {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        Corporation corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        PrintTemplate.Body body = new PrintTemplate.Body();

        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).setName(corporation.corpName).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).setName(corporation.getAddress()).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35).setName(context.getString(R.string.print_provider_name)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40).setName(context.getString(R.string.print_provider_phone)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(60).setName(context.getString(R.string.print_provider_company)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45).setName(context.getString(R.string.print_provider_addr)).build());

        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setName(context.getString(R.string.should_pay)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setName(context.getString(R.string.pay2)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060).setName(context.getString(R.string.order_debt)).build());

        PrintTemplate template = DataManager.getInstance().newPrintTemplate();
        template.head = head;
        template.body = body;
        template.setType(9);
        template.setMediaSize(4);
        return template;
    }

    /**
     * Mirrors createHead, but it skips rawMode 3 entries and has no title case, so only
     * needsLocalizedName decides between custom text and content.
     */
    private PrintTemplate.Foot createFoot(List<PrintElement> printElements) {
        PrintTemplate.Foot foot = new PrintTemplate.Foot();
        for (PrintElement printElement : printElements) {
            int rawMode = printElement.getRawMode();
            if (rawMode == 3) continue;
            boolean isPlatformVoice = needsLocalizedName(printElement);
            String name = isPlatformVoice ? printElement.getCustomText() : printElement.getContent();
            PrintTemplate.Field field = PrintTemplate.Field.newBuilder()
                .setBold(printElement.isBold() ? 1 : 0)
                .setValue(printElement.getData())
                .setShow(printElement.isUnderline())
                .setName(name)
                .setCodeType(printElement.getCodeType().getValue())
                .setType(rawMode)
                .build();
            foot.addField(field);
        }
        return foot;
    }

    public boolean isSimpleStyle() {
        return templateStyle == 1;
    }

    /**
     * Copies stored settings onto freshly built elements by matching rawMode to the field type:
     * show, width, value, bold (1 means true), combo into enabled, alignment and code type. The
     * custom text is set only when the stored name differs from the element's default text, so
     * unchanged names leave it alone.
     */
    private void applyTemplateFields(List<PrintElement> printElements, List<PrintTemplate.Field> infoList, PrintTemplate template) {
        for (PrintElement printElement : printElements) {
            for (PrintTemplate.Field fieldInfo : infoList) {
                if (printElement.getRawMode() == fieldInfo.type) {
                    printElement.setUnderline(fieldInfo.show);
                    printElement.setWidth(fieldInfo.width);
                    printElement.setData(fieldInfo.value);
                    printElement.setBold(fieldInfo.bold == 1);
                    printElement.setEnabled(fieldInfo.combo);
                    printElement.setAlign(toAlign(fieldInfo.align));
                    printElement.setCodeType(toCodeType(fieldInfo.codeType));
                    if (!printElement.getText().equals(fieldInfo.name)) {
                        printElement.setCustomText(fieldInfo.name);
                    }
                }

                // A stored type-201 field updates the shared spacer through getLogoField. On
                // mediaSize 0 each getLogoField call first forces the spacer on with width 25, so
                // after these two calls the spacer ends up shown with the stored width, whatever
                // the stored show flag was.
                if (fieldInfo.type == 201) {
                    PrintSettingHelper.getInstance().getLogoField().setUnderline(fieldInfo.show);
                    PrintSettingHelper.getInstance().getLogoField().setWidth(fieldInfo.width);
                }
            }
        }
    }

    /**
     * Default head for the given type. Type 0 starts with a bold title field (type 1) whose text
     * depends on whether tax is enabled and not hidden, and every type then gets corporation name
     * and address. Types 0 and 13 add phone and email; in simple style they also add a logo field
     * (type 0) and, on media sizes 3 to 5 except for type 13, a type-56 field.
     */
    private PrintTemplate.Head buildHead(int type, Context context) {
        boolean taxRegistered = AppManager.getInstance().getSyncManager().isTaxEnabled() && !AppManager.getInstance().getSyncManager().isTaxHidden();
        Corporation corporation = DIProvider.getStockManager().getSyncManager().getCorporation();

        PrintTemplate.Head head = new PrintTemplate.Head();

        if (type == 0) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1).setName(context.getString(taxRegistered ? R.string.order_bill_title_with_tax : R.string.order_bill_title_normal)).setBold(1).build());
        }
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).setName(corporation.corpName).setBold(1).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).setName(corporation.getAddressWithCountry()).build());
        if (type == 0 || type == 13) {
            if (isSimpleStyle()) {
                head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(0).setName(context.getString(R.string.print_header_logo)).build());
                if ((mediaSize == 4 || mediaSize == 3 || mediaSize == 5) && type != 13) {
                    head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(56).setName(context.getString(R.string.return_order)).build());
                }
            }
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(11).setName(corporation.adminPhone).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(12).setName(corporation.adminEmail).build());
        }
        // The party block depends on type: customer fields for 0 and 5, supplier fields for 3 and
        // 19, a department field (75) for 4, and nothing for other types.
        if (type == 0 || type == 5) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35).setName(context.getString(R.string.client)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40).setName(context.getString(R.string.print_customer_phone)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45).setName(context.getString(R.string.print_customer_addr)).build());
        } else if (type == 3 || type == 19) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35).setName(context.getString(R.string.supplier_infos2)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40).setName(context.getString(R.string.print_provider_phone)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45).setName(context.getString(R.string.print_provider_addr)).build());
        } else if (type == 4) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(75).setName(context.getString(R.string.print_transfer_department)).build());
        }

        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(50).setName(context.getString(R.string.print_time1)).build());

        if (type == 0) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(47).setName(context.getString(R.string.delivery_name)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(48).setName(context.getString(R.string.delivery_phone)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(46).setName(context.getString(R.string.receive_address)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(57).setName(context.getString(R.string.order_time)).build());
        }

        // Type 55 carries the order-number label for most types; for 5 it takes the
        // associated-delivery label, and for 6 it takes the pick-order label after a type-51
        // field. Every type except 4 then gets a page-total field (70), and all end with type 85.
        if (type == 5) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55).setName(context.getString(R.string.associated_po_delivery)).build());
        } else if (type == 6) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(51).setName(context.getString(R.string.print_sale_order_serial_1)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55).setName(context.getString(R.string.print_pick_order_serial1)).build());
        } else {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55).setName(context.getString(R.string.order_num)).build());
        }
        if (type != 4) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(70).setName(context.getString(R.string.print_page_total)).build());
        }
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(85).setName(context.getString(R.string.print_count)).build());
        return head;
    }

    /**
     * Narrow sizes 0 and 1 open with total quantity (1095) and, except for type 4, total amount
     * (1100); other sizes use a single total (1000). Type-specific amount and signature fields
     * follow, and every type ends with the bold creator field (1040).
     */
    private PrintTemplate.Foot buildFoot(int type, Context context) {
        PrintTemplate.Foot foot = new PrintTemplate.Foot();

        if (mediaSize == 0 || mediaSize == 1) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1095).setName(context.getString(R.string.total_qty)).build());
            if (type != 4) {
                foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1100).setName(context.getString(R.string.print_total_amount_shicheng)).build());
            }
        } else {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1000).setName(context.getString(R.string.print_total_shicheng)).build());
        }

        if (type == 0) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1005).setName(context.getString(R.string.print_prod_concessions)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1006).setName(context.getString(R.string.print_discounted_amount_shicheng)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setName(context.getString(R.string.order_receivable_print_shicheng)).setBold(1).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setName(context.getString(R.string.print_received)).setBold(1).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1055).setName(context.getString(R.string.print_last_receive_method)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060).setName(context.getString(R.string.this_order_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1070).setName(context.getString(R.string.print_last_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1065).setName(context.getString(R.string.print_total_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035).setName(context.getString(R.string.print_customer_signature)).setBold(1).build());
            // Only type 0 in simple style gets the remark (1020) and end-text (1300) fields.
            if (isSimpleStyle()) {
                foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1020).setName(context.getString(R.string.print_remark)).build());
                foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1300).setName(context.getString(R.string.end_text_hint)).setBold(1).build());
            }
        } else if (type == 3 || type == 19) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1005).setName(context.getString(R.string.print_order_discount)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setName(context.getString(R.string.print_payable)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setName(context.getString(R.string.print_paid)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060).setName(context.getString(R.string.this_order_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1065).setName(context.getString(R.string.print_total_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035).setName(context.getString(R.string.print_customer_signature)).build());
        } else if (type == 5) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035).setName(context.getString(R.string.print_customer_signature)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1041).setName(context.getString(R.string.print_delivery_creator)).build());
        }

        foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1040).setName(context.getString(R.string.print_creator)).setBold(1).build());
        return foot;
    }

    /**
     * Turns body elements into fields. Zero widths are filled so the columns share 100, a spacer
     * (201) field is made sure of, and the spec and merge settings are written; a null list
     * returns a bare new Body.
     */
    private PrintTemplate.Body buildBody(List<PrintElement> printElements) {
        PrintTemplate.Body body = new PrintTemplate.Body();

        if (printElements != null) {
            // elements without a width share what is left of 100
            int sum = 0, count = 0;
            int percent = 100;

            // When the spacer is shown, enabled attribute columns, rawMode 3 and the total (1000)
            // stay out of sum and count while the spacer's width is counted; when it is hidden,
            // the spacer is left out instead. On mediaSize 0 getLogoField forces the spacer on, so
            // the first loop is always used there. Example: widths 6, 34, 0, 0 and 0 give sum 40
            // and count 3, so each empty column gets (100 - 40) / 3 = 20, with any integer
            // remainder dropped.
            if (getInstance().getLogoField().isUnderline()) {
                for (PrintElement printElement : printElements) {
                    if (isAttrType(printElement.getRawMode()) && printElement.isEnabled()) continue;
                    if (printElement.getRawMode() == 3) continue;
                    if (printElement.getRawMode() == 1000) continue;
                    if (printElement.getWidth() == 0) {
                        count++;
                    }
                    sum += printElement.getWidth();
                }
            } else {
                for (PrintElement printElement : printElements) {
                    if (printElement.getRawMode() == 3) continue;
                    if (printElement.getRawMode() == 201) continue;
                    if (printElement.getRawMode() == 1000) continue;
                    if (printElement.getWidth() == 0) {
                        count++;
                    }
                    sum += printElement.getWidth();
                }
            }

            // With no zero-width element partWidth is 0, and when the fixed widths add up to more
            // than 100 the result is negative.
            int partWidth = count != 0 ? (percent - sum) / count : 0;

            boolean hasLogo = false;
            for (PrintElement printElement : printElements) {
                if (printElement.getRawMode() == 3) continue;
                // Zero widths are filled except for template type 16 and, when specsStyle is 3,
                // for the spec column 280. The fill is written back into the element, so later
                // builds treat that width as fixed.
                if (printElement.getWidth() == 0 && getTemplateType() != 16 && (printElement.getRawMode() != 280 || getSpecsStyle() != 3)) {
                    printElement.setWidth(partWidth);
                }

                // The spacer column takes spacerField's width whatever width the element had,
                // while its show flag still comes from the element.
                if (printElement.getRawMode() == 201) {
                    printElement.setWidth(spacerField.getWidth());
                    hasLogo = true;
                }

                PrintTemplate.Field field = PrintTemplate.Field.newBuilder()
                    .setBold(printElement.isBold() ? 1 : 0)
                    .setValue(printElement.getData())
                    .setShow(printElement.isUnderline())
                    .setName(printElement.getContent())
                    .setWidth(printElement.getWidth())
                    .setAlign(printElement.getAlign().getValue())
                    .setType(printElement.getRawMode())
                    .setCombo(printElement.isEnabled())
                    .build();
                body.addField(field);
            }

            // Without a 201 element, the shared spacer is inserted as the first field on mediaSize
            // 0 and as the second field on other sizes.
            if (!hasLogo) {
                int position = getMediaSize() == 0 ? 0 : 1;
                body.field.add(position, PrintTemplate.Field.newBuilder()
                    .setValue(spacerField.getData())
                    .setShow(spacerField.isUnderline())
                    .setName(spacerField.getContent())
                    .setWidth(spacerField.getWidth())
                    .setAlign(spacerField.getAlign().getValue())
                    .setType(spacerField.getRawMode())
                    .build());
            }

            // Merging resets specsStyle on the helper itself, so getSpecsStyle also reports 0
            // after this call.
            if (mergeFieldType != 0) {
                specsStyle = 0;
            }
            body.specsStyle = specsStyle;
            body.specDetailList = specDetailList;
            body.mergeFieldType = mergeFieldType;
        }

        return body;
    }

    /**
     * Returns the editing state to defaults using new map objects, so lists handed in earlier are
     * not modified. templateStyle goes to 1 rather than the field's initial 0, templateType and
     * mediaSize are left for resetMediaSettings, and the new spacer is built without an explicit
     * alignment.
     */
    public void resetSettings() {
        template = null;
        spacerField = new PrintElement("", 201);
        partFieldMap = new HashMap<>();
        previewFieldMap = new HashMap<>();
        mediaPart = 2;
        replica = 2;
        headerTitle = "";
        specsStyle = 0;
        mergeFieldType = 0;
        fontSize = 0;
        fontType = 0;
        elementOrder = 0;
        templateStyle = 1;
    }

    /**
     * Restores the layout choices that resetSettings leaves alone: templateType 0 and mediaSize 4.
     */
    public void resetMediaSettings() {
        templateType = 0;
        mediaSize = 4;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public int getElementOrder() {
        return elementOrder;
    }

    public void setElementOrder(int elements) {
        this.elementOrder = elements;
    }

    public int getTemplateStyle() {
        return templateStyle;
    }

    public String getTemplateStyleLabel(Context context) {
        switch (templateStyle) {
            case 0:
                return context.getString(R.string.classics);
            case 1:
                return context.getString(R.string.simple);
            default:
                return "";
        }
    }

    /**
     * buildTemplate calls this during init before building, because the head and foot builders
     * read the style.
     */
    public void setTemplateStyle(int templateStyle) {
        this.templateStyle = templateStyle;
    }

    public void setHeaderTitle(String title) {
        this.headerTitle = title;
    }

    public void setMergeFieldType(int type) {
        mergeFieldType = type;
    }

    public void setMediaPart(int mediaPart) {
        this.mediaPart = mediaPart;
    }

    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }

    public void setReplica(int replica) {
        this.replica = replica;
    }

    /**
     * Stores the same list object in both maps, so later edits to it show up in named and preview
     * builds alike.
     */
    public void putPartFields(List<PrintElement> printElements, Part part) {
        partFieldMap.put(part, printElements);
        previewFieldMap.put(part, printElements);
    }

    public void setPreviewFields(Part part, List<PrintElement> printElements) {
        previewFieldMap.put(part, printElements);
    }

    /**
     * True whenever the part has a list, even an empty one.
     */
    public boolean hasPartFields(Part part) {
        return partFieldMap.get(part) != null;
    }

    /**
     * 1 means right and 0 means left; every other value gives centre.
     */
    private Template.Field.Align toAlign(int value) {
        switch (value) {
            case 1:
                return Template.Field.Align.RIGHT;
            case 0:
                return Template.Field.Align.LEFT;
        }
        return Template.Field.Align.CENTER;
    }

    /**
     * Values 1 to 4 map to the listed code types; every other value, including 0, gives
     * YUN_DIAN_QRCODE.
     */
    private Template.Field.CodeType toCodeType(int value) {
        switch (value) {
            case 1:
                return Template.Field.CodeType.YUN_DIAN_CHRYSANTHEMUM_CODE;
            case 2:
                return Template.Field.CodeType.ELECTRONIC_QRCODE;
            case 3:
                return Template.Field.CodeType.DOCUMENT_CHECK_CODE;
            case 4:
                return Template.Field.CodeType.CUSTOM;
        }
        return Template.Field.CodeType.YUN_DIAN_QRCODE;
    }

    /**
     * Rebuilds the full element list for a part, restores settings onto it and stores the new list
     * in partFieldMap, while previewFieldMap keeps its old list. Settings come from the part's
     * previous list when one exists, otherwise from the current template's stored fields; a part
     * without a case, such as ReceiptHeader, gets an empty list.
     */
    public List<PrintElement> refreshPartFields(Part part) {
        PrintTemplate template = getTemplate();
        List<PrintElement> previewFields = partFieldMap.get(part);

        List<PrintElement> printElements = new ArrayList<>();
        List<PrintTemplate.Field> infoList = new ArrayList<>();

        // Each listed case reads the template's head, body or foot here, so a template has to be
        // set first; getHeaderFields reads it as well.
        switch (part) {
            case Header:
                printElements = getHeaderFields(templateType);
                infoList = template.head.field;
                break;
            case Body:
                printElements = getBodyFields(templateType);
                infoList = template.body.field;
                break;
            case Footer:
                printElements = getFooterFields(templateType);
                infoList = template.foot.field;
                break;
            case FinanceHeader:
                printElements = getFinanceHeaderFields();
                infoList = template.head.field;
                break;
            case FinanceBody:
                printElements = getFinanceBodyFields();
                infoList = template.body.field;
                break;
            case FinanceFooter:
                printElements = getFinanceFooterFields();
                infoList = template.foot.field;
                break;
        }

        // Matching is by rawMode, so elements new to the list keep their constructor defaults and
        // old elements with no counterpart are dropped.
        if (hasPartFields(part)) {
            copyFieldSettings(printElements, previewFields);
        } else {
            if (template != null) {
                applyTemplateFields(printElements, infoList, template);
            }
        }

        // Stored after restoring, so the next call copies from this list and keeps the edits made
        // on it.
        partFieldMap.put(part, printElements);
        return printElements;
    }

    /**
     * Lists one bare element per body field of the current template, setting only its mode code
     * and skipping the spacer (201), rawMode 3 entries and type 2050.
     */
    public List<PrintElement> getBodyFieldSelections() {
        List<PrintTemplate.Field> fieldList = getTemplate().body.field;
        List<PrintElement> letfPart = new ArrayList<>();
        for (PrintTemplate.Field field : fieldList) {
            if (field.type == 201 || field.type == 3 || field.type == 2050) {
                continue;
            }
            PrintElement printElement = new PrintElement();
            printElement.setModeCode(field.type);
            letfPart.add(printElement);
        }
        return letfPart;
    }

    /**
     * Builds every header element the editor can offer for the given type, in display order, with
     * defaults from the PrintElement constructors. Order types 0 and 13 get seller, customer,
     * shipping and other groups introduced by rawMode 3 entries, purchase type 19 gets a buyer and
     * supplier layout, and the rest a customer or supplier block; tax fields appear only when tax
     * is enabled and not hidden, and simple style drops several fields.
     */
    public List<PrintElement> getHeaderFields(int type) {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        // This local comes from the held template, not from the type argument or the helper field,
        // and only selects the label text of types 50 and 70.
        int templateType = getTemplate().templateType;
        List<PrintElement> printElements = new ArrayList<>();

        boolean isOrder = type == 0 || type == 13;
        boolean isPurchase = type == 19;
        boolean isTaxRegistered = AppManager.getInstance().getSyncManager().isTaxEnabled() && !AppManager.getInstance().getSyncManager().isTaxHidden();
        if (isOrder) {
            printElements.add(new PrintElement(context.getString(R.string.order_bill_title), 1));
            printElements.add(new PrintElement(context.getString(R.string.seller_info), 3));
        }
        if (isPurchase)
            printElements.add(new PrintElement(context.getString(R.string.buyer_info), 3));

        if (type == 0 || type == 4 || isPurchase) {
            printElements.add(new PrintElement(context.getString(R.string.print_header_logo), 0));
        }
        printElements.add(new PrintElement(context.getString(R.string.print_corp_name1), 5, Template.Field.Align.CENTER, isOrder));
        // Created up front so the order branch below can set it bold after it has been added;
        // purchase type 19 puts an order-number field (55) in this slot instead and never adds
        // this element.
        PrintElement printElement = new PrintElement(context.getString(R.string.print_corp_name2), 10, Template.Field.Align.CENTER, isOrder);
        if (!isPurchase) {
            printElements.add(printElement);
        } else {
            printElements.add(new PrintElement(context.getString(R.string.order_num), 55));
        }

        // The tax number uses type 115 for orders and 116 for purchases here, while the customer
        // block below uses 116 and the purchase supplier block 115.
        if (isTaxRegistered) {
            if (isOrder)
                printElements.add(new PrintElement(context.getString(R.string.print_seller_tax), 115, Template.Field.Align.CENTER, false));
            if (isPurchase)
                printElements.add(new PrintElement(context.getString(R.string.print_seller_tax), 116, Template.Field.Align.CENTER, false));
        }

        printElements.add(new PrintElement(context.getString(R.string.print_addr), 15, Template.Field.Align.CENTER, isOrder));

        if (isOrder) {
            printElement.setBold(true);

            printElements.add(new PrintElement(context.getString(R.string.phone), 11, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.email), 12, Template.Field.Align.CENTER, true));
        }

        printElements.add(new PrintElement(context.getString(R.string.print_header_extra1), 20, Template.Field.Align.CENTER, isOrder));
        printElements.add(new PrintElement(context.getString(R.string.print_header_extra2), 25, Template.Field.Align.CENTER, isOrder));
        printElements.add(new PrintElement(context.getString(R.string.print_header_extra3), 30, Template.Field.Align.CENTER, isOrder));

        if (isOrder) {
            printElements.add(new PrintElement(context.getString(R.string.customer_info), 3));
        }
        if (type == 6) {
            printElements.add(new PrintElement(context.getString(R.string.print_sale_order_serial_1), 51));
        }

        // Types 3 and 19 get the supplier block, and other types outside 0, 13, 5 and 16 get
        // nothing here. The else branch, reached by 0, 13, 5 and 16, builds the customer block.
        if (!isOrder && type != 5 && type != 16) {
            if (type == 3 || type == 19) {
                if (isPurchase)
                    printElements.add(new PrintElement(context.getString(R.string.supplier_infos), 3));
                printElements.add(new PrintElement(context.getString(R.string.supplier_infos2), 35));
                if (!isPurchase) {
                    printElements.add(new PrintElement(context.getString(R.string.print_provider_phone), 40));
                    printElements.add(new PrintElement(context.getString(R.string.print_provider_company), 60));
                }
                if (isTaxRegistered && isPurchase) {
                    printElements.add(new PrintElement(context.getString(R.string.tax_number_short), 115, Template.Field.Align.CENTER));
                }
                printElements.add(new PrintElement(context.getString(R.string.print_provider_addr), 45));
                if (!isPurchase) {
                    printElements.add(new PrintElement(context.getString(R.string.in_stock_warehouse), 75));
                }
                printElements.add(new PrintElement(context.getString(R.string.order_date1), 52));
            }
        } else {
            printElements.add(new PrintElement(context.getString(R.string.customer_name), 35, Template.Field.Align.CENTER, isOrder));
            printElements.add(new PrintElement(context.getString(R.string.print_customer_phone), 40, Template.Field.Align.CENTER, isOrder));
            printElements.add(new PrintElement(context.getString(R.string.print_customer_company), 60, Template.Field.Align.CENTER, isOrder));

            if (isTaxRegistered) {
                printElements.add(new PrintElement(context.getString(R.string.print_customer_tax), 116, Template.Field.Align.CENTER, true));
            }

            printElements.add(new PrintElement(context.getString(R.string.print_customer_addr), 45, Template.Field.Align.CENTER, isOrder));
            printElements.add(new PrintElement(context.getString(R.string.customer_remark), 71, Template.Field.Align.CENTER, isOrder));

            if (isOrder) {
                printElements.add(new PrintElement(context.getString(R.string.ship_info), 3));
                printElements.add(new PrintElement(context.getString(R.string.delivery_name), 47, Template.Field.Align.CENTER, true));
                printElements.add(new PrintElement(context.getString(R.string.delivery_phone), 48, Template.Field.Align.CENTER, true));
                printElements.add(new PrintElement(context.getString(R.string.receive_address), 46, Template.Field.Align.CENTER, true));

                printElements.add(new PrintElement(context.getString(R.string.other_info), 3));
            }

            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.send_warehouse1), 75));
            }

            if (type == 16) {
                printElements.add(new PrintElement(context.getString(R.string.estimated_delivery_time), 52));
            }

            printElements.add(new PrintElement(context.getString(R.string.order_time), 57));
        }

        // Order types also get a delivery-time field (52), preceded in simple style on media sizes
        // 3 to 5 by a creation-time field (61).
        if (isOrder) {
            if (getTemplateStyle() == 1 && (getMediaSize() == 4 || getMediaSize() == 3 || getMediaSize() == 5)) {
                printElements.add(new PrintElement(context.getString(R.string.create_time), 61));
            }
            printElements.add(new PrintElement(context.getString(R.string.delivery_time), 52));
        }

        if (type == 4) {
            printElements.add(new PrintElement(context.getString(R.string.print_transfer_department), 75));
        }

        // The print-time field (50) is skipped for purchases, type 16 and simple style.
        if (!isPurchase && type != 16 && !isSimpleStyle()) {
            printElements.add(new PrintElement(context.getString(templateType == 0 ? R.string.print_time1 : R.string.save_time1), 50));
        }

        // Type 55 carries the associated-delivery label for type 5, the pick-order label for 6 and
        // the order number for others; purchases already added their order number near the top.
        if (type == 5) {
            printElements.add(new PrintElement(context.getString(R.string.print_sale_order_serial_1), 51));
            printElements.add(new PrintElement(context.getString(R.string.associated_po_delivery), 55));
        } else if (type == 6) {
            printElements.add(new PrintElement(context.getString(R.string.print_pick_order_serial1), 55));
        } else if (!isPurchase) {
            printElements.add(new PrintElement(context.getString(R.string.order_num), 55));
        }

        // Page fields appear only on media sizes 3 to 5 and never for purchases: type 0 gets a
        // page-head field (100), and non-simple styles get a page-total field (70).
        if (!isPurchase && (mediaSize == 4 || mediaSize == 3 || mediaSize == 5)) {
            if (type == 0) {
                printElements.add(new PrintElement(context.getString(R.string.page_head), 100));
            }

            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(templateType == 0 ? R.string.print_page_total : R.string.print_page_total2), 70));
            }
        }

        // The count field (85) is offered for order types and types 5 and 4, outside simple style.
        if ((isOrder || type == 5 || type == 4) && !isSimpleStyle()) {
            printElements.add(new PrintElement(context.getString(R.string.print_count), 85));
        }

        if (isOrder) {
            printElements.add(new PrintElement(context.getString(R.string.remark), 87, Template.Field.Align.CENTER, true));
            // The type-56 field is built with a second string and, as in buildHead, skipped for
            // type 13.
            if ((mediaSize == 4 || mediaSize == 3 || mediaSize == 5) && type != 13) {
                printElements.add(new PrintElement(context.getString(R.string.return_and_exchange_mark), context.getString(R.string.return_order), 56));
            }

        }

        if (type == 16) {
            printElements.add(new PrintElement(context.getString(R.string.remark), 87, Template.Field.Align.CENTER));
        }

        return printElements;
    }

    /**
     * Lists footer elements per type; types 0, 13, 3, 5, 6, 4, 16 and 19 each have a branch below,
     * and other types get only the total lines added before those branches.
     */
    public List<PrintElement> getFooterFields(int type) {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        List<PrintElement> printElements = new ArrayList<>();
        boolean isPurchase = type == 19;
        boolean taxRegistered = AppManager.getInstance().getSyncManager().isTaxEnabled() && !AppManager.getInstance().getSyncManager().isTaxHidden();

        // Type 5 puts its three QR-code elements first, ahead of the total.
        if (type == 5) {
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "1", 1075));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "2", 1080));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "3", 1085));
        }

        // Purchases and type 13 skip this total. Wide sizes add the single total 1000, and narrow
        // sizes 0 and 1 add quantity and amount totals (1095, 1100) unless in simple style, with
        // the amount left out for type 4.
        if (!isPurchase && type != 13) {
            if (mediaSize != 0 && mediaSize != 1) {
                printElements.add(new PrintElement(context.getString(R.string.print_total_shicheng), 1000, Template.Field.Align.RIGHT, type == 0));
            } else if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.total_qty), 1095, Template.Field.Align.RIGHT, true));
                if (type != 4)
                    printElements.add(new PrintElement(context.getString(R.string.print_total_amount_shicheng), 1100, Template.Field.Align.RIGHT, true));
            }
        }

        // Type 0 has the fullest list; simple style removes the unit totals, payment-method lines,
        // running debts, balance and signature, and adds the end-text field (1300).
        if (type == 0) {
            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.print_unit_total), 1001, Template.Field.Align.RIGHT, true));
                printElements.add(new PrintElement(context.getString(R.string.total_packaging_conversion), 1002, Template.Field.Align.RIGHT, true));
            }
            printElements.add(new PrintElement(context.getString(R.string.print_prod_concessions), 1005, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.print_discounted_amount_shicheng), 1006, Template.Field.Align.CENTER, true));
            if (taxRegistered) {
                printElements.add(new PrintElement(context.getString(R.string.print_tax_rate_total), 1201, Template.Field.Align.CENTER));
                printElements.add(new PrintElement(context.getString(R.string.print_tax_amount_total), 1200, Template.Field.Align.CENTER));
            }
            printElements.add(new PrintElement(context.getString(R.string.order_receivable_print_shicheng), 1045, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.order_receivable_detail), 1047, Template.Field.Align.CENTER));
            printElements.add(new PrintElement(context.getString(R.string.print_received), 1050, Template.Field.Align.CENTER, true));

            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.print_last_receive_method), 1055));
                printElements.add(new PrintElement(context.getString(R.string.print_order_pay_method_time), 1056));
            }
            printElements.add(new PrintElement(context.getString(R.string.this_order_debt), 1060, Template.Field.Align.CENTER, true));

            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.print_last_debt), 1070, Template.Field.Align.CENTER, true));
                printElements.add(new PrintElement(context.getString(R.string.print_total_debt), 1065, Template.Field.Align.CENTER, true));
                printElements.add(new PrintElement(context.getString(R.string.print_customer_balance), 1066, Template.Field.Align.CENTER, true));
            }
            printElements.add(new PrintElement(context.getString(R.string.print_remark), 1020, Template.Field.Align.CENTER, true));
            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.print_customer_signature), 1035, Template.Field.Align.CENTER, true));
            }
            printElements.add(new PrintElement(context.getString(R.string.stock_count_handler_name), 1040, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.order_delivery_type), 1120, Template.Field.Align.RIGHT, true));
            printElements.add(new PrintElement(context.getString(R.string.order_delivery_address), 1125, Template.Field.Align.RIGHT, true));
            printElements.add(new PrintElement(context.getString(R.string.order_delivery_remark), 1130, Template.Field.Align.RIGHT, true));
            // The express field (1105) depends on a preference flag read at call time, as in the
            // type-13 branch.
            if (DIProvider.getPreferenceHelper().isModule4Enabled()) {
                printElements.add(new PrintElement(context.getString(R.string.espress_information), 1105, Template.Field.Align.RIGHT, true));
            }
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "1", 1075));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "2", 1080));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "3", 1085));

            if (isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.end_text_value), 1300, Template.Field.Align.CENTER, true));
            }

            // An extra group, a rawMode 3 entry followed by types 2000 to 2030, is added only on
            // media sizes 3 to 5 outside simple style.
            if ((mediaSize == 4 || mediaSize == 3 || mediaSize == 5) && !isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.additional_information), 3));
                printElements.add(new PrintElement(context.getString(R.string.extra_delivery), 2000));
                printElements.add(new PrintElement(context.getString(R.string.order_time), 2030));
                printElements.add(new PrintElement(context.getString(R.string.customer_name), 2005));
                printElements.add(new PrintElement(context.getString(R.string.print_customer_phone), 2010));
                printElements.add(new PrintElement(context.getString(R.string.print_customer_addr), 2015));
                printElements.add(new PrintElement(context.getString(R.string.customer_remark), 2020));
                printElements.add(new PrintElement(context.getString(R.string.remark), 2025));
            }
        } else if (type == 13) {
            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.total_qty), 1095, Template.Field.Align.RIGHT, true));
                printElements.add(new PrintElement(context.getString(R.string.print_total_amount_shicheng), 1100, Template.Field.Align.RIGHT, true));
                printElements.add(new PrintElement(context.getString(R.string.print_unit_total), 1001, Template.Field.Align.RIGHT, true));
                printElements.add(new PrintElement(context.getString(R.string.total_packaging_conversion), 1002, Template.Field.Align.RIGHT, true));
            }
            printElements.add(new PrintElement(context.getString(R.string.print_prod_concessions), 1005, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.order_receivable_print_shicheng), 1045, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.print_received), 1050, Template.Field.Align.CENTER, true));

            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.print_last_receive_method), 1055));
                printElements.add(new PrintElement(context.getString(R.string.print_order_pay_method_time), 1056));
            }

            printElements.add(new PrintElement(context.getString(R.string.this_order_debt), 1060, Template.Field.Align.CENTER, true));

            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.print_last_debt1), 1070, Template.Field.Align.CENTER, true));
                printElements.add(new PrintElement(context.getString(R.string.print_total_debt), 1065, Template.Field.Align.CENTER, true));
                printElements.add(new PrintElement(context.getString(R.string.print_customer_balance), 1066, Template.Field.Align.CENTER, true));
            }

            printElements.add(new PrintElement(context.getString(R.string.print_remark), 1020, Template.Field.Align.CENTER, true));
            if (!isSimpleStyle()) {
                printElements.add(new PrintElement(context.getString(R.string.print_customer_signature), 1035));
            }
            printElements.add(new PrintElement(context.getString(R.string.print_creator), 1040));
            printElements.add(new PrintElement(context.getString(R.string.order_delivery_type), 1120, Template.Field.Align.RIGHT, true));
            printElements.add(new PrintElement(context.getString(R.string.order_delivery_address), 1125, Template.Field.Align.RIGHT, true));
            printElements.add(new PrintElement(context.getString(R.string.order_delivery_remark), 1130, Template.Field.Align.RIGHT, true));
            if (DIProvider.getPreferenceHelper().isModule4Enabled()) {
                printElements.add(new PrintElement(context.getString(R.string.espress_information), 1105, Template.Field.Align.RIGHT, true));
            }
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030, Template.Field.Align.CENTER, true));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "1", 1075));
        } else if (type == 3) {
            printElements.add(new PrintElement(context.getString(R.string.print_unit_total), 1001, Template.Field.Align.RIGHT));
            printElements.add(new PrintElement(context.getString(R.string.total_packaging_conversion), 1002, Template.Field.Align.RIGHT, true));

            printElements.add(new PrintElement(context.getString(R.string.print_order_discount), 1005));
            printElements.add(new PrintElement(context.getString(R.string.print_payable), 1045));

            printElements.add(new PrintElement(context.getString(R.string.order_receivable_detail1), 1047, Template.Field.Align.CENTER));
            printElements.add(new PrintElement(context.getString(R.string.print_paid), 1050));
            printElements.add(new PrintElement(context.getString(R.string.print_last_pay_method), 1055));

            printElements.add(new PrintElement(context.getString(R.string.this_order_debt), 1060));
            printElements.add(new PrintElement(context.getString(R.string.print_total_debt), 1065));
            printElements.add(new PrintElement(context.getString(R.string.print_remark), 1020));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030));
            printElements.add(new PrintElement(context.getString(R.string.print_creator), 1040));
            if (taxRegistered) {
                printElements.add(new PrintElement(context.getString(R.string.tax_summary), 1150, Template.Field.Align.CENTER));
            }
        } else if (type == 5) {
            printElements.add(new PrintElement(context.getString(R.string.print_sale_remark), 1020));
            printElements.add(new PrintElement(context.getString(R.string.print_delivery_remark), 1021));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030));
            printElements.add(new PrintElement(context.getString(R.string.print_customer_signature), 1035));
            printElements.add(new PrintElement(context.getString(R.string.stock_count_handler_name), 1040));
            printElements.add(new PrintElement(context.getString(R.string.print_delivery_creator), 1041));
        } else if (type == 6) {
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030));
            printElements.add(new PrintElement(context.getString(R.string.stock_count_handler_name), 1040));
        } else if (type == 4) {
            printElements.add(new PrintElement(context.getString(R.string.print_remark), 1020));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030));
            printElements.add(new PrintElement(context.getString(R.string.stock_count_handler_name), 1040));
        } else if (type == 16) {
            printElements.add(new PrintElement(context.getString(R.string.print_unit_total1), 1001));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_concessions), 1005));
            printElements.add(new PrintElement(context.getString(R.string.order_receivable_print_shicheng), 1045));
            printElements.add(new PrintElement(context.getString(R.string.order_receivable_detail), 1047));
            printElements.add(new PrintElement(context.getString(R.string.print_received), 1050));
            printElements.add(new PrintElement(context.getString(R.string.print_last_receive_method), 1055));
            printElements.add(new PrintElement(context.getString(R.string.print_order_pay_method_time), 1056));
            printElements.add(new PrintElement(context.getString(R.string.print_last_debt), 1070));
            printElements.add(new PrintElement(context.getString(R.string.this_order_debt), 1060));
            printElements.add(new PrintElement(context.getString(R.string.print_total_debt), 1065));
            printElements.add(new PrintElement(context.getString(R.string.print_customer_balance), 1066));
            printElements.add(new PrintElement(context.getString(R.string.stock_count_handler_name), 1040));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030));
        } else if (type == 19) {
            printElements.add(new PrintElement(context.getString(R.string.print_remark), 1020));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025));
            printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "1", 1075));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "2", 1080));
            printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "3", 1085));
            if (taxRegistered) {
                printElements.add(new PrintElement(context.getString(R.string.tax_summary), 1150, Template.Field.Align.CENTER));
            }
        }
        return printElements;
    }

    /**
     * Header elements for finance statements: templateTypes 10 and 11 get customer labels for the
     * party fields, all other types supplier labels. The address element is created with the
     * corporation's address as its second string.
     */
    public List<PrintElement> getFinanceHeaderFields() {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        boolean isCustomerFinance = templateType == 10 || templateType == 11;
        Corporation corporation = DIProvider.getStockManager().getSyncManager().getCorporation();

        List<PrintElement> printElements = new ArrayList<>();

        printElements.add(new PrintElement(context.getString(R.string.print_header_logo), 0));
        printElements.add(new PrintElement(context.getString(R.string.print_corp_name1), 5));
        printElements.add(new PrintElement(context.getString(R.string.print_corp_name2), 10));
        printElements.add(new PrintElement(context.getString(R.string.print_addr), corporation.getAddress(), 15));

        printElements.add(new PrintElement(context.getString(R.string.print_header_extra1), 20));
        printElements.add(new PrintElement(context.getString(R.string.print_header_extra2), 25));
        printElements.add(new PrintElement(context.getString(R.string.print_header_extra3), 30));


        printElements.add(new PrintElement(context.getString(isCustomerFinance ? R.string.print_customer_name : R.string.print_provider_name), 35));
        printElements.add(new PrintElement(context.getString(isCustomerFinance ? R.string.print_customer_phone : R.string.print_provider_phone), 40));
        printElements.add(new PrintElement(context.getString(isCustomerFinance ? R.string.print_customer_company : R.string.print_provider_company), 60));
        printElements.add(new PrintElement(context.getString(isCustomerFinance ? R.string.print_customer_addr : R.string.print_provider_addr), 45));

        return printElements;
    }

    /**
     * Types 10 and 11 open with three debt lines (1071 to 1073), and 11 also with a total (1000)
     * before them; every type then gets three QR codes, two extra lines, a corporation signature
     * and a customer or supplier signature.
     */
    public List<PrintElement> getFinanceFooterFields() {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        boolean isCustomerFinance = templateType == 10 || templateType == 11;

        List<PrintElement> printElements = new ArrayList<>();
        if (isCustomerFinance) {
            if (templateType == 11) {
                printElements.add(new PrintElement(context.getString(R.string.print_total), 1000));
            }
            printElements.add(new PrintElement(context.getString(R.string.date_start_debt), 1071));
            printElements.add(new PrintElement(context.getString(R.string.current_period_debt), 1072));
            printElements.add(new PrintElement(context.getString(R.string.date_end_debt), 1073));
        }

        printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "1", 1075));
        printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "2", 1080));
        printElements.add(new PrintElement(context.getString(R.string.print_qrcode) + "3", 1085));
        printElements.add(new PrintElement(context.getString(R.string.print_foot_extra1), 1025));
        printElements.add(new PrintElement(context.getString(R.string.print_foot_extra2), 1030));
        printElements.add(new PrintElement(context.getString(R.string.print_corp_sign), 1090));
        printElements.add(new PrintElement(context.getString(isCustomerFinance ? R.string.print_customer_signature2 : R.string.print_supplier_signature), 1035));

        return printElements;
    }

    /**
     * Column choices by templateType: 10 has eight columns ending with balance (1061), remark
     * (1062) and handler (1040); 11 adds order and item columns including a total (345); other
     * types use a nine-column layout without serial or date.
     */
    public List<PrintElement> getFinanceBodyFields() {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        List<PrintElement> printElements = new ArrayList<>();
        if (templateType == 10) {
            printElements.add(new PrintElement(context.getString(R.string.print_prod_serial), 200));
            printElements.add(new PrintElement(context.getString(R.string.date), 59));
            printElements.add(new PrintElement(context.getString(R.string.financial_detail), 58));
            printElements.add(new PrintElement(context.getString(R.string.receivable_money), 1045));
            printElements.add(new PrintElement(context.getString(R.string.received_money), 1050));
            printElements.add(new PrintElement(context.getString(R.string.cumulative_balance), 1061));
            printElements.add(new PrintElement(context.getString(R.string.receipt_remark), 1062));
            printElements.add(new PrintElement(context.getString(R.string.handler_person), 1040));
        } else if (templateType == 11) {
            printElements.add(new PrintElement(context.getString(R.string.print_prod_serial), 200));
            printElements.add(new PrintElement(context.getString(R.string.handler_person), 1040));
            printElements.add(new PrintElement(context.getString(R.string.date), 59));
            printElements.add(new PrintElement(context.getString(R.string.order_num), 55));
            printElements.add(new PrintElement(context.getString(R.string.should_receive1), 1045));
            printElements.add(new PrintElement(context.getString(R.string.received1), 1050));
            printElements.add(new PrintElement(context.getString(R.string.order_debt), 1060));
            printElements.add(new PrintElement(context.getString(R.string.specification1), 340));
            printElements.add(new PrintElement(context.getString(R.string.unit), 300));
            printElements.add(new PrintElement(context.getString(R.string.qty), 305));
            printElements.add(new PrintElement(context.getString(R.string.print_unit_price), 310));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_price), 325));
            printElements.add(new PrintElement(context.getString(R.string.order_total), 345));
        } else {
            printElements.add(new PrintElement(context.getString(R.string.handler_person), 1040));
            printElements.add(new PrintElement(context.getString(R.string.should_pay), 1045));
            printElements.add(new PrintElement(context.getString(R.string.pay2), 1050));
            printElements.add(new PrintElement(context.getString(R.string.order_debt), 1060));
            printElements.add(new PrintElement(context.getString(R.string.specification1), 340));
            printElements.add(new PrintElement(context.getString(R.string.unit), 300));
            printElements.add(new PrintElement(context.getString(R.string.qty), 305));
            printElements.add(new PrintElement(context.getString(R.string.print_unit_price), 310));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_price), 325));
        }

        return printElements;
    }

    /**
     * True only when product flag bit 0x1000 is set and the helper's templateType is not 3, 19 or
     * 4; for example templateType 0 with flag 0x1001 gives true, while templateType 4 with the
     * same flag gives false.
     */
    public boolean shouldCombineName() {
        return templateType != 3
            && templateType != 19
            && templateType != 4
            && (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x1000L) != 0L;
    }

    /**
     * Copies each element's settings from the second list onto the element of the first list with
     * the same rawMode, including custom text unconditionally, unlike applyTemplateFields, which
     * sets custom text only when the name differs.
     */
    private void copyFieldSettings(List<PrintElement> source01, List<PrintElement> source02) {
        for (PrintElement printElement01 : source02) {
            for (PrintElement printElement02 : source01) {
                if (printElement02.getRawMode() != printElement01.getRawMode()) continue;
                printElement02.setUnderline(printElement01.isUnderline());
                printElement02.setCustomText(printElement01.getCustomText());
                printElement02.setWidth(printElement01.getWidth());
                printElement02.setData(printElement01.getData());
                printElement02.setBold(printElement01.isBold());
                printElement02.setEnabled(printElement01.isEnabled());
                printElement02.setCodeType(printElement01.getCodeType());
                printElement02.setAlign(printElement01.getAlign());
                // Stops at the first match, so a later element with the same rawMode in the first
                // list is not updated.
                break;
            }
        }
    }

    /**
     * Lists the body columns the editor can offer for a type. Type 13 gets a fixed short list,
     * type 16 a set with cost, profit and gift columns, and every other type attribute columns,
     * unit and quantity, type-specific price columns, then tax, batch and remark groups.
     */
    public List<PrintElement> getBodyFields(int type) {
        Context context = KpActivityManager.getInstance().getLatestActivity();
        List<PrintElement> printElements = new ArrayList<>();

        boolean specCenter = false;
        boolean isOrderOrMini = type == 0 || type == 13;
        boolean isPurchase = type == 19;
        boolean isTaxRegistered = AppManager.getInstance().getSyncManager().isTaxEnabled() && !AppManager.getInstance().getSyncManager().isTaxHidden();
        if (type != 13) {
            printElements.add(new PrintElement(context.getString(R.string.print_prod_serial), 200));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_code), 205));

            // image column: always for type 16, otherwise only on the listed media sizes
            boolean showImage = (type == 0 && (mediaSize == 4 || mediaSize == 3 || mediaSize == 2 || mediaSize == 5))
                    || type == 16
                    || ((type == 3 || type == 19 || type == 4 || type == 5) && (mediaSize == 4 || mediaSize == 3 || mediaSize == 5));
            if (showImage) {
                printElements.add(new PrintElement(context.getString(R.string.image), 355));
            }

            // The fourth argument is shouldCombineName, except for type 16, which always passes
            // false.
            printElements.add(new PrintElement(context.getString(R.string.print_prod_name), 210, Template.Field.Align.LEFT, shouldCombineName() && type != 16));
            // Column 215 appears only when attribute 0 is enabled by position; the brand,
            // manufacturer, supplier, volume and weight columns each depend on their attribute
            // key.
            if (isAttrEnabled(0))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_number), 215));
            if (isAttrKeyEnabled("productBrand"))
                printElements.add(new PrintElement(context.getString(R.string.brand), 216));
            if (isAttrKeyEnabled("productManufacturer"))
                printElements.add(new PrintElement(context.getString(R.string.manufacturer), 217));
            if (isAttrKeyEnabled("supplierName"))
                printElements.add(new PrintElement(context.getString(R.string.supplier), 211));
            if (isAttrKeyEnabled("productVolume"))
                printElements.add(new PrintElement(context.getString(R.string.volume), 219));
            if (isAttrKeyEnabled("productWeight"))
                printElements.add(new PrintElement(context.getString(R.string.weight), 218));

            // specCenter is passed to the attribute columns 220 to 255 and is true only for type 0
            // on media sizes 3 to 5.
            if (type == 0 && (mediaSize == 4 || mediaSize == 3 || mediaSize == 5)) {
                specCenter = true;
            }

            // Each numbered attribute column carries getAttrValue(i) as its second string;
            // getAttrLabel maps the same types back to these values for merge labels.
            if (isAttrEnabled(1))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "1", getAttrValue(1), 220, Template.Field.Align.CENTER, specCenter));
            if (isAttrEnabled(2))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "2", getAttrValue(2), 225, Template.Field.Align.CENTER, specCenter));
            if (isAttrEnabled(3))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "3", getAttrValue(3), 230, Template.Field.Align.CENTER, specCenter));
            if (isAttrEnabled(4))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "4", getAttrValue(4), 235, Template.Field.Align.CENTER, specCenter));
            if (isAttrEnabled(5))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "5", getAttrValue(5), 240, Template.Field.Align.CENTER, specCenter));
            if (isAttrEnabled(6))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "6", getAttrValue(6), 245, Template.Field.Align.CENTER, specCenter));
            if (isAttrEnabled(7))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "7", getAttrValue(7), 250, Template.Field.Align.CENTER, specCenter));
            if (isAttrEnabled(8))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_attr) + "8", getAttrValue(8), 255, Template.Field.Align.CENTER, specCenter));

            // With merging on, meaning mergeFieldType is not 0, the spec column is left out, in
            // line with buildBody resetting specsStyle.
            if (mergeFieldType == 0) {
                printElements.add(new PrintElement(context.getString(R.string.print_prod_spec), 280, Template.Field.Align.LEFT, true));
            }

            if (type != 16) {
                // Unit label: type 3 gets price_unit_name1, types 4 and 19 the plain unit label,
                // and all others offer_unit.
                printElements.add(new PrintElement(context.getString(type != 4 && type != 19 ? (type == 3 ? R.string.price_unit_name1 : R.string.offer_unit) : R.string.unit), 300));
                printElements.add(new PrintElement(context.getString(R.string.quantity), 305, Template.Field.Align.RIGHT, true));

                if (type == 0 && (mediaSize == 4 || mediaSize == 3 || mediaSize == 5)) {
                    printElements.add(new PrintElement(context.getString(R.string.price_currency), 311, Template.Field.Align.CENTER, true));
                }

                if (type == 0) {
                    printElements.add(new PrintElement(context.getString(R.string.min_unit_price), context.getString(R.string.min_unit_price_hint), 309, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.add_order_price), context.getString(R.string.add_order_price_hint), 310, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.origin_price), 315, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.discount), 320, Template.Field.Align.RIGHT, true));
                    printElements.add(new PrintElement(context.getString(R.string.preferential), 321, Template.Field.Align.RIGHT));
                    if (!isSimpleStyle()) {
                        printElements.add(new PrintElement(context.getString(R.string.print_prod_original_price), context.getString(R.string.print_prod_original_price_hint), 322, Template.Field.Align.RIGHT));
                    }
                    printElements.add(new PrintElement(context.getString(R.string.print_prod_sale_price), context.getString(R.string.print_prod_sale_price_hint), 325, Template.Field.Align.RIGHT));
                } else if (type == 3) {
                    printElements.add(new PrintElement(context.getString(R.string.print_buying_price), 310, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.origin_price), 315, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.discount), 320, Template.Field.Align.RIGHT, true));
                    printElements.add(new PrintElement(context.getString(R.string.preferential), 321, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.print_prod_original_price), context.getString(R.string.print_prod_original_price_hint), 322, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.print_prod_sale_price), context.getString(R.string.print_prod_sale_price_hint1), 325, Template.Field.Align.RIGHT));
                } else if (type == 19) {
                    printElements.add(new PrintElement(context.getString(R.string.min_unit_price), 309, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.print_unit_price), 310, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.origin_price), 315, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.price_currency), 311, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.discount), 320, Template.Field.Align.RIGHT, true));
                    printElements.add(new PrintElement(context.getString(R.string.preferential), 321, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.print_prod_price), 325, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.print_prod_original_price), context.getString(R.string.print_prod_original_price_hint), 322, Template.Field.Align.RIGHT));
                } else if (type == 5) {
                    printElements.add(new PrintElement(context.getString(R.string.print_delivery_qty), 306, Template.Field.Align.RIGHT, true));
                    printElements.add(new PrintElement(context.getString(R.string.print_delivery_mark), 307, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.print_delivery_unit_price), 310, Template.Field.Align.RIGHT));
                    printElements.add(new PrintElement(context.getString(R.string.print_delivery_base_unit_price), 309, Template.Field.Align.RIGHT));
                    if (isTaxRegistered) {
                        printElements.add(new PrintElement(context.getString(R.string.tax_amount), 406, Template.Field.Align.RIGHT));
                    }
                    printElements.add(new PrintElement(context.getString(R.string.print_prod_price), 325, Template.Field.Align.RIGHT));
                } else if (type == 4) {
                    printElements.add(new PrintElement(context.getString(R.string.cost), 360));
                    printElements.add(new PrintElement(context.getString(R.string.print_prod_price), 325, Template.Field.Align.RIGHT));
                }

                // Tax columns for type 0 and purchases when tax is enabled and not hidden, since
                // type 13 never reaches this branch; only purchases get the tax-rate column 407.
                if (isTaxRegistered && (isOrderOrMini || isPurchase)) {
                    if (isPurchase)
                        printElements.add(new PrintElement(context.getString(R.string.tax_rate), 407, Template.Field.Align.CENTER));
                    printElements.add(new PrintElement(context.getString(R.string.tax_amount_to_tax), 405, Template.Field.Align.CENTER));
                    printElements.add(new PrintElement(context.getString(R.string.tax_amount), 406, Template.Field.Align.CENTER));
                    printElements.add(new PrintElement(context.getString(R.string.tax_amount_total), 408, Template.Field.Align.CENTER));
                }

                // Purchases skip the batch columns; for other types addBatchFields applies its own
                // style and flag checks.
                if (!isPurchase) {
                    addBatchFields(context, printElements);
                }

                if (mergeFieldType == 0) {
                    if (type != 6) {
                        printElements.add(new PrintElement(context.getString(R.string.print_prod_remark), 330, Template.Field.Align.LEFT));
                    }

                    printElements.add(new PrintElement(context.getString(R.string.print_unit_convert), 335, Template.Field.Align.CENTER, true));
                    printElements.add(new PrintElement(context.getString(R.string.print_unit_pack), 340));
                    printElements.add(new PrintElement(context.getString(R.string.store_shipments_warehouse_huangjing), 331));
                }

                // A group made of a rawMode 3 entry and type 2050 follows only when names are
                // combined and the type is 0, 5 or 6; getBodyFieldSelections leaves out both
                // entries.
                if (shouldCombineName() && (type == 0 || type == 5 || type == 6)) {
                    printElements.add(new PrintElement(context.getString(R.string.set_exclusive), 3));
                    printElements.add(new PrintElement(context.getString(R.string.sub_list), context.getString(R.string.sub_list_hint), 2050, Template.Field.Align.CENTER));
                }
            } else {
                printElements.add(new PrintElement(context.getString(R.string.origin_price), 315));
                printElements.add(new PrintElement(context.getString(R.string.print_unit_price), 310));
                printElements.add(new PrintElement(context.getString(R.string.discount), 320));
                printElements.add(new PrintElement(context.getString(R.string.cost), 360));
                printElements.add(new PrintElement(context.getString(R.string.unit), 300));
                printElements.add(new PrintElement(context.getString(R.string.quantity), 305));
                // Auxiliary-unit columns 630 and 631 depend on
                // StoreDataUtils.hasAuxiliaryUnit(null).
                if (StoreDataUtils.hasAuxiliaryUnit(null)) {
                    printElements.add(new PrintElement(context.getString(R.string.assist_unit), 630));
                    printElements.add(new PrintElement(context.getString(R.string.aux_qty), 631));
                }

                printElements.add(new PrintElement(context.getString(R.string.unit_rate), 340));
                printElements.add(new PrintElement(context.getString(R.string.print_unit_convert), 335, Template.Field.Align.CENTER, true));
                printElements.add(new PrintElement(context.getString(R.string.print_unit_pack), 341, Template.Field.Align.CENTER));
                printElements.add(new PrintElement(context.getString(R.string.print_prod_price), 325, Template.Field.Align.RIGHT));
                printElements.add(new PrintElement(context.getString(R.string.profit), 350));

                addBatchFields(context, printElements);
                printElements.add(new PrintElement(context.getString(R.string.whether_gift), 625));
                printElements.add(new PrintElement(context.getString(R.string.print_prod_remark), 330));
            }
        } else {
            // Type 13 gets a fixed list with no attribute, batch or tax columns; only the number
            // column still depends on attribute 0.
            printElements.add(new PrintElement(context.getString(R.string.print_prod_serial), 200));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_code), 205));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_name), 210, Template.Field.Align.LEFT, shouldCombineName()));
            if (isAttrEnabled(0))
                printElements.add(new PrintElement(context.getString(R.string.print_prod_number), 215));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_spec), 280, Template.Field.Align.LEFT));
            printElements.add(new PrintElement(context.getString(R.string.unit), 300));
            printElements.add(new PrintElement(context.getString(R.string.quantity), 305, Template.Field.Align.RIGHT));
            printElements.add(new PrintElement(context.getString(R.string.add_order_price), 310, Template.Field.Align.RIGHT));
            printElements.add(new PrintElement(context.getString(R.string.print_prod_sale_price), 325, Template.Field.Align.RIGHT));
        }
        return printElements;
    }
}

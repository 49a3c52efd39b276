/*
 * Builds a bottom dialog that fetches a store code image for the current staff, landing page and
 * optional visitor price type, then lets the user share it or save it. The constructor reads
 * cached corporation data, binds the views, prepares the route and price pickers and starts the
 * first code load. It then refreshes the corporation setting and fetches the staff list
 * asynchronously. Each picker callback stores its choice in a field, clears codeLoaded and reloads
 * the code, and codeRequestSeq lets only the newest load reach the image views. Share and save
 * capture the separate viewStoreCode layout and require codeLoaded; data-manager requests are
 * tracked in a CompositeDisposable that dismissDialog disposes.
 */
package com.cytatix.operator.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.model.Selectable;
import app.wechat.api.WeChatApi;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.cytatix.operator.databinding.DialogShareStoreCodeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import com.bumptech.glide.request.transition.Transition;

import image.ImageLoader2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom dialog that shows the store's mini program code. The user can pick
 * the handler staff, the landing page and, when allowed, the visitor price
 * type; the code can then be shared through WeChat, shared as a mini program
 * card, or saved as an image.
 */
public class ShareStoreCodeDialog extends BottomViewBindingDialog implements View.OnClickListener {

    /**
     * Starts as the cached setting from loadInitialData and is replaced when loadCorpSetting
     * returns; setupVisitorPrices reads its flags and cloudPriceIndex during construction, and the
     * mini program share reads its cloudStoreNotice.
     */
    private CorporationSetting corpSetting; // 店铺设置
    /**
     * Filled from the cache only when customerFlag has its value-8 bit set, otherwise an empty
     * list; the staff picker is built from the list loaded in loadStaffList instead.
     */
    private List staffList;
    /**
     * Staff whose id goes into every code request and share; it starts as the signed-in staff and
     * changes through the staff picker.
     */
    private Staff currentStaff;
    /**
     * Zero means no visitor price type is chosen, and then wxacodePriceTypeId is left out of the
     * code request parameters.
     */
    private long priceTypeId;
    /**
     * Set by setupRouteDialog before the first loadFlowerCode; it must be non-null because
     * routeIdOf dereferences it.
     */
    private RouteOption selectedRoute;
    private BasicDataManager dataManager;
    /**
     * Null until loadStaffList returns, which is why the staff row click checks it.
     */
    private BottomListDialog staffDialog;
    private BottomListDialog routeDialog;
    /**
     * Stays null unless setupVisitorPrices finds both the authority and the view-price flag.
     */
    private BottomListDialog priceTypeDialog;
    /**
     * Kept so the failure callback can clear the same image target the logo was loaded into.
     */
    private Target loadTarget;
    /**
     * True only after showQrCode has put a decoded image on both code views; cleared on every
     * selection change and on load failure, and checked before sharing or saving so the image of a
     * previous selection is not sent.
     */
    private boolean codeLoaded;
    /**
     * Incremented by every code load; only responses for the latest load may update the code.
     */
    private int codeRequestSeq;
    /* --- disposables --- */
    private CompositeDisposable disposables;

    /**
     * Order matters: loadInitialData sets dataManager and currentStaff, which initViews reads.
     * setupRouteDialog sets selectedRoute, and setupVisitorPrices may set priceTypeId, before
     * loadFlowerCode builds its parameters. The two async loads run last and only update state
     * when they return.
     */
    public ShareStoreCodeDialog(FragmentActivity activity) {
        super(activity);
        loadInitialData();
        initViews();
        setupRouteDialog();
        setupVisitorPrices();
        loadFlowerCode();
        loadCorpSetting();
        loadStaffList();

    }

    /**
     * Binds the store and staff names, tightens some margins when
     * {@code isKnownPosDevice()} holds, and registers the click listeners.
     */
    private void initViews() {
        ((DialogShareStoreCodeBinding) binding).storeName.setText(dataManager.getCorporation().corpName);
        ((DialogShareStoreCodeBinding) binding).viewStoreCode.storeName1.setText(dataManager.getCorporation().corpName);

        ((DialogShareStoreCodeBinding) binding).tvStaffName.setText(currentStaff.staffName);
        ((DialogShareStoreCodeBinding) binding).viewStoreCode.tvStaffName1.setText(currentStaff.staffName);

        // On such devices the code image, the two divider lines and the hint get fixed top margins
        // from the dp resources; line1 also gets a bottom margin. Other devices keep the layout's
        // margins.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            RelativeLayout.LayoutParams layoutCodeParams = (RelativeLayout.LayoutParams) ((DialogShareStoreCodeBinding) binding).ivCode.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((DialogShareStoreCodeBinding) binding).line.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ((DialogShareStoreCodeBinding) binding).line1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ((DialogShareStoreCodeBinding) binding).tvHint.getLayoutParams();

            layoutCodeParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_8), 0, 0);
            layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_5), 0, 0);
            layoutParams1.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, context.getResources().getDimensionPixelSize(R.dimen.dp_10));
            layoutParams2.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_15), 0, 0);

            ((DialogShareStoreCodeBinding) binding).ivCode.setLayoutParams(layoutCodeParams);
            ((DialogShareStoreCodeBinding) binding).line.setLayoutParams(layoutParams);
            ((DialogShareStoreCodeBinding) binding).line1.setLayoutParams(layoutParams1);
            ((DialogShareStoreCodeBinding) binding).tvHint.setLayoutParams(layoutParams2);
        }

        DialogShareStoreCodeBinding viewBinding = (DialogShareStoreCodeBinding) binding;
        // llBody is registered but matches no case in onClick, so a click on it takes no action;
        // root and ivCancel both dismiss the dialog.
        setClickListeners(this, viewBinding.root, viewBinding.ivCancel, viewBinding.llStaffName, viewBinding.llCustom,
                viewBinding.llToWechat, viewBinding.llToWechatTimeline, viewBinding.llBody, viewBinding.llRoute, viewBinding.llVisitorsPrice);
    }

    /**
     * Keeps the chosen id for the next code request; the old image stays on screen, but codeLoaded
     * blocks sharing until the reload succeeds.
     */
    private void onPriceTypeSelected(int pos, ProductSetting.PriceType priceType) {
        priceTypeId = priceType.priceTypeId;
        ((DialogShareStoreCodeBinding) binding).tvVisitorsPrice.setText(priceType.getTitle());
        codeLoaded = false;
        loadFlowerCode();
    }

    /**
     * Same pattern as price selection: store the route, show its title, invalidate the code and
     * reload it.
     */
    private void onRouteSelected(int pos, RouteOption route) {
        selectedRoute = route;
        ((DialogShareStoreCodeBinding) binding).tvRoute.setText(RouteOption.titleOf(route));
        codeLoaded = false;
        loadFlowerCode();
    }

    /**
     * The name is also set on the capture layout, so a shared or saved image shows the newly
     * chosen handler.
     */
    private void onStaffSelected(int pos, Staff staff) {
        currentStaff = staff;
        ((DialogShareStoreCodeBinding) binding).tvStaffName.setText(staff.staffName);
        ((DialogShareStoreCodeBinding) binding).viewStoreCode.tvStaffName1.setText(currentStaff.staffName);
        codeLoaded = false;
        loadFlowerCode();
    }

    /**
     * Shares the captured code image through WeChat while the dialog still
     * has a context.
     */
    private void shareImageToWechat(Bitmap bmp) {
        if (context != null) {
            // All string arguments are empty and 2002 is passed unchanged; the bitmap is the only
            // content given.
            WeChatApi.getInstance().shareWebpage("", "", bmp, "", 2002);
        }
    }

    /**
     * Runs on a worker thread and hands capturing the code view as a bitmap
     * and sharing it to the main thread.
     */
    private void shareBitmapAsync() {
        // This captures the separate viewStoreCode layout, which carries its own copy of the code,
        // store name and staff name.
        // Both the capture and the share call are posted to the main thread.
        ThreadManager.getInstance().runOnMain(() -> shareImageToWechat(
                BitmapUtils.captureView(((DialogShareStoreCodeBinding) binding).viewStoreCode.rootCode)));
    }

    /**
     * On error the cached setting from loadInitialData stays in place.
     */
    private void loadCorpSetting() {
        addDisposable(dataManager.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(@NonNull CorporationSetting corporationSetting) {
                corpSetting = corporationSetting;
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    private void loadStaffList() {
        // Sorting is ascending by role and stable, so roles [2, 1, 2] become [1, 2, 2] with equal
        // roles kept in server order. On error no staff picker is built, so the staff row does
        // nothing.
        addDisposable(dataManager.loadAllStaffList(true, new ResultCallback<List<Staff>>() {
            @Override
            public void onResult(@NonNull List<Staff> staffList) {
                // sort by role
                Collections.sort(staffList, Comparator.comparingInt(staff -> staff.role));

                // mark default
                if (staffList.size() > 0) {
                    // Sets choose on the first staff whose id equals the product manager's staff
                    // id; showStaffPicker then also calls setSelected based on currentStaff.
                    for (Staff staff : staffList) {
                        if (staff.staffId == DIProvider.getProductManager().getStaffId()) {
                            staff.choose = true;
                            break;
                        }
                    }
                }
                showStaffPicker(staffList);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    /**
     * Requests a code id for the chosen landing page, staff and visitor
     * price type, then loads the code image for that id.
     */
    private void loadFlowerCode() {
        ((DialogShareStoreCodeBinding) binding).ivLoading.setVisibility(View.VISIBLE);

        // type is 1 for the index page route, id 20000001, and 2 for any other route; choosing the
        // detail page, id 20000002, sends 2.
        Map<String, Object> params = new HashMap<>();
        params.put("type", RouteOption.routeIdOf(selectedRoute) == 20000001L ? 1 : 2);
        params.put("corpId", dataManager.getCorporation().corpId);
        params.put("staffId", currentStaff.staffId);
        if (priceTypeId != 0) {
            params.put("wxacodePriceTypeId", priceTypeId);
        }

        // request flower code id
        final int seq = ++codeRequestSeq;
        // seq captures this load's number. Example: a staff change makes seq 2 and a route change
        // then makes seq 3; when the id for seq 2 arrives, it is dropped at the check below.
        addDisposable(dataManager.loadCustomCodeId(params, new ResultCallback<FlowerCodeIdResp>() {
            @Override
            public void onResult(@NonNull FlowerCodeIdResp flowerCodeIdResp) {
                // A stale code id is dropped before it can start a second request.
                if (seq != codeRequestSeq) {
                    return;
                }
                // load flower code
                addDisposable(dataManager.loadQrCode(flowerCodeIdResp.codeId, null, currentStaff.staffId, new ResultCallback<byte[]>() {
                    @Override
                    public void onResult(@NonNull byte[] bytes) {
                        // Checked again because a newer load may have started while the image
                        // bytes were downloading.
                        if (seq == codeRequestSeq) {
                            flowerCodeCallback.onResult(bytes);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (seq == codeRequestSeq) {
                            flowerCodeCallback.onError(throwable);
                        }
                    }
                }));
            }

            @Override
            public void onError(Throwable throwable) {
                // Only the newest load may hide the spinner, since a newer load is still showing
                // it.
                if (seq != codeRequestSeq) {
                    return;
                }
                ((DialogShareStoreCodeBinding) binding).ivLoading.setVisibility(View.GONE);
                ToastUtils.showShortRes(R.string.get_flowercode_failed);
            }
        }));
    }

    /**
     * Saves the code view as an image once the code has loaded.
     */
    private void saveImageToAlbum() {
        // Same guard as the WeChat share: without a decoded code, the capture would show no code
        // or one from an earlier selection.
        if (!codeLoaded) {
            ToastUtils.showShortRes(R.string.load_sore_flower_code_error);
            return;
        }

        if (binding != null && context != null) {
            // Captures the viewStoreCode layout rather than the visible dialog, so the saved
            // picture holds that layout's own code, store name and staff name.
            Bitmap bm = BitmapUtils.captureView(((DialogShareStoreCodeBinding) binding).viewStoreCode.rootCode);
            FileUtil.saveBitmapToGallery((FragmentActivity) context, bm);
        } else {
            ToastUtils.showShortRes(R.string.save_image_failed);
        }
    }

    /**
     * Marks exactly the staff whose id equals currentStaff's as selected, so the picker opens on
     * the person now chosen.
     */
    private void showStaffPicker(List staffList) {
        // mark default
        for (Object obj : staffList) {
            Staff staff = (Staff) obj;
            staff.setSelected(staff.staffId == currentStaff.staffId);
        }

        // The dialog gets a new ArrayList, but the Staff objects inside are the same ones marked
        // above.
        staffDialog = new BottomListDialog<>(context, new ArrayList<>(staffList), context.getString(R.string.choose_handler_person), R.style.BottomDialog);
        staffDialog.setOnItemSelectedListener((pos, staff) -> {
            onStaffSelected(pos, (Staff) staff);
        });
    }

    @Override
    public void dismissDialog() {
        // Requests are disposed after the base dismissal, so responses still in flight no longer
        // reach the dialog's callbacks.
        super.dismissDialog();
        cancelRequests();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_route:
                routeDialog.show();
                break;
            case R.id.ll_custom:
                // corpSetting must be present because the mini program share reads its
                // cloudStoreNotice.
                if (corpSetting == null) {
                    ToastUtils.showShortRes(R.string.load_data_error);
                    return;
                }

                // The store logo becomes the card thumbnail; if it fails to load, the bundled mini
                // program icon is used instead and the target is cleared.
                loadTarget = ImageLoader2.getInstance().loadIntoTarget(context, dataManager.getCorporation().corpLogo, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareToCustomCloud(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        shareToCustomCloud(BitmapFactory.decodeResource(context.getResources(), R.mipmap.mini_program_object_icon));
                        ImageLoader2.getInstance().clearTargetAsync(context, loadTarget);
                    }
                });
                break;
            case R.id.ll_staff_name:
                if (staffDialog != null) {
                    staffDialog.show();
                }
                break;
            case R.id.root:
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.ll_to_wechat:
                shareToWechatSession();
                break;
            // This entry saves the code image to the album rather than sharing it.
            case R.id.ll_to_wechat_timeline:
                saveImageToAlbum();
                break;
            case R.id.ll_visitors_price:
                if (priceTypeDialog != null) {
                    priceTypeDialog.show();
                }
                break;
        }
    }

    /**
     * Shares the store as a mini program card titled with the store name,
     * using {@code thumb} as its image.
     */
    private void shareToCustomCloud(Bitmap thumb) {
        // Title is the store name and the welcome string joined by a hyphen; for example, the name
        // Shop and the text Welcome give Shop-Welcome.
        String title = String.format("%s-%s", dataManager.getCorporation().corpName, context.getString(R.string.welcome_place_order));
        // With custom cloud open, a fresh code id is requested with the same parameters as
        // loadFlowerCode, then the custom cloud info supplies the original id, and both must
        // succeed before the card is shared. This path has no sequence check, so each click shares
        // the id it fetched itself.
        if (dataManager.getCorporation().isOpenCustomCloud()) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", RouteOption.routeIdOf(selectedRoute) == 20000001L ? 1 : 2);
            params.put("corpId", dataManager.getCorporation().corpId);
            params.put("staffId", currentStaff.staffId);
            if (priceTypeId != 0) {
                params.put("wxacodePriceTypeId", priceTypeId);
            }

            // request flower code id
            addDisposable(dataManager.loadCustomCodeId(params, new ResultCallback<FlowerCodeIdResp>() {
                @Override
                public void onResult(@NonNull FlowerCodeIdResp flowerCodeIdResp) {
                    addDisposable(dataManager.loadCustomCloudInfo(new ResultCallback<CustomCloudInfo>() {
                        @Override
                        public void onResult(@NonNull CustomCloudInfo customCloudInfo) {
                            WeChatApi.getInstance().shareMiniProgram(flowerCodeIdResp.codeId, customCloudInfo.miniOriginalId, title, corpSetting.cloudStoreNotice, thumb);
                        }

                        // A failure here ends the share without any message.
                        @Override
                        public void onError(Throwable throwable) {
                        }
                    }));
                }

                @Override
                public void onError(Throwable throwable) {
                    ToastUtils.showShortRes(R.string.get_flowercode_failed);
                }
            }));
        } else {
            // Without custom cloud, the card is shared directly with page kind 1 for the index
            // route and 5 for any other route, plus the staff id and priceTypeId, which is 0 when
            // no price type is chosen.
            WeChatApi.getInstance().shareMiniProgramPageWithIds("", title, corpSetting.cloudStoreNotice, thumb,
                    RouteOption.routeIdOf(selectedRoute) == 20000001L ? 1 : 5, currentStaff.staffId, priceTypeId);
        }
    }

    private void shareToWechatSession() {
        if (!codeLoaded) {
            ToastUtils.showShortRes(R.string.load_sore_flower_code_error);
            return;
        }
        // The worker only posts back to the main thread, so the capture and share run in a later
        // main-thread task rather than inside the click handler.
        ThreadManager.getInstance().runOnWorker(this::shareBitmapAsync);
    }

    /**
     * Disposes the requests added through {@link #addDisposable}.
     */
    public void cancelRequests() {
        // A disposed CompositeDisposable also disposes anything added to it later, so loads
        // started after dismissal are cancelled at once; disposables is null if no request was
        // ever added.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * This is a raw ResultCallback typed as byte[]. It is shared by every code load, and only
     * responses for the latest load are passed to it.
     */
    private final ResultCallback flowerCodeCallback = new ResultCallback<byte[]>() {
        @Override
        public void onResult(@NonNull byte[] bytes) {
            showQrCode(bytes);
        }

        @Override
        public void onError(Throwable throwable) {
            // Clears codeLoaded so share and save stay blocked, and hides the spinner that
            // loadFlowerCode showed.
            codeLoaded = false;
            ((DialogShareStoreCodeBinding) binding).ivLoading.setVisibility(View.GONE);
            ToastUtils.showShortRes(R.string.load_sore_flower_code_error);
        }
    };

    private void showQrCode(byte[] bytes) {
        try {
            // decodeByteArray returns null for bytes that are not an image, including an empty
            // array; the throw sends that case down the same failure path as any other exception.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("code image could not be decoded");
            }
            ((DialogShareStoreCodeBinding) binding).ivCode.setImageBitmap(bitmap);
            ((DialogShareStoreCodeBinding) binding).viewStoreCode.ivCode1.setImageBitmap(bitmap);

            // Set only after both views hold the new bitmap, so share and save now capture the new
            // code.
            codeLoaded = true;
            ((DialogShareStoreCodeBinding) binding).ivLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            codeLoaded = false;
            ((DialogShareStoreCodeBinding) binding).ivLoading.setVisibility(View.GONE);
            ToastUtils.showShortRes(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * Presentation model for one landing-page option in the route dialog.
     */
    public static class RouteOption implements Selectable {
        private boolean selected;
        private String title;
        private long routeId;

        public RouteOption(boolean selected, String title, long routeId) {
            this.selected = selected;
            this.title = title;
            this.routeId = routeId;
        }

        /**
         * Static accessors used by the dialog; both dereference route, so a null route throws
         * NullPointerException.
         */
        static String titleOf(RouteOption route) {
            return route.title;
        }

        static long routeIdOf(RouteOption route) {
            return route.routeId;
        }

        public static RouteOption create(boolean selected, String title, long routeId) {
            return new RouteOption(selected, title, routeId);
        }

        /**
         * Selectable accessors; both the selected flag and the title can be changed through the
         * interface.
         */
        @Override
        public boolean getSelected() {
            return selected;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }
    }

    private void setupVisitorPrices() {
        // Needs both order-extend authority 64 and the view-price bit of cloudStoreFlag; otherwise
        // no price dialog is built and priceTypeId stays 0. corpSetting is dereferenced, so
        // loadInitialData must run first.
        if (AuthorityChecker.hasOrderExtendAuthority(64L) &&
                (corpSetting.cloudStoreFlag & CORP_STORE_FLAG_VIEW_PRICE) != 0) {
            ((DialogShareStoreCodeBinding) binding).line2.setVisibility(View.VISIBLE);

            ((DialogShareStoreCodeBinding) binding).llVisitorsPrice.setVisibility(View.VISIBLE);
            ProductSetting productSetting = DIProvider.getStockManager().getSyncManager().getProductSettingCopy();
            List<ProductSetting.PriceType> priceTypes = productSetting.priceTypeAuthorityList();
            List<ProductSetting.PriceType> newPriceTypes = new ArrayList<>();

            boolean hasDefaultPriceType = false;
            // cloudPriceIndex is compared with the index in the full list, with disabled types
            // counted. Example: for types [A disabled, B, C], index 2 selects C, while index 0
            // matches nothing because A is skipped, so the fallback below selects B.
            for (int i = 0; i < priceTypes.size(); i++) {
                ProductSetting.PriceType priceType = priceTypes.get(i);
                // 只显示启用的价格类型
                if (priceType.priceTypeStatus) {
                    // is default
                    if (i == corpSetting.cloudPriceIndex) {
                        priceType.setSelected(true);
                        priceTypeId = priceType.priceTypeId;
                        ((DialogShareStoreCodeBinding) binding).tvVisitorsPrice.setText(priceType.getTitle());
                        hasDefaultPriceType = true;
                    } else {
                        priceType.setSelected(false);
                    }
                    newPriceTypes.add(priceType);
                }
            }
            // 没有选中默认
            if (!hasDefaultPriceType && newPriceTypes.size() > 0) {
                // Fallback when the stored index points at a disabled or missing type: the first
                // enabled type becomes the default. If no type is enabled, priceTypeId stays 0 and
                // the dialog gets an empty list.
                ProductSetting.PriceType priceType = newPriceTypes.get(0);
                priceType.setSelected(true);
                priceTypeId = priceType.priceTypeId;
                ((DialogShareStoreCodeBinding) binding).tvVisitorsPrice.setText(priceType.getTitle());
            }

            priceTypeDialog = new BottomListDialog<>(context, newPriceTypes, context.getString(R.string.choose_default_visitor_price), R.style.BottomDialog);
            priceTypeDialog.setOnItemSelectedListener((pos, priceType) -> {
                onPriceTypeSelected(pos, (ProductSetting.PriceType) priceType);
            });
        }
    }

    private void loadInitialData() {
        // Reads cached values synchronously so the views and the first code request can use them
        // at once; corpSetting is dereferenced below, so it must not be null.
        dataManager = DIProvider.getStockManager().getSyncManager();
        currentStaff = DIProvider.getProductManager().getStaff();
        corpSetting = dataManager.getCorporationSetting();
        if ((corpSetting.customerFlag & 8) != 0) {
            staffList = dataManager.getStaffList();
        }
        if (staffList == null) {
            staffList = new ArrayList();
        }
    }

    private void setupRouteDialog() {
        List<RouteOption> dataList = new ArrayList<>();
        // The index page, id 20000001, is what loadFlowerCode and the shares treat as type 1; the
        // detail page has id 20000002. The index page starts selected.
        RouteOption indexPage = RouteOption.create(true, context.getString(R.string.to_index_hint), 20000001L);
        RouteOption detailPage = RouteOption.create(false, context.getString(R.string.to_detail_hint), 20000002L);

        dataList.add(indexPage);
        dataList.add(detailPage);

        selectedRoute = indexPage;

        ((DialogShareStoreCodeBinding) binding).tvRoute.setText(RouteOption.titleOf(indexPage));
        routeDialog = new BottomListDialog<>(context, dataList, context.getString(R.string.assign_page), R.style.BottomDialog);
        routeDialog.setOnItemSelectedListener((pos, obj) -> {
            onRouteSelected(pos, (RouteOption) obj);
        });
    }

    /**
     * Bit 3, value 8, of cloudStoreFlag.
     */
    private static final long CORP_STORE_FLAG_VIEW_PRICE = 1L << 3;

    /**
     * Creates the CompositeDisposable lazily on first use and ignores null disposables.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(disposable);
        }
    }

    /**
     * Supplies the binding that the base class stores; every binding cast in this class relies on
     * this returning DialogShareStoreCodeBinding.
     */
    @Override
    protected DialogShareStoreCodeBinding inflateBinding(LayoutInflater inflater) {
        return DialogShareStoreCodeBinding.inflate(inflater);
    }
}

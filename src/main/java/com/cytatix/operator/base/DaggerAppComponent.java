package com.cytatix.operator.base;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;

import builders.ActivityScopeBuilder;
import builders.RetainedScopeBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryMembersInjector;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordPresenter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialogModule_ProvideWarehouseDialogFactory;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog_MembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockProductPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockProductPresenter_Factory;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_Factory;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.notice.BulletinManagerFactory;
import com.cytatix.operator.common.notice.BulletinManager_MembersInjector;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity_MembersInjector;
import com.cytatix.operator.common.screenShot.ScreenShotHelper;
import com.cytatix.operator.common.screenShot.ScreenShotHelperFactory;
import com.cytatix.operator.common.screenShot.ScreenShotInjector_MembersInjector;
import com.cytatix.operator.common.screenShot.ScreenShotModule_ProvideScreenShotFactory;
import com.cytatix.operator.common.screenShot.ScreenShotObjectFactory;
import com.cytatix.operator.common.screenShot.ScreenShotObjectInjector_MembersInjector;
import com.cytatix.operator.inject.module.AdProvider_ProvideAdManagerFactory;
import com.cytatix.operator.inject.module.ApiManagerProvider_ProvideApiManagerFactory;
import com.cytatix.operator.inject.module.AppModule;
import com.cytatix.operator.inject.module.BindCloudPrinterReqProvider_ProvideBindCloudPrinterReqFactory;
import com.cytatix.operator.inject.module.CommonManagerProvider_ProvideCommonManagerFactory;
import com.cytatix.operator.inject.module.CorporationManagerProvider_ProvideCorporationManagerFactory;
import com.cytatix.operator.inject.module.DataManagerProvider_ProvideDataManagerFactory;
import com.cytatix.operator.inject.module.DeliSaveOrderReqProvider_ProvideDeliSaveOrderReqFactory;
import com.cytatix.operator.inject.module.DeliveryManagerProvider_ProvideDeliveryManagerFactory;
import com.cytatix.operator.inject.module.FileManagerProvider_ProvideFileManagerFactory;
import com.cytatix.operator.inject.module.FinanceManagerProvider_ProvideFinanceManagerFactory;
import com.cytatix.operator.inject.module.LabelPrintTemplateProvider_ProvideLabelPrintTemplateFactory;
import com.cytatix.operator.inject.module.MainManagerProvider_ProvideMainManagerFactory;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.OfflineManager2Provider_ProvideOfflineManager2Factory;
import com.cytatix.operator.inject.module.OfflineManagerProvider_ProvideOfflineManagerFactory;
import com.cytatix.operator.inject.module.OfflineModule;
import com.cytatix.operator.inject.module.OfflinePrintManagerProvider_ProvideOfflinePrintManagerFactory;
import com.cytatix.operator.inject.module.OfflineProductManagerProvider_ProvideOfflineProductManagerFactory;
import com.cytatix.operator.inject.module.OfflineUtilsProvider_ProvideOfflineUtilsFactory;
import com.cytatix.operator.inject.module.PayTypeProvider_ProvidePayTypeFactory;
import com.cytatix.operator.inject.module.PrintManagerProvider_ProvidePrintManagerFactory;
import com.cytatix.operator.inject.module.PrintModule;
import com.cytatix.operator.inject.module.ProductManagerProvider_ProvideProductManagerFactory;
import com.cytatix.operator.inject.module.SessionManagerProvider_ProvideSessionManagerFactory;
import com.cytatix.operator.inject.module.StockManagerProvider_ProvideStockManagerFactory;
import com.cytatix.operator.inject.module.TransferManagerProvider_ProvideTransferManagerFactory;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.ModuleFlagCheckerFactory;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import lifecycles.RetainedLifecycle;
import lifecycles.ViewModelScopeLifecycle;

/**
 * Dagger/Hilt component for the app. Component objects nest: one app component, then retained
 * components that each share it, then activity and view model components that share both. Child
 * components reach app bindings through the appComponentImpl field they hold.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private PrintModule printModule;

    private ManagerModule managerModule;

    private OfflineModule offlineModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module throws NullPointerException here instead of failing later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Only the application context module is required. checkBuilderRequirement throws
     * IllegalStateException if it was never set. The other modules are always default instances,
     * because the builder has no setters for them.
     */
    public ApplicationComponentBase build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (printModule == null) {
        this.printModule = new PrintModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (offlineModule == null) {
        this.offlineModule = new OfflineModule();
      }
      return new AppComponentImpl(appModule, applicationContextModule, printModule, managerModule, offlineModule);
    }
  }

  private static final class AppComponentImpl extends ApplicationComponentBase {
    /**
     * A field initializer runs before the constructor body, so this is already set when initialize
     * hands it to the providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    private final ManagerModule managerModule;

    private final PrintModule printModule;

    private final OfflineModule offlineModule;

    private Provider dataManagerProvider;

    private Provider sessionManagerProvider;

    private Provider apiManagerProvider;

    private Provider sessionAlertHandlerProvider;

    private Provider moduleFlagCheckerProvider;

    private Provider bulletinManagerProvider;

    private Provider corporationManagerProvider;

    private Provider warehouseDialogProvider;

    private Provider adManagerProvider;

    private Provider payTypeProvider;

    private Provider screenShotDelegate;

    private Provider screenShotProvider;

    private Provider screenShotHelperProvider;

    private Provider offlineManager2Provider;

    private Provider offlineUtilsProvider;

    private Provider offlineProductManagerProvider;

    private Provider labelPrintTemplateProvider;

    private Provider deliSaveOrderReqProvider;

    private AppComponentImpl(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        PrintModule printModuleParam, ManagerModule managerModuleParam,
        OfflineModule offlineModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.managerModule = managerModuleParam;
      this.printModule = printModuleParam;
      this.offlineModule = offlineModuleParam;

      initialize(appModuleParam, applicationContextModuleParam, printModuleParam, managerModuleParam, offlineModuleParam);

    }

    /**
     * Nothing caches the created managers. Every call runs the module method again with the
     * current data or session manager.
     */
    private BindCloudPrinterReq createBindCloudPrinterReq() {
      return BindCloudPrinterReqProvider_ProvideBindCloudPrinterReqFactory.provideBindCloudPrinterReq(printModule, (SessionManager) sessionManagerProvider.get());
    }

    private CommonManager createCommonManager() {
      return CommonManagerProvider_ProvideCommonManagerFactory.provideCommonManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    private DeliveryManager createDeliveryManager() {
      return DeliveryManagerProvider_ProvideDeliveryManagerFactory.provideDeliveryManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    private FileManager createFileManager() {
      return FileManagerProvider_ProvideFileManagerFactory.provideFileManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    private FinanceManager createFinanceManager() {
      return FinanceManagerProvider_ProvideFinanceManagerFactory.provideFinanceManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam, final PrintModule printModuleParam,
        final ManagerModule managerModuleParam, final OfflineModule offlineModuleParam) {
      // Each provider only records its id here and builds nothing. Dependencies are read from the
      // fields of appComponentImpl at get() time, so the order of these lines matters only for the
      // screenshot delegate. All fields must be assigned before any get(), and that holds because
      // initialize runs inside the constructor.
      this.dataManagerProvider = new SwitchingProvider<>(appComponentImpl, 1);
      this.sessionManagerProvider = new SwitchingProvider<>(appComponentImpl, 2);
      this.apiManagerProvider = new SwitchingProvider<>(appComponentImpl, 3);
      // DoubleCheck.provider creates the value once, under a lock, and then returns the cached
      // instance. Only the bindings wrapped this way (ids 0, 4, 5, 7, 10, 11 and the screenshot
      // delegate) act as one instance per component. The bare SwitchingProviders call their module
      // method again on every get().
      this.sessionAlertHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      this.moduleFlagCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      this.bulletinManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      this.corporationManagerProvider = new SwitchingProvider<>(appComponentImpl, 6);
      this.warehouseDialogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      this.adManagerProvider = new SwitchingProvider<>(appComponentImpl, 8);
      this.payTypeProvider = new SwitchingProvider<>(appComponentImpl, 9);
      // The screenshot bindings depend on each other, so the delegate is filled in after creation.
      this.screenShotDelegate = new DelegateFactory<>();
      this.screenShotProvider = new SwitchingProvider<>(appComponentImpl, 12);
      // This must run before anything calls screenShotDelegate.get(). The ScreenShotObject binding
      // (id 11) is injected with screenShotProvider (id 12), and id 12 reads screenShotDelegate.
      // DelegateFactory throws if it is read before its delegate is set, and the delegate can be
      // set only once.
      DelegateFactory.setDelegate(screenShotDelegate, DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11)));
      this.screenShotHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      this.offlineManager2Provider = new SwitchingProvider<>(appComponentImpl, 13);
      this.offlineUtilsProvider = new SwitchingProvider<>(appComponentImpl, 14);
      this.offlineProductManagerProvider = new SwitchingProvider<>(appComponentImpl, 15);
      this.labelPrintTemplateProvider = new SwitchingProvider<>(appComponentImpl, 16);
      this.deliSaveOrderReqProvider = new SwitchingProvider<>(appComponentImpl, 17);
    }

    private BulletinManager injectBulletinManager(BulletinManager instance) {
      BulletinManager_MembersInjector.injectRemoteProvider(instance, dataManagerProvider);
      BulletinManager_MembersInjector.injectSessionProvider(instance, sessionManagerProvider);
      return instance;
    }

    private SessionAlertHandler injectSessionAlertHandler(SessionAlertHandler instance) {
      BaseApp_MembersInjector.injectDataManagerProvider(instance, dataManagerProvider);
      BaseApp_MembersInjector.injectSessionManagerProvider(instance, sessionManagerProvider);
      BaseApp_MembersInjector.injectApiManagerProvider(instance, apiManagerProvider);
      // This calls the module method directly, not through dataManagerProvider, so each injected
      // handler makes its own call to provideDataManager.
      BaseApp_MembersInjector.injectManager(instance, DataManagerProvider_ProvideDataManagerFactory.provideDataManager(appModule));
      return instance;
    }

    private KpApp injectKpApp2(KpApp instance) {
      // The config manager comes from the cached provider (id 0), so the app and any other user
      // share one SessionAlertHandler.
      AppMembersInjector.injectConfigManager(instance, (SessionAlertHandler) sessionAlertHandlerProvider.get());
      AppMembersInjector.injectDataManager(instance, DataManagerProvider_ProvideDataManagerFactory.provideDataManager(appModule));
      return instance;
    }

    private ScreenShotHelper injectScreenShotHelper(ScreenShotHelper instance) {
      // DoubleCheck.lazy defers reading screenShotDelegate until the helper first uses it, so
      // building the helper does not pull the screenshot cycle early. The first value is cached,
      // and later calls return the same object.
      ScreenShotInjector_MembersInjector.injectScreenShot(instance, DoubleCheck.lazy(screenShotDelegate));
      return instance;
    }

    private Object injectScreenShotObject(Object instance) {
      // This is lazy for the same reason: resolving screenShotProvider right away would re-enter
      // the ScreenShotObject being built. Lazy caches its first result per injected object, even
      // though screenShotProvider itself is not scoped.
      ScreenShotObjectInjector_MembersInjector.injectScreenShotObject(instance, DoubleCheck.lazy(screenShotProvider));
      return instance;
    }

    private WarehouseDialog injectWarehouseDialog(WarehouseDialog instance) {
      // Every call asks the module for a TransferManager. Only the DoubleCheck around id 7 keeps
      // this to one call per component.
      WarehouseDialog_MembersInjector.injectManager(instance, createTransferManager());
      return instance;
    }

    private PrintManager createOfflinePrintManager() {
      // The offline print manager is built on the offline registry and not on DataManager2, unlike
      // createPrintManager below.
      return OfflinePrintManagerProvider_ProvideOfflinePrintManagerFactory.provideOfflinePrintManager(offlineModule, OfflineManagerProvider_ProvideOfflineManagerFactory.provideOfflineManager(appModule));
    }

    private PrintManager createPrintManager() {
      return PrintManagerProvider_ProvidePrintManagerFactory.providePrintManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    private ProductManager createProductManager() {
      return ProductManagerProvider_ProvideProductManagerFactory.provideProductManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    private StockManager createStockManager() {
      return StockManagerProvider_ProvideStockManagerFactory.provideStockManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    private TransferManager createTransferManager() {
      return TransferManagerProvider_ProvideTransferManagerFactory.provideTransferManager(managerModule, (DataManager2) dataManagerProvider.get());
    }

    @Override
    public KpOperatorApiManager getApiManager() {
      // Providers are held as raw types, so each getter casts. If a switch case returned another
      // type, a ClassCastException would surface here and not in the provider.
      return (KpOperatorApiManager) apiManagerProvider.get();
    }

    @Override
    public DataManager2 getMainManager() {
      return (DataManager2) dataManagerProvider.get();
    }

    @Override
    public void injectKpApp(KpApp kpApp) {
      injectKpApp2(kpApp);
    }

    @Override
    public BulletinManager getBulletinManager() {
      return (BulletinManager) bulletinManagerProvider.get();
    }

    @Override
    public SessionManager getSessionManager() {
      return (SessionManager) sessionManagerProvider.get();
    }

    @Override
    public ModuleFlagChecker getUtilsManager() {
      return (ModuleFlagChecker) moduleFlagCheckerProvider.get();
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Always returns an empty immutable set, so no entries are registered under this key.
      return ImmutableSet.of();
    }

    @Override
    public OfflineManagerRegistry getOfflineManager() {
      // This goes straight to the module on each call. No instance is held by this component.
      return OfflineManagerProvider_ProvideOfflineManagerFactory.provideOfflineManager(appModule);
    }

    @Override
    public RetainedScopeBuilder retainedComponentBuilder() {
      // Each call returns a new builder. The component does not keep or reuse retained components.
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * One provider class serves every app-level binding by switching on id. An id has to match the
     * case used in initialize. An id with no case throws AssertionError when get() is called, not
     * when the provider is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The handler is built from the application context and then gets provider fields rather
          // than resolved values. Data, session and API managers are therefore looked up only when
          // the handler asks for them.
          return (T) appComponentImpl.injectSessionAlertHandler(ContextFactory.create(dagger.hilt.android.internal.modules.a_2.a(appComponentImpl.applicationContextModule)));

          case 1:
          return (T) MainManagerProvider_ProvideMainManagerFactory.provideMainManager(appComponentImpl.appModule);

          case 2:
          return (T) SessionManagerProvider_ProvideSessionManagerFactory.provideSessionManager(appComponentImpl.appModule);

          case 3:
          return (T) ApiManagerProvider_ProvideApiManagerFactory.provideApiManager(appComponentImpl.appModule);

          case 4:
          return (T) ModuleFlagCheckerFactory.create();

          case 5:
          // BulletinManager is built with the application context and then given providers, not
          // instances. Its data and session managers are resolved on each use, not at
          // construction.
          return (T) appComponentImpl.injectBulletinManager(BulletinManagerFactory.create(dagger.hilt.android.internal.modules.a_2.a(appComponentImpl.applicationContextModule)));

          case 6:
          // CorporationManager is not cached. Each get() runs the module method with the current
          // data manager, so callers such as the activity injectors may not share one instance.
          return (T) CorporationManagerProvider_ProvideCorporationManagerFactory.provideCorporationManager(appComponentImpl.managerModule, (DataManager2) appComponentImpl.dataManagerProvider.get());

          case 7:
          // WarehouseDialog is cached (id 7), so its TransferManager is made once, when the dialog
          // is first requested.
          return (T) appComponentImpl.injectWarehouseDialog(WarehouseDialogModule_ProvideWarehouseDialogFactory.provideWarehouseDialog());

          case 8:
          return (T) AdProvider_ProvideAdManagerFactory.provideAdManager(appComponentImpl.managerModule, (DataManager2) appComponentImpl.dataManagerProvider.get());

          case 9:
          return (T) PayTypeProvider_ProvidePayTypeFactory.providePayType(appComponentImpl.printModule);

          case 10:
          return (T) appComponentImpl.injectScreenShotHelper(ScreenShotHelperFactory.create());

          case 11:
          return (T) appComponentImpl.injectScreenShotObject(ScreenShotObjectFactory.create());

          case 12:
          // This reads the delegate, which holds a DoubleCheck over id 11, so every screenshot
          // built here wraps the same ScreenShotObject for this component.
          return (T) ScreenShotModule_ProvideScreenShotFactory.provideScreenShot(appComponentImpl.screenShotDelegate.get());

          case 13:
          // Each offline binding fetches the registry again from appModule. Whether that returns
          // one shared registry is up to the module method.
          return (T) OfflineManager2Provider_ProvideOfflineManager2Factory.provideOfflineManager2(appComponentImpl.offlineModule, OfflineManagerProvider_ProvideOfflineManagerFactory.provideOfflineManager(appComponentImpl.appModule));

          case 14:
          return (T) OfflineUtilsProvider_ProvideOfflineUtilsFactory.provideOfflineUtils(appComponentImpl.offlineModule, OfflineManagerProvider_ProvideOfflineManagerFactory.provideOfflineManager(appComponentImpl.appModule));

          case 15:
          return (T) OfflineProductManagerProvider_ProvideOfflineProductManagerFactory.provideOfflineProductManager(appComponentImpl.offlineModule, OfflineManagerProvider_ProvideOfflineManagerFactory.provideOfflineManager(appComponentImpl.appModule));

          case 16:
          // This depends on both the session and corporation managers, and both are resolved at
          // each get() because neither provider is cached.
          return (T) LabelPrintTemplateProvider_ProvideLabelPrintTemplateFactory.provideLabelPrintTemplate(appComponentImpl.printModule, (SessionManager) appComponentImpl.sessionManagerProvider.get(), (CorporationManager) appComponentImpl.corporationManagerProvider.get());

          case 17:
          return (T) DeliSaveOrderReqProvider_ProvideDeliSaveOrderReqFactory.provideDeliSaveOrderReq(appComponentImpl.printModule, (SessionManager) appComponentImpl.sessionManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached with DoubleCheck, so one RetainedLifecycle exists per retained component and every
      // activity under it sees the same one.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public RetainedLifecycle getActivityRetainedLifecycle() {
      return (RetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityScopeBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 exists at this level. Any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends ViewModelC {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelScopeLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Both view model maps are always empty, so no view model is registered with this component.
     */
    @Override
    public Map getHiltViewModelMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  private static final class ActivityCImpl extends ActivityC {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl = this;

    private Provider selectPresenterProvider;

    private InStockProductPresenter createInStockProductPresenter() {
      return injectInStockOrderPresenter(InStockProductPresenter_Factory.newInstance());
    }

    private CloudWarehouseActivity injectCloudWarehouseActivity2(CloudWarehouseActivity instance) {
      CloudWarehouseActivity_MembersInjector.injectPresenter(instance, createCloudWarehousePresenter());
      // The presenter and the corporation manager are resolved anew for each activity injected.
      CloudWarehouseActivity_MembersInjector.injectUserManager(instance, (CorporationManager) appComponentImpl.corporationManagerProvider.get());
      return instance;
    }

    private FastOrderDetailPresenter injectFastOrderDetailPresenter(FastOrderDetailPresenter instance) {
      // Each presenter gets its own StockManager call. The corporation manager also comes from an
      // unscoped provider.
      FastOrderDetailPresenter_MembersInjector.injectStockManager(instance, appComponentImpl.createStockManager());
      FastOrderDetailPresenter_MembersInjector.injectCorporationManager(instance, (CorporationManager) appComponentImpl.corporationManagerProvider.get());
      return instance;
    }

    private OfflineQRCodeActivity injectOfflineQRCodeActivity2(OfflineQRCodeActivity instance) {
      // Both offline bindings are unscoped, so each injection makes new module calls through the
      // registry.
      OfflineQRCodeActivity_MembersInjector.injectOfflineManager(instance, (OfflineManager2) appComponentImpl.offlineManager2Provider.get());
      OfflineQRCodeActivity_MembersInjector.injectStorage(instance, (OfflineProductManager) appComponentImpl.offlineProductManagerProvider.get());
      return instance;
    }

    private SelectProductActivity injectSelectProductActivity2(SelectProductActivity instance) {
      SelectProductActivity_MembersInjector.injectDataManager(instance, (DataManager2) appComponentImpl.dataManagerProvider.get());
      SelectProductActivity_MembersInjector.injectPermissionManager(instance, (SessionManager) appComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private TransferOrderDetailPresenter injectTransferOrderDetailPresenter(
        TransferOrderDetailPresenter instance) {
      TransferOrderDetailPresenter_MembersInjector.injectTransferOrderManager(instance, appComponentImpl.createTransferManager());
      TransferOrderDetailPresenter_MembersInjector.injectWarehouseManager(instance, (CorporationManager) appComponentImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * This is constructed directly with a fresh lookup of the corporation manager. Each call
     * returns a separate presenter.
     */
    private RenewRecordPresenter createPortManagerViewModelHelper() {
      return new RenewRecordPresenter((CorporationManager) appComponentImpl.corporationManagerProvider.get());
    }

    private InStockTaskPresenter createInStockTaskPresenter() {
      return injectInStockPresenter(InStockTaskPresenter_Factory.newInstance());
    }

    private ComboDeliveryOperationActivity injectComboDeliveryOperationActivity2(
        ComboDeliveryOperationActivity instance) {
      ComboDeliveryMembersInjector.injectUserManager(instance, (DataManager2) appComponentImpl.dataManagerProvider.get());
      return instance;
    }

    private FastOrderPresenter injectFastOrderPresenter(FastOrderPresenter instance) {
      FastOrderPresenter_MembersInjector.injectDataManager(instance, (DataManager2) appComponentImpl.dataManagerProvider.get());
      return instance;
    }

    private OfflineSaleActivity injectOfflineSaleActivity2(OfflineSaleActivity instance) {
      OfflineSaleActivity_MembersInjector.injectShoppingCartManager(instance, (OfflineManager2) appComponentImpl.offlineManager2Provider.get());
      return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      // All three values come from the app component. Only the module flag checker is cached
      // there, so the data and session managers follow their module methods.
      SettingActivity_MembersInjector.injectSessionManager(instance, (DataManager2) appComponentImpl.dataManagerProvider.get());
      SettingActivity_MembersInjector.injectPreferenceHelper(instance, (SessionManager) appComponentImpl.sessionManagerProvider.get());
      SettingActivity_MembersInjector.injectDeviceUtils(instance, (ModuleFlagChecker) appComponentImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    private TransferOrderDetailActivity injectTransferOrderDetailActivity2(
        TransferOrderDetailActivity instance) {
      TransferOrderDetailActivity_MembersInjector.injectPresenter(instance, provideTransferOrderDetailHelper());
      return instance;
    }

    private ReplenishmentPresenter createReplenishmentPresenter() {
      // Each presenter triggers its own ProductManager, CorporationManager and StockManager calls.
      // Nothing is shared between two presenters.
      return new ReplenishmentPresenter(appComponentImpl.createProductManager(), (CorporationManager) appComponentImpl.corporationManagerProvider.get(), appComponentImpl.createStockManager());
    }

    private void initialize(final Activity activityParam) {
      // The presenter is created only when this provider's get() is called, not when the activity
      // component is built.
      this.selectPresenterProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 0);
    }

    private ComboProductQtyActivity injectComboProductQtyActivity2(ComboProductQtyActivity instance) {
      ComboProductQtyActivity_MembersInjector.injectSettingManager(instance, (DataManager2) appComponentImpl.dataManagerProvider.get());
      // Each injection makes its own ProductManager call, so two activities do not share one
      // through this path.
      ComboProductQtyActivity_MembersInjector.injectProductManager(instance, appComponentImpl.createProductManager());
      ComboProductQtyActivity_MembersInjector.injectPresenter(instance, provideComboSettingHelper());
      return instance;
    }
  }
}

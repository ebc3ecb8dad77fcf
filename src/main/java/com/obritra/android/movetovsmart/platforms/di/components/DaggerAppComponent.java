package com.obritra.android.movetovsmart.platforms.di.components;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.obritra.android.movetovsmart.EasyTransferApp;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetAboutUsActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetCloudLoginActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetHelpActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetReceiverActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetSenderActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ETDatabaseModule;
import com.obritra.android.movetovsmart.platforms.di.modules.ETDatabaseModule_ProvidePreferenceFactory;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideAboutUsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideConnectFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideConnectedPCFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideDetailFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideGetStartedFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideHelpFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideInfoFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvidePermissionFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverDataResultFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverInstallAppsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverReceivingFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverRestorationDataFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverWaitingFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideRequirementFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSelectConnectionTypeFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.ReceiverModule_ProvideClientAdminReceiver;
import com.obritra.android.movetovsmart.platforms.di.modules.ServiceModule_ProvideImportUserDataService;
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory;
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory_Factory;
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity;
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity;
import com.obritra.android.movetovsmart.ui.modules.home.ConnectedPCViewModel;
import com.obritra.android.movetovsmart.ui.modules.home.ConnectedPCViewModel_Factory;
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel;
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel_Factory;
import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService;
import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService_MembersInjector;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel_Factory;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel_Factory;
import com.obritra.android.movetovsmart.utils.SuwBroadcastReceiver;
import com.obritra.android.movetovsmart.utils.SuwBroadcastReceiver_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph for the app. Only the ETSharedPreference and the ETViewModelFactory are held
 * as single instances per component; every other provider here builds a new object on each get().
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory> aboutUsActivitySubcomponentFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory> cloudLoginActivitySubcomponentFactoryProvider;

  private Provider<ConnectedPCViewModel> connectedPCViewModelProvider;

  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  private Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory> importUserDataServiceSubcomponentFactoryProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ETSharedPreference> providePreferenceProvider;

  private Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory> receiverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory> senderActivitySubcomponentFactoryProvider;

  private Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory> suwBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * Private so that the only way in is through the Builder, which checks that its required inputs
   * are present first.
   */
  private DaggerAppComponent(ETDatabaseModule etDatabaseModuleParam, Application applicationParam,
      ETDatabaseModule etDatabaseModuleParam2) {
    initialize(etDatabaseModuleParam, applicationParam, etDatabaseModuleParam2);
  }

  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Builds the class-keyed table that the dispatching injector uses to find a subcomponent
   * factory. The key must be the exact runtime class of the object being injected. A class that is
   * not listed here cannot be injected through this component. The size hint of 7 matches the
   * seven put calls, so update both together. The raw Provider casts are needed because Java
   * generics are invariant. Each field's concrete factory type is not a
   * Provider<AndroidInjector.Factory<?>> even though every value is one.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(SenderActivity.class, (Provider) senderActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(ReceiverActivity.class, (Provider) receiverActivitySubcomponentFactoryProvider).put(CloudLoginActivity.class, (Provider) cloudLoginActivitySubcomponentFactoryProvider).put(SuwBroadcastReceiver.class, (Provider) suwBroadcastReceiverSubcomponentFactoryProvider).put(ImportUserDataService.class, (Provider) importUserDataServiceSubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map is keyed by class name rather than by Class, and it is always empty here.
    // Every lookup therefore goes through the Class-keyed map above.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Order matters. Each factory keeps the provider reference it was given at creation time. So
   * applicationProvider must be set before the preference provider, the preference provider before
   * the two view-model providers, and the view-model map before the ETViewModelFactory. If any of
   * these were reordered, a factory would capture a null field. The seven subcomponent-factory
   * providers have no such dependency because they are only read later, when the injector map is
   * built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ETDatabaseModule etDatabaseModuleParam,
      final Application applicationParam, final ETDatabaseModule etDatabaseModuleParam2) {
    this.senderActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory get() {
        return new SenderActivitySubcomponentFactory();
      }
    };
    this.helpActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory get() {
        return new HelpActivitySubcomponentFactory();
      }
    };
    this.aboutUsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory get() {
        return new AboutUsActivitySubcomponentFactory();
      }
    };
    this.receiverActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory get() {
        return new ReceiverActivitySubcomponentFactory();
      }
    };
    this.cloudLoginActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory get(
          ) {
        return new CloudLoginActivitySubcomponentFactory();
      }
    };
    this.suwBroadcastReceiverSubcomponentFactoryProvider = new Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory get(
          ) {
        return new SuwBroadcastReceiverSubcomponentFactory();
      }
    };
    this.importUserDataServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory get(
          ) {
        return new ImportUserDataServiceSubcomponentFactory();
      }
    };
    // Wraps the Application given to the builder, so get() always returns that same instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes the result with thread-safe double-checked locking. The first get()
    // creates the ETSharedPreference and every later get() returns that same object.
    // HomeViewModel, ConnectedPCViewModel, SuwBroadcastReceiver and ImportUserDataService all
    // share it.
    this.providePreferenceProvider = DoubleCheck.provider(ETDatabaseModule_ProvidePreferenceFactory.create(etDatabaseModuleParam, applicationProvider));
    // This provider is not memoized, so each get() constructs a new HomeViewModel with the same
    // Application and the shared preference.
    this.homeViewModelProvider = HomeViewModel_Factory.create(applicationProvider, providePreferenceProvider);
    // This provider is not memoized either, so each get() constructs a new ConnectedPCViewModel.
    this.connectedPCViewModelProvider = ConnectedPCViewModel_Factory.create(applicationProvider, providePreferenceProvider);
    // Only these four view-model classes have an entry in the map handed to ETViewModelFactory.
    // The capacity of 4 must match the number of puts. SenderViewModel and ReceiverViewModel
    // factories take no dependencies, while the other two need the Application and the shared
    // preference.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(SenderViewModel.class, (Provider) SenderViewModel_Factory.create()).put(ReceiverViewModel.class, (Provider) ReceiverViewModel_Factory.create()).put(ConnectedPCViewModel.class, (Provider) connectedPCViewModelProvider).build();
    // DoubleCheck keeps one ETViewModelFactory for the component's lifetime. It is built over the
    // same provider map, so view models are still created fresh on each provider call.
    this.eTViewModelFactoryProvider = DoubleCheck.provider(ETViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Fills the application's android injector so that activities, the receiver and the service
   * listed in the class table can later be injected through it.
   */
  @Override
  public void inject(EasyTransferApp app) {
    injectEasyTransferApp(app);
  }

  /**
   * Performs the same member injection as the EasyTransferApp overload for any DaggerApplication.
   * Each call installs a newly built dispatching injector.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  private EasyTransferApp injectEasyTransferApp(EasyTransferApp instance) {
    // This builds a new DispatchingAndroidInjector on every call. It reads the provider fields, so
    // it depends on initialize having run, which the constructor ensures before any instance is
    // returned.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Both the Application and the ETDatabaseModule are required. Each setter throws
   * NullPointerException at once on a null argument. build() throws IllegalStateException if
   * either one was never set. Calling a setter twice keeps the last value.
   */
  private static final class Builder implements AppComponent.Builder {

    private Application application;

    private ETDatabaseModule etDatabaseModule;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder etDatabaseModule(ETDatabaseModule etDatabaseModule) {
      this.etDatabaseModule = Preconditions.checkNotNull(etDatabaseModule);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(etDatabaseModule, ETDatabaseModule.class);
      return new DaggerAppComponent(new ETDatabaseModule(), application, etDatabaseModule);
    }
  }

  /**
   * Rejects a null activity with NullPointerException. Every create() returns a separate
   * subcomponent, so no per-activity state carries over between activity instances.
   */
  private final class SenderActivitySubcomponentFactory implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent create(SenderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SenderActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as the sender factory: rejects null and returns a new subcomponent per activity.
   */
  private final class ReceiverActivitySubcomponentFactory implements ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent create(ReceiverActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReceiverActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Rejects a null activity and returns a new subcomponent on every call.
   */
  private final class HelpActivitySubcomponentFactory implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Rejects a null activity and returns a new subcomponent on every call.
   */
  private final class CloudLoginActivitySubcomponentFactory implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent create(CloudLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CloudLoginActivitySubcomponentImpl(activity);
    }
  }

  private final class CloudLoginActivitySubcomponentImpl implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent {
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory> connectFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory> connectedPCFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory> detailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory> receiverDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory> receiverReceivingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory> receiverRestorationDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory> receiverWaitingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory> requirementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory> scanQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory> selectConnectionTypeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory> senderInstallAppsFragmentSubcomponentFactoryProvider;
  }

  /**
   * Rejects a null activity and returns a new subcomponent on every call.
   */
  private final class AboutUsActivitySubcomponentFactory implements ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent create(AboutUsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutUsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Rejects a null receiver and returns a new subcomponent for each receiver instance.
   */
  private final class SuwBroadcastReceiverSubcomponentFactory implements ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory {
    @Override
    public ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent create(SuwBroadcastReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new SuwBroadcastReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * The receiver passed to the constructor is not stored. Injection acts only on the instance
   * handed to inject().
   */
  private final class SuwBroadcastReceiverSubcomponentImpl implements ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent {
    private SuwBroadcastReceiverSubcomponentImpl(SuwBroadcastReceiver suwBroadcastReceiver) {
    }

    @Override
    public void inject(SuwBroadcastReceiver suwBroadcastReceiver) {
      injectSuwBroadcastReceiver(suwBroadcastReceiver);
    }

    private SuwBroadcastReceiver injectSuwBroadcastReceiver(SuwBroadcastReceiver instance) {
      // This inner class is non-static, so it reads the outer component's memoized provider. Every
      // receiver therefore gets the same ETSharedPreference as the rest of the app.
      SuwBroadcastReceiver_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null service and returns a new subcomponent for each service instance.
   */
  private final class ImportUserDataServiceSubcomponentFactory implements ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent create(ImportUserDataService service) {
      Preconditions.checkNotNull(service);
      return new ImportUserDataServiceSubcomponentImpl(service);
    }
  }

  /**
   * As with the receiver subcomponent, the constructor argument is not kept. Only the instance
   * passed to inject() is filled.
   */
  private final class ImportUserDataServiceSubcomponentImpl implements ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent {
    private ImportUserDataServiceSubcomponentImpl(ImportUserDataService importUserDataService) {
    }

    @Override
    public void inject(ImportUserDataService importUserDataService) {
      injectImportUserDataService(importUserDataService);
    }

    private ImportUserDataService injectImportUserDataService(ImportUserDataService instance) {
      // Reads the outer component's memoized provider, so the service shares the app-wide
      // ETSharedPreference instead of creating its own.
      ImportUserDataService_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      return instance;
    }
  }
}

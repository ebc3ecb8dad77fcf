/*
 * Builds the app's object graph with Dagger and dagger.android. A Builder takes the Application
 * and an ETDatabaseModule, and initialize wires one shared ETSharedPreference and one shared
 * ETViewModelFactory, which is backed by a map of four ViewModel providers. Injecting the
 * application installs a dispatcher whose seven-entry map leads each activity, the
 * SuwBroadcastReceiver and the ImportUserDataService to a subcomponent factory. Each activity
 * subcomponent gives its activity a thirty-entry dispatcher, the same seven keys plus twenty-three
 * fragment factories. Each fragment subcomponent injects its fragment with that activity's
 * dispatcher, the shared preferences object and the shared view-model factory.
 */
package com.obritra.android.movetovsmart.platforms.di.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.obritra.android.movetovsmart.EasyTransferApp;
import com.obritra.android.movetovsmart.base.BaseActivity_MembersInjector;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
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
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderPrepareDataFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderRequestMorePermission;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderSelectBackupItemsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderSendDataResultFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderSendingDataFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSolutionFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideWizardFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.ReceiverModule_ProvideClientAdminReceiver;
import com.obritra.android.movetovsmart.platforms.di.modules.ServiceModule_ProvideImportUserDataService;
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory;
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory_Factory;
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity;
import com.obritra.android.movetovsmart.ui.modules.aboutus.fragments.AboutUsFragment;
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.HelpFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.InfoFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.RequirementFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment;
import com.obritra.android.movetovsmart.ui.modules.home.ConnectedPCViewModel;
import com.obritra.android.movetovsmart.ui.modules.home.ConnectedPCViewModel_Factory;
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel;
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel_Factory;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectedPCFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.HomeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.PermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ScanQRCodeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.SelectConnectionTypeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.WizardFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService;
import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService_MembersInjector;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel_Factory;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverReceivingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverRestorationDataFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverWaitingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel_Factory;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderInstallAppsFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSelectBackupItemsFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendingDataFragment;
import com.obritra.android.movetovsmart.utils.SuwBroadcastReceiver;
import com.obritra.android.movetovsmart.utils.SuwBroadcastReceiver_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. All of its state sits in the thirteen Provider fields below, and each is
 * assigned once by initialize during construction. The nested subcomponent classes are inner
 * classes, so they read these fields through the enclosing instance and never hold copies. A
 * change to a field here is therefore seen by every activity, fragment, receiver and service
 * injected afterwards.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Returns a new AboutUsActivitySubcomponentFactory on each get(). The top-level seven-entry map
   * reads it, and so do the thirty-entry maps of all five activity subcomponents, through their
   * link to this enclosing instance.
   */
  private Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory> aboutUsActivitySubcomponentFactoryProvider;

  /**
   * Holds the Application handed to the builder, and get() returns that same object. It is the
   * input to the preference provider and to the Home and ConnectedPC view-model factories, so it
   * must be assigned before those three are built.
   */
  private Provider<Application> applicationProvider;

  /**
   * Returns a new CloudLoginActivitySubcomponentFactory per get(). The dispatcher looks it up
   * under CloudLoginActivity.class when that activity asks to be injected.
   */
  private Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory> cloudLoginActivitySubcomponentFactoryProvider;

  /**
   * ConnectedPCViewModel provider built from the application and the preferences. It is not
   * wrapped in DoubleCheck, so each get() goes back to the underlying factory. It is stored in the
   * ViewModel map under ConnectedPCViewModel.class.
   */
  private Provider<ConnectedPCViewModel> connectedPCViewModelProvider;

  /**
   * Memoized with DoubleCheck, so every activity and fragment injected by this component receives
   * the same ETViewModelFactory, which carries the four-entry ViewModel map.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Returns a new HelpActivitySubcomponentFactory per get(). It is looked up under
   * HelpActivity.class in the top-level map and in each activity's map.
   */
  private Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  /**
   * HomeViewModel provider fed by the application and the preferences. Like the ConnectedPC one it
   * is unscoped, so repeated get() calls do not share a cached object.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  /**
   * Returns a new ImportUserDataServiceSubcomponentFactory per get(). That subcomponent injects
   * only the preferences into the service.
   */
  private Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory> importUserDataServiceSubcomponentFactoryProvider;

  /**
   * Provider of a map with four keys, the Home, Sender, Receiver and ConnectedPC view-model
   * classes, each mapped to a provider. ETViewModelFactory receives this provider when it is
   * created.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One ETSharedPreference per component. DoubleCheck runs the module's provide method on the
   * first get() only and returns the cached object afterwards. That object reaches the five
   * activities, all twenty-three fragment types, the receiver and the service.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Returns a new ReceiverActivitySubcomponentFactory per get(), reached under
   * ReceiverActivity.class.
   */
  private Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory> receiverActivitySubcomponentFactoryProvider;

  /**
   * Returns a new SenderActivitySubcomponentFactory per get(), reached under SenderActivity.class.
   */
  private Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory> senderActivitySubcomponentFactoryProvider;

  /**
   * Returns a new SuwBroadcastReceiverSubcomponentFactory per get(). Its subcomponent sets only
   * the preferences on the receiver.
   */
  private Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory> suwBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * Application or module. The same module object arrives in both module parameters, and all
   * wiring is left to initialize.
   */
  private DaggerAppComponent(ETDatabaseModule etDatabaseModuleParam, Application applicationParam,
      ETDatabaseModule etDatabaseModuleParam2) {
    // Runs before build() returns, so no caller can reach the component before its fields are set.
    initialize(etDatabaseModuleParam, applicationParam, etDatabaseModuleParam2);
  }

  /**
   * Entry point for callers. It returns a new, empty Builder, and both setters must be called
   * before build() or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Class-keyed map for the application-level dispatcher, with seven keys: the five activities,
   * SuwBroadcastReceiver and ImportUserDataService. No fragment class appears here, so fragments
   * are resolved through the activity subcomponents' thirty-entry maps. The raw Provider casts are
   * needed because Java generics are invariant: a Provider of one specific subcomponent factory
   * type is not a Provider<AndroidInjector.Factory<?>>.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The 7 passed to newMapBuilder is the expected size and equals the seven put calls; keep it
    // in step when a binding is added. Example: creating a SenderActivity makes dagger.android
    // look up SenderActivity.class here. It then calls get() to obtain a
    // SenderActivitySubcomponentFactory, calls create(activity), and calls inject on the new
    // SenderActivitySubcomponentImpl.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(SenderActivity.class, (Provider) senderActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(ReceiverActivity.class, (Provider) receiverActivitySubcomponentFactoryProvider).put(CloudLoginActivity.class, (Provider) cloudLoginActivitySubcomponentFactoryProvider).put(SuwBroadcastReceiver.class, (Provider) suwBroadcastReceiverSubcomponentFactoryProvider).put(ImportUserDataService.class, (Provider) importUserDataServiceSubcomponentFactoryProvider).build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on every call, so each application injection builds a
   * fresh seven-entry map from the current field values.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second argument is the name-keyed map. It is empty here, so lookups match only on Class
    // keys, and the explicit type arguments make the empty map fit that parameter.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Fills every field in dependency order. The seven subcomponent providers come first and read
   * nothing. Then come the application, the preferences, the two view-model providers, the
   * ViewModel map and the view-model factory, each reading fields set just before it. Moving a
   * line above something it reads would pass a still-null field into a create call. The unchecked
   * suppression covers the raw casts in the ViewModel map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ETDatabaseModule etDatabaseModuleParam,
      final Application applicationParam, final ETDatabaseModule etDatabaseModuleParam2) {
    // Anonymous provider instead of a cached factory: get() allocates a new
    // SenderActivitySubcomponentFactory each time. That costs little because the factory class
    // declares no fields.
    this.senderActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory get() {
        return new SenderActivitySubcomponentFactory();
      }
    };
    // Same pattern for HelpActivity: a new stateless factory per lookup, so concurrent or repeated
    // lookups share nothing.
    this.helpActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory get() {
        return new HelpActivitySubcomponentFactory();
      }
    };
    // AboutUsActivity provider. It reads no other field, so its place among these seven
    // assignments does not matter.
    this.aboutUsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory get() {
        return new AboutUsActivitySubcomponentFactory();
      }
    };
    // ReceiverActivity provider. The factory it returns is an inner class of this component and so
    // can reach the shared preferences and view-model factory.
    this.receiverActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory get() {
        return new ReceiverActivitySubcomponentFactory();
      }
    };
    // CloudLoginActivity provider. It follows the same stateless pattern as the other activity
    // providers.
    this.cloudLoginActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory get(
          ) {
        return new CloudLoginActivitySubcomponentFactory();
      }
    };
    // Receiver provider. The SuwBroadcastReceiver subcomponent it leads to injects only the
    // preferences.
    this.suwBroadcastReceiverSubcomponentFactoryProvider = new Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory get(
          ) {
        return new SuwBroadcastReceiverSubcomponentFactory();
      }
    };
    // Service provider. ImportUserDataService, like the receiver, receives only the preferences.
    this.importUserDataServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory get(
          ) {
        return new ImportUserDataServiceSubcomponentFactory();
      }
    };
    // InstanceFactory returns exactly this object on every get(). The builder's checkNotNull has
    // already ensured it is not null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck makes the module method run once, on the first get(), and later calls return the
    // cached ETSharedPreference. applicationProvider must already be set, because create captures
    // the field's current value.
    this.providePreferenceProvider = DoubleCheck.provider(ETDatabaseModule_ProvidePreferenceFactory.create(etDatabaseModuleParam, applicationProvider));
    // HomeViewModel needs the application and the preferences, so it must follow both lines above.
    // It stays unscoped, and each get() asks the factory again.
    this.homeViewModelProvider = HomeViewModel_Factory.create(applicationProvider, providePreferenceProvider);
    // ConnectedPCViewModel takes the same two inputs as HomeViewModel and is likewise unscoped.
    this.connectedPCViewModelProvider = ConnectedPCViewModel_Factory.create(applicationProvider, providePreferenceProvider);
    // Four entries. The Sender and Receiver view models come from factories that take no
    // arguments, and the other two reuse the providers built above. Example: a request for
    // ReceiverViewModel.class finds the provider from ReceiverViewModel_Factory.create(). Any
    // class outside these four keys has no entry in the map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(SenderViewModel.class, (Provider) SenderViewModel_Factory.create()).put(ReceiverViewModel.class, (Provider) ReceiverViewModel_Factory.create()).put(ConnectedPCViewModel.class, (Provider) connectedPCViewModelProvider).build();
    // Last, because it reads the ViewModel map provider that was just built. DoubleCheck keeps a
    // single ETViewModelFactory for the whole component.
    this.eTViewModelFactoryProvider = DoubleCheck.provider(ETViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Called once for the application object. It delegates to injectEasyTransferApp, which sets only
   * the AndroidInjector.
   */
  @Override
  public void inject(EasyTransferApp app) {
    // The returned instance is not needed here, so the helper's result is dropped.
    injectEasyTransferApp(app);
  }

  /**
   * Same injection for a caller that holds the application as the base DaggerApplication type.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Gives the application a dispatcher over the seven-entry map. Without it, the activities, the
   * receiver and the service could not find their subcomponent factories when they ask the
   * application to inject them.
   */
  private EasyTransferApp injectEasyTransferApp(EasyTransferApp instance) {
    // dispatchingAndroidInjectorOfObject builds the map at this moment, so initialize must have
    // finished, and it has, because it ran in the constructor.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Base-type counterpart of injectEasyTransferApp. It installs the same kind of seven-entry
   * dispatcher.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter returns the builder for chaining and fails at
   * once on null.
   */
  private static final class Builder implements AppComponent.Builder {

    /**
     * Stays null until application(...) is called. build() refuses to continue while it is null.
     */
    private Application application;

    /**
     * Stays null until etDatabaseModule(...) is called. It is the module whose provide method
     * creates the shared preferences.
     */
    private ETDatabaseModule etDatabaseModule;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // checkNotNull throws a NullPointerException right here, so a null Application never reaches
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder etDatabaseModule(ETDatabaseModule etDatabaseModule) {
      // The same early null check for the module. A later call replaces an earlier value.
      this.etDatabaseModule = Preconditions.checkNotNull(etDatabaseModule);
      return this;
    }

    /**
     * Both checks run before construction. Example: calling only application(app) and then build()
     * throws IllegalStateException naming ETDatabaseModule, and no component is created. The same
     * module object is passed for both module parameters of the constructor.
     */
    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException when the field is still null, meaning
      // the setter was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(etDatabaseModule, ETDatabaseModule.class);
      // Construction runs initialize, so the returned component is fully wired.
      return new DaggerAppComponent(etDatabaseModule, application, etDatabaseModule);
    }
  }

  /**
   * Stateless factory that the dispatcher calls with the SenderActivity being injected. Each
   * create returns a new subcomponent, so every SenderActivity instance gets its own set of
   * fragment providers.
   */
  private final class SenderActivitySubcomponentFactory implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent create(SenderActivity activity) {
      // A null activity fails here with a NullPointerException before any wiring.
      Preconditions.checkNotNull(activity);
      return new SenderActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for SenderActivity. Its twenty-three fields are fragment factory providers.
   * The activity-level providers, the preferences and the view-model factory come from the
   * enclosing DaggerAppComponent, since this inner class declares no fields with those names.
   */
  private final class SenderActivitySubcomponentImpl
      implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent {
    /**
     * Provider for HomeFragment. The binding module's name mentions a get-started screen, but the
     * map key is HomeFragment.class, and that key is what the dispatcher matches.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SelectConnectionTypeFragment. It is set in initialize and is null before that.
     */
    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ScanQRCodeFragment, declared through the module method ProvideSenderFragment.
     * Lookup uses ScanQRCodeFragment.class, not the module name.
     */
    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectFragment.
     */
    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    /**
     * Provider for PermissionFragment.
     */
    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderPrepareDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSelectBackupItemsFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderRequestMorePermissionFragment, whose module method is
     * ProvideSenderRequestMorePermission.
     */
    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverReceivingDataFragment. This scope also lists receiver-side fragments,
     * so they can be injected while hosted in SenderActivity.
     */
    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverWaitingDataFragment, declared through ProvideReceiverWaitingFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for AboutUsFragment.
     */
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for WizardFragment.
     */
    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderInstallAppsFragment, declared through the module method
     * ProvideReceiverInstallAppsFragment. The key is SenderInstallAppsFragment.class.
     */
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverRestorationDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;

    /**
     * This must be set before a ConnectedPCFragment under the sender activity is injected.
     */
    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;

    /**
     * Provider for HelpFragment.
     */
    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    /**
     * Provider for InfoFragment.
     */
    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;

    /**
     * Provider for RequirementFragment.
     */
    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SolutionFragment.
     */
    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for DetailFragment, the last of the twenty-three.
     */
    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;

    /**
     * The activity argument is only passed on to initialize, which does not read it, so this scope
     * keeps no reference to the activity.
     */
    private SenderActivitySubcomponentImpl(SenderActivity senderActivity) {

      // The fields must be set before the subcomponent is returned, because inject builds the map
      // from them right away.
      initialize(senderActivity);
    }

    /**
     * Thirty entries. The first seven are the outer activity, receiver and service providers, read
     * through the enclosing component. The other twenty-three are this scope's fragment providers.
     * A fragment class missing from this list has no factory in a SenderActivity dispatcher, and
     * the dispatcher then cannot inject it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
          .put(SenderActivity.class, (Provider) senderActivitySubcomponentFactoryProvider)
          .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
          .put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider)
          .put(ReceiverActivity.class, (Provider) receiverActivitySubcomponentFactoryProvider)
          .put(CloudLoginActivity.class, (Provider) cloudLoginActivitySubcomponentFactoryProvider)
          .put(SuwBroadcastReceiver.class, (Provider) suwBroadcastReceiverSubcomponentFactoryProvider)
          .put(ImportUserDataService.class, (Provider) importUserDataServiceSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .put(SelectConnectionTypeFragment.class, (Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider)
          .put(ScanQRCodeFragment.class, (Provider) scanQRCodeFragmentSubcomponentFactoryProvider)
          .put(ConnectFragment.class, (Provider) connectFragmentSubcomponentFactoryProvider)
          .put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider)
          .put(SenderPrepareDataFragment.class, (Provider) senderPrepareDataFragmentSubcomponentFactoryProvider)
          .put(SenderSelectBackupItemsFragment.class, (Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider)
          .put(SenderRequestMorePermissionFragment.class, (Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider)
          .put(SenderSendingDataFragment.class, (Provider) senderSendingDataFragmentSubcomponentFactoryProvider)
          .put(SenderSendDataResultFragment.class, (Provider) senderSendDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverReceivingDataFragment.class, (Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider)
          .put(ReceiverWaitingDataFragment.class, (Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider)
          .put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider)
          .put(WizardFragment.class, (Provider) wizardFragmentSubcomponentFactoryProvider)
          .put(SenderInstallAppsFragment.class, (Provider) senderInstallAppsFragmentSubcomponentFactoryProvider)
          .put(ReceiverDataResultFragment.class, (Provider) receiverDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverRestorationDataFragment.class, (Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider)
          .put(ConnectedPCFragment.class, (Provider) connectedPCFragmentSubcomponentFactoryProvider)
          .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
          .put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider)
          .put(RequirementFragment.class, (Provider) requirementFragmentSubcomponentFactoryProvider)
          .put(SolutionFragment.class, (Provider) solutionFragmentSubcomponentFactoryProvider)
          .put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new dispatcher on each call. The fragment subcomponents below call this same
     * method, so a fragment nested under SenderActivity gets a dispatcher that can again resolve
     * all twenty-three fragment types.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The empty second map means lookups use Class keys only.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns the twenty-three providers. None reads another field, so their order is free. The
     * map built in mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads these fields, so this
     * must run before any injection.
     */
    private void initialize(final SenderActivity senderActivity) {
      // Each get() returns a new HomeFragmentSubcomponentFactory. It is an inner class of this
      // activity scope, so the fragment it creates uses this activity's dispatcher.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      // New SelectConnectionTypeFragment factory per lookup; the factory holds no state.
      this.selectConnectionTypeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory get() {
          return new SelectConnectionTypeFragmentSubcomponentFactory();
        }
      };
      // New ScanQRCodeFragment factory per lookup.
      this.scanQRCodeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory get() {
          return new ScanQRCodeFragmentSubcomponentFactory();
        }
      };
      // New ConnectFragment factory per lookup.
      this.connectFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory get() {
          return new ConnectFragmentSubcomponentFactory();
        }
      };
      // New PermissionFragment factory per lookup.
      this.permissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory get() {
          return new PermissionFragmentSubcomponentFactory();
        }
      };
      // New SenderPrepareDataFragment factory per lookup.
      this.senderPrepareDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory get() {
          return new SenderPrepareDataFragmentSubcomponentFactory();
        }
      };
      // New SenderSelectBackupItemsFragment factory per lookup.
      this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory get() {
          return new SenderSelectBackupItemsFragmentSubcomponentFactory();
        }
      };
      // New SenderRequestMorePermissionFragment factory per lookup.
      this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory get() {
          return new SenderRequestMorePermissionFragmentSubcomponentFactory();
        }
      };
      // New SenderSendingDataFragment factory per lookup.
      this.senderSendingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory get() {
          return new SenderSendingDataFragmentSubcomponentFactory();
        }
      };
      // New SenderSendDataResultFragment factory per lookup.
      this.senderSendDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory get() {
          return new SenderSendDataResultFragmentSubcomponentFactory();
        }
      };
      // New ReceiverReceivingDataFragment factory, resolved inside the SenderActivity scope.
      this.receiverReceivingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory get() {
          return new ReceiverReceivingDataFragmentSubcomponentFactory();
        }
      };
      // New ReceiverWaitingDataFragment factory per lookup.
      this.receiverWaitingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory get() {
          return new ReceiverWaitingDataFragmentSubcomponentFactory();
        }
      };
      // New AboutUsFragment factory per lookup.
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
          return new AboutUsFragmentSubcomponentFactory();
        }
      };
      // New WizardFragment factory per lookup.
      this.wizardFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory get() {
          return new WizardFragmentSubcomponentFactory();
        }
      };
      // New SenderInstallAppsFragment factory per lookup.
      this.senderInstallAppsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory get() {
          return new SenderInstallAppsFragmentSubcomponentFactory();
        }
      };
      // New ReceiverDataResultFragment factory per lookup.
      this.receiverDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory get() {
          return new ReceiverDataResultFragmentSubcomponentFactory();
        }
      };
      // New ReceiverRestorationDataFragment factory per lookup.
      this.receiverRestorationDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory get() {
          return new ReceiverRestorationDataFragmentSubcomponentFactory();
        }
      };
      // New ConnectedPCFragment factory per lookup.
      this.connectedPCFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory get() {
          return new ConnectedPCFragmentSubcomponentFactory();
        }
      };
      // New HelpFragment factory per lookup.
      this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory get() {
          return new HelpFragmentSubcomponentFactory();
        }
      };
      // New InfoFragment factory per lookup.
      this.infoFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory get() {
          return new InfoFragmentSubcomponentFactory();
        }
      };
      // New RequirementFragment factory per lookup.
      this.requirementFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory get() {
          return new RequirementFragmentSubcomponentFactory();
        }
      };
      // New SolutionFragment factory per lookup.
      this.solutionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory get() {
          return new SolutionFragmentSubcomponentFactory();
        }
      };
      // New DetailFragment factory; this is the last field initialize assigns.
      this.detailFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory get() {
          return new DetailFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Called by dagger.android after create(activity). It delegates to the helper and ignores the
     * returned instance.
     */
    @Override
    public void inject(SenderActivity activity) {
      injectSenderActivity(activity);
    }

    /**
     * Sets three values on the activity: the dispatcher its fragments will use, the shared
     * ETSharedPreference and the shared ETViewModelFactory.
     */
    private SenderActivity injectSenderActivity(SenderActivity instance) {
      // This dispatcher is built from the thirty-entry map, and it is the injector the activity
      // exposes to its fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // get() on the DoubleCheck provider creates the preferences on the first call anywhere in
      // the component and returns the cached object afterwards.
      BaseActivity_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      // The same ETViewModelFactory instance that every other screen in this component receives.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Holds no state. It carries the inject method for SolutionFragment within the SenderActivity
     * scope.
     */
    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      /**
       * The fragment given to create is not stored; inject receives the fragment again.
       */
      private SolutionFragmentSubcomponentImpl(SolutionFragment instance) {
      }

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Sets the fragment's injector to this activity's dispatcher, then the shared preferences
       * and view-model factory. The unqualified names resolve to the SenderActivity scope and the
       * root component.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        // dispatchingAndroidInjectorOfObject resolves to the enclosing
        // SenderActivitySubcomponentImpl method, not the root one, so this fragment can inject its
        // own child fragments.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for DetailFragment in the SenderActivity scope. The provider in initialize
     * creates one per lookup, and the dispatcher calls create with the fragment.
     */
    private final class DetailFragmentSubcomponentFactory implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(DetailFragment instance) {
        // A null fragment fails here with a NullPointerException instead of later, during
        // injection.
        Preconditions.checkNotNull(instance);
        return new DetailFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for DetailFragment. Its only job is the three injections below.
     */
    private final class DetailFragmentSubcomponentImpl implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      private DetailFragmentSubcomponentImpl(DetailFragment instance) {
      }

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Example: a DetailFragment attached in SenderActivity is looked up under
       * DetailFragment.class in the thirty-entry map. The lookup goes to
       * DetailFragmentSubcomponentFactory.create, then to this inject, which sets the dispatcher,
       * the preferences and the view-model factory.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SolutionFragment. It pairs with the SolutionFragmentSubcomponentImpl
     * defined above; nested class order has no effect in Java.
     */
    private final class SolutionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(
          SolutionFragment fragment) {
        // Null check before the subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new SolutionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for RequirementFragment in this activity scope.
     */
    private final class RequirementFragmentSubcomponentFactory implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(
          RequirementFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RequirementFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * RequirementFragment subcomponent. It keeps nothing from construction.
     */
    private final class RequirementFragmentSubcomponentImpl implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment fragment) {

      }

      @Override
      public void inject(RequirementFragment fragment) {
        injectRequirementFragment(fragment);
      }

      /**
       * Three injections: this activity's dispatcher, the shared preferences and the shared
       * view-model factory.
       */
      private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for InfoFragment.
     */
    private final class InfoFragmentSubcomponentFactory implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(
          InfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new InfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * InfoFragment subcomponent. The constructor argument is not kept.
     */
    private final class InfoFragmentSubcomponentImpl implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment fragment) {

      }

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * Same three values as the other fragments in this scope; only the parameter type differs.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for HelpFragment under SenderActivity.
     */
    private final class HelpFragmentSubcomponentFactory implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(
          HelpFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HelpFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HelpFragment subcomponent for the SenderActivity scope.
     */
    private final class HelpFragmentSubcomponentImpl implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {

      }

      @Override
      public void inject(HelpFragment fragment) {
        injectHelpFragment(fragment);
      }

      /**
       * The dispatcher comes from the enclosing SenderActivity scope, so help screens nested in it
       * can resolve further fragments.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ConnectedPCFragment in this scope.
     */
    private final class ConnectedPCFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(
          ConnectedPCFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectedPCFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ConnectedPCFragment subcomponent. It injects the same shared objects as its siblings.
     */
    private final class ConnectedPCFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment fragment) {

      }

      @Override
      public void inject(ConnectedPCFragment fragment) {
        injectConnectedPCFragment(fragment);
      }

      /**
       * The view-model factory set here carries the ConnectedPCViewModel entry from the root
       * ViewModel map.
       */
      private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverRestorationDataFragment, available in the SenderActivity scope
     * too.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(
          ReceiverRestorationDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverRestorationDataFragment subcomponent.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {

      }

      @Override
      public void inject(ReceiverRestorationDataFragment fragment) {
        injectReceiverRestorationDataFragment(fragment);
      }

      /**
       * Injects the dispatcher, the preferences and the view-model factory, in that order.
       */
      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(
          ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverDataResultFragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(
          ReceiverDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverDataResultFragment subcomponent. It keeps no reference to the fragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {

      }

      @Override
      public void inject(ReceiverDataResultFragment fragment) {
        injectReceiverDataResultFragment(fragment);
      }

      /**
       * Same three injections. The value returned is ignored by inject.
       */
      private ReceiverDataResultFragment injectReceiverDataResultFragment(
          ReceiverDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderInstallAppsFragment. The module name mentions the receiver side,
     * but the key type here is SenderInstallAppsFragment.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(
          SenderInstallAppsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderInstallAppsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderInstallAppsFragment subcomponent.
     */
    private final class SenderInstallAppsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {

      }

      @Override
      public void inject(SenderInstallAppsFragment fragment) {
        injectSenderInstallAppsFragment(fragment);
      }

      /**
       * Injects the shared preferences and view-model factory after the dispatcher.
       */
      private SenderInstallAppsFragment injectSenderInstallAppsFragment(
          SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for WizardFragment.
     */
    private final class WizardFragmentSubcomponentFactory implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(
          WizardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WizardFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * WizardFragment subcomponent. Its constructor argument is dropped.
     */
    private final class WizardFragmentSubcomponentImpl implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment fragment) {

      }

      @Override
      public void inject(WizardFragment fragment) {
        injectWizardFragment(fragment);
      }

      /**
       * Same three injections, with the dispatcher drawn from the SenderActivity scope.
       */
      private WizardFragment injectWizardFragment(WizardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for AboutUsFragment in this activity scope.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(
          AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * AboutUsFragment subcomponent.
     */
    private final class AboutUsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {

      }

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Preferences come from the root DoubleCheck provider, so this fragment shares the object
       * the activity received.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverWaitingDataFragment.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(
          ReceiverWaitingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverWaitingDataFragment subcomponent.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {

      }

      @Override
      public void inject(ReceiverWaitingDataFragment fragment) {
        injectReceiverWaitingDataFragment(fragment);
      }

      /**
       * Dispatcher, preferences and view-model factory, as for every fragment in this scope.
       */
      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(
          ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ReceiverReceivingDataFragment subcomponent. Its factory is declared at the end of this
     * scope.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {

      }

      @Override
      public void inject(ReceiverReceivingDataFragment fragment) {
        injectReceiverReceivingDataFragment(fragment);
      }

      /**
       * Same three injections; the unqualified names reach the enclosing scopes.
       */
      private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(
          ReceiverReceivingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for HomeFragment, reached through the HomeFragment.class key.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(HomeFragment fragment) {
        // Null check; a missing fragment fails with a NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HomeFragment subcomponent with no fields.
     */
    private final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {


      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      }

      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }

      /**
       * The DaggerAppComponent.this qualifier below names the same root fields that the
       * unqualified reads above use, since no nested class declares its own.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // Dispatcher from the SenderActivity scope.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SelectConnectionTypeFragment.
     */
    private final class SelectConnectionTypeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent create(SelectConnectionTypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectConnectionTypeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SelectConnectionTypeFragment subcomponent.
     */
    private final class SelectConnectionTypeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent {


      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment fragment) {

      }

      @Override
      public void inject(SelectConnectionTypeFragment fragment) {
        injectSelectConnectionTypeFragment(fragment);
      }

      /**
       * Injects the scope dispatcher, then the explicitly qualified root preferences and
       * view-model factory.
       */
      private SelectConnectionTypeFragment injectSelectConnectionTypeFragment(SelectConnectionTypeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ScanQRCodeFragment, bound through the ProvideSenderFragment module.
     */
    private final class ScanQRCodeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(ScanQRCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ScanQRCodeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ScanQRCodeFragment subcomponent.
     */
    private final class ScanQRCodeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {


      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {

      }

      @Override
      public void inject(ScanQRCodeFragment fragment) {
        injectScanQRCodeFragment(fragment);
      }

      /**
       * Same three injections as its siblings.
       */
      private ScanQRCodeFragment injectScanQRCodeFragment(ScanQRCodeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ConnectFragment.
     */
    private final class ConnectFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(ConnectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ConnectFragment subcomponent.
     */
    private final class ConnectFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {


      private ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {

      }

      @Override
      public void inject(ConnectFragment connectFragment) {
        injectConnectFragment(connectFragment);
      }

      /**
       * Dispatcher first, then the two shared objects from the root component.
       */
      private ConnectFragment injectConnectFragment(ConnectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for PermissionFragment.
     */
    private final class PermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent create(PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * PermissionFragment subcomponent; the constructor argument is unused.
     */
    private final class PermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {


      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {

      }

      @Override
      public void inject(PermissionFragment permissionFragment) {
        injectPermissionFragment(permissionFragment);
      }

      /**
       * Same injections; the returned instance is ignored by inject.
       */
      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderPrepareDataFragment.
     */
    private final class SenderPrepareDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent create(SenderPrepareDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderPrepareDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderPrepareDataFragment subcomponent.
     */
    private final class SenderPrepareDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent {


      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment fragment) {

      }

      @Override
      public void inject(SenderPrepareDataFragment senderPrepareDataFragment) {
        injectSenderPrepareDataFragment(senderPrepareDataFragment);
      }

      /**
       * Sets the scope dispatcher, the root preferences and the root view-model factory.
       */
      private SenderPrepareDataFragment injectSenderPrepareDataFragment(SenderPrepareDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderSelectBackupItemsFragment.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent create(SenderSelectBackupItemsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSelectBackupItemsFragment subcomponent.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent {


      private SenderSelectBackupItemsFragmentSubcomponentImpl(SenderSelectBackupItemsFragment fragment) {

      }

      @Override
      public void inject(SenderSelectBackupItemsFragment senderSelectBackupItemsFragment) {
        injectSenderSelectBackupItemsFragment(senderSelectBackupItemsFragment);
      }

      /**
       * Same three injections.
       */
      private SenderSelectBackupItemsFragment injectSenderSelectBackupItemsFragment(SenderSelectBackupItemsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderRequestMorePermissionFragment.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent create(SenderRequestMorePermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderRequestMorePermissionFragment subcomponent.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent {


      private SenderRequestMorePermissionFragmentSubcomponentImpl(
          SenderRequestMorePermissionFragment fragment) {

      }

      @Override
      public void inject(SenderRequestMorePermissionFragment senderRequestMorePermissionFragment) {
        injectSenderRequestMorePermissionFragment(senderRequestMorePermissionFragment);
      }

      /**
       * Injects the dispatcher, preferences and view-model factory.
       */
      private SenderRequestMorePermissionFragment injectSenderRequestMorePermissionFragment(
          SenderRequestMorePermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderSendingDataFragment.
     */
    private final class SenderSendingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent create(SenderSendingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSendingDataFragment subcomponent.
     */
    private final class SenderSendingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent {


      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment fragment) {

      }

      @Override
      public void inject(SenderSendingDataFragment senderSendingDataFragment) {
        injectSenderSendingDataFragment(senderSendingDataFragment);
      }

      /**
       * Example: when this fragment later asks for SenderViewModel, ETViewModelFactory can find
       * the entry built by SenderViewModel_Factory.create() in the root map.
       */
      private SenderSendingDataFragment injectSenderSendingDataFragment(SenderSendingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderSendDataResultFragment.
     */
    private final class SenderSendDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent create(SenderSendDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSendDataResultFragment subcomponent.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent {


      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {

      }

      @Override
      public void inject(SenderSendDataResultFragment senderSendDataResultFragment) {
        injectSenderSendDataResultFragment(senderSendDataResultFragment);
      }

      /**
       * Same three injections as the other fragments in this scope.
       */
      private SenderSendDataResultFragment injectSenderSendDataResultFragment(SenderSendDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverReceivingDataFragment. It pairs with the implementation
     * declared earlier in this scope.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent create(ReceiverReceivingDataFragment fragment) {
        // Null check before the subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Stateless factory the dispatcher calls for each ReceiverActivity. Every call gives that
   * activity instance its own scope.
   */
  private final class ReceiverActivitySubcomponentFactory implements ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent create(ReceiverActivity activity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ReceiverActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for ReceiverActivity. It lists the same twenty-three fragment types as the
   * SenderActivity scope, each with its own nested factory and implementation classes. The shared
   * objects come from the root component.
   */
  private final class ReceiverActivitySubcomponentImpl
      implements ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent {
    /**
     * Provider for HomeFragment within the ReceiverActivity scope.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SelectConnectionTypeFragment.
     */
    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ScanQRCodeFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectFragment.
     */
    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    /**
     * Provider for PermissionFragment.
     */
    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderPrepareDataFragment; sender-side screens are resolvable here too.
     */
    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSelectBackupItemsFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderRequestMorePermissionFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverReceivingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverWaitingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for AboutUsFragment.
     */
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for WizardFragment.
     */
    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderInstallAppsFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverRestorationDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectedPCFragment.
     */
    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;

    /**
     * Provider for HelpFragment.
     */
    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    /**
     * Provider for InfoFragment.
     */
    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;

    /**
     * Provider for RequirementFragment.
     */
    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SolutionFragment.
     */
    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for DetailFragment.
     */
    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;

    /**
     * The activity is handed to initialize, which ignores it, so nothing here retains the
     * activity.
     */
    private ReceiverActivitySubcomponentImpl(ReceiverActivity activity) {

      // Must complete before the factory returns this scope, because inject reads every provider
      // field.
      initialize(activity);

    }

    /**
     * Declared before the map method, which is harmless in Java. Each call wraps a freshly built
     * thirty-entry map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Same thirty keys in the same order as the SenderActivity scope. The activity-level values
     * come from the root fields and the fragment values from this scope's fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30).put(SenderActivity.class, ((Provider) senderActivitySubcomponentFactoryProvider)).put(HelpActivity.class, ((Provider) helpActivitySubcomponentFactoryProvider)).put(AboutUsActivity.class, ((Provider) aboutUsActivitySubcomponentFactoryProvider)).put(ReceiverActivity.class, ((Provider) receiverActivitySubcomponentFactoryProvider)).put(CloudLoginActivity.class, ((Provider) cloudLoginActivitySubcomponentFactoryProvider)).put(SuwBroadcastReceiver.class, ((Provider) suwBroadcastReceiverSubcomponentFactoryProvider)).put(ImportUserDataService.class, ((Provider) importUserDataServiceSubcomponentFactoryProvider)).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(SelectConnectionTypeFragment.class, (Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider).put(ScanQRCodeFragment.class, (Provider) scanQRCodeFragmentSubcomponentFactoryProvider).put(ConnectFragment.class, (Provider) connectFragmentSubcomponentFactoryProvider).put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider).put(SenderPrepareDataFragment.class, (Provider) senderPrepareDataFragmentSubcomponentFactoryProvider).put(SenderSelectBackupItemsFragment.class, (Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider).put(SenderRequestMorePermissionFragment.class, (Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider).put(SenderSendingDataFragment.class, (Provider) senderSendingDataFragmentSubcomponentFactoryProvider).put(SenderSendDataResultFragment.class, (Provider) senderSendDataResultFragmentSubcomponentFactoryProvider).put(ReceiverReceivingDataFragment.class, (Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider).put(ReceiverWaitingDataFragment.class, (Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(WizardFragment.class, (Provider) wizardFragmentSubcomponentFactoryProvider).put(SenderInstallAppsFragment.class, (Provider) senderInstallAppsFragmentSubcomponentFactoryProvider).put(ReceiverDataResultFragment.class, (Provider) receiverDataResultFragmentSubcomponentFactoryProvider).put(ReceiverRestorationDataFragment.class, (Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider).put(ConnectedPCFragment.class, (Provider) connectedPCFragmentSubcomponentFactoryProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider).put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider).put(RequirementFragment.class, (Provider) requirementFragmentSubcomponentFactoryProvider).put(SolutionFragment.class, (Provider) solutionFragmentSubcomponentFactoryProvider).put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Assigns the twenty-three fragment providers. Each reads no other field, so any order works
     * as long as all are set before injection.
     */
    private void initialize(final ReceiverActivity activity) {
      // New HomeFragmentSubcomponentFactory per lookup. As an inner class of this scope, it
      // injects with the ReceiverActivity dispatcher.
      this.homeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory get() {
              return new HomeFragmentSubcomponentFactory();
            }};
      // New SelectConnectionTypeFragment factory per lookup.
      this.selectConnectionTypeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory get() {
              return new SelectConnectionTypeFragmentSubcomponentFactory();
            }};
      // New ScanQRCodeFragment factory per lookup.
      this.scanQRCodeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory get() {
              return new ScanQRCodeFragmentSubcomponentFactory();
            }};
      // New ConnectFragment factory per lookup.
      this.connectFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory get() {
              return new ConnectFragmentSubcomponentFactory();
            }};
      // New PermissionFragment factory per lookup.
      this.permissionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory get() {
              return new PermissionFragmentSubcomponentFactory();
            }};
      // New SenderPrepareDataFragment factory per lookup.
      this.senderPrepareDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory get() {
              return new SenderPrepareDataFragmentSubcomponentFactory();
            }};
      // New SenderSelectBackupItemsFragment factory per lookup.
      this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory get() {
              return new SenderSelectBackupItemsFragmentSubcomponentFactory();
            }};
      // New SenderRequestMorePermissionFragment factory per lookup.
      this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory get() {
              return new SenderRequestMorePermissionFragmentSubcomponentFactory();
            }};
      // New SenderSendingDataFragment factory per lookup.
      this.senderSendingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory get() {
              return new SenderSendingDataFragmentSubcomponentFactory();
            }};
      // New SenderSendDataResultFragment factory per lookup.
      this.senderSendDataResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory get() {
              return new SenderSendDataResultFragmentSubcomponentFactory();
            }};
      // New ReceiverReceivingDataFragment factory per lookup.
      this.receiverReceivingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory get() {
              return new ReceiverReceivingDataFragmentSubcomponentFactory();
            }};
      // New ReceiverWaitingDataFragment factory per lookup.
      this.receiverWaitingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory get() {
              return new ReceiverWaitingDataFragmentSubcomponentFactory();
            }};
      // New AboutUsFragment factory per lookup.
      this.aboutUsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
              return new AboutUsFragmentSubcomponentFactory();
            }};
      // New WizardFragment factory per lookup.
      this.wizardFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory get() {
              return new WizardFragmentSubcomponentFactory();
            }};
      // New SenderInstallAppsFragment factory per lookup.
      this.senderInstallAppsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory get() {
              return new SenderInstallAppsFragmentSubcomponentFactory();
            }};
      // New ReceiverDataResultFragment factory per lookup.
      this.receiverDataResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory get() {
              return new ReceiverDataResultFragmentSubcomponentFactory();
            }};
      // New ReceiverRestorationDataFragment factory per lookup.
      this.receiverRestorationDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory get() {
              return new ReceiverRestorationDataFragmentSubcomponentFactory();
            }};
      // New ConnectedPCFragment factory per lookup.
      this.connectedPCFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory get() {
              return new ConnectedPCFragmentSubcomponentFactory();
            }};
      // New HelpFragment factory per lookup.
      this.helpFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory get() {
              return new HelpFragmentSubcomponentFactory();
            }};
      // New InfoFragment factory per lookup.
      this.infoFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory get() {
              return new InfoFragmentSubcomponentFactory();
            }};
      // New RequirementFragment factory per lookup.
      this.requirementFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory get() {
              return new RequirementFragmentSubcomponentFactory();
            }};
      // New SolutionFragment factory per lookup.
      this.solutionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory get() {
              return new SolutionFragmentSubcomponentFactory();
            }};
      // New DetailFragment factory; the last assignment.
      this.detailFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory get() {
              return new DetailFragmentSubcomponentFactory();
            }};
    }

    /**
     * Entry point dagger.android calls after create. It forwards to the helper.
     */
    @Override
    public void inject(ReceiverActivity activity) {
      injectReceiverActivity(activity);
    }

    /**
     * Gives ReceiverActivity its thirty-entry dispatcher, the shared preferences and the shared
     * view-model factory.
     */
    private ReceiverActivity injectReceiverActivity(ReceiverActivity instance) {
      // Example: a ReceiverWaitingDataFragment attached to this activity is resolved through the
      // dispatcher set here, which leads it to this scope's
      // ReceiverWaitingDataFragmentSubcomponentFactory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Returns the same cached ETSharedPreference that SenderActivity and the other screens
      // receive.
      BaseActivity_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Stateless factory for DetailFragment in the ReceiverActivity scope.
     */
    private final class DetailFragmentSubcomponentFactory implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(
          DetailFragment fragment) {
        // Null check before the subcomponent exists.
        Preconditions.checkNotNull(fragment);
        return new DetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * DetailFragment subcomponent for this scope. It keeps no fields.
     */
    private final class DetailFragmentSubcomponentImpl implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      private DetailFragmentSubcomponentImpl(DetailFragment fragment) {

      }

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * The dispatcher is the ReceiverActivity one, so fragments below DetailFragment resolve
       * within this scope.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SolutionFragment subcomponent. Its factory is declared further down.
     */
    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {

      }

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Same three injections: dispatcher, preferences and view-model factory.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for AboutUsFragment.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment instance) {
        // The parameter is named instance here; the null check behaves the same as in the other
        // factories.
        Preconditions.checkNotNull(instance);
        return new AboutUsFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * AboutUsFragment subcomponent with an empty one-line constructor.
     */
    private final class AboutUsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {}

      @Override
      public void inject(AboutUsFragment aboutUsFragment) {
        injectAboutUsFragment(aboutUsFragment);
      }

      /**
       * Injects the scope dispatcher and the two root-level shared objects.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for WizardFragment.
     */
    private final class WizardFragmentSubcomponentFactory implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(WizardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WizardFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * WizardFragment subcomponent.
     */
    private final class WizardFragmentSubcomponentImpl implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment fragment) {}

      @Override
      public void inject(WizardFragment wizardFragment) {
        injectWizardFragment(wizardFragment);
      }

      /**
       * Same three injections.
       */
      private WizardFragment injectWizardFragment(WizardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory pairing with the SolutionFragmentSubcomponentImpl declared above.
     */
    private final class SolutionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(SolutionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SolutionFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless factory for RequirementFragment.
     */
    private final class RequirementFragmentSubcomponentFactory implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(RequirementFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RequirementFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * RequirementFragment subcomponent.
     */
    private final class RequirementFragmentSubcomponentImpl implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment fragment) {}

      @Override
      public void inject(RequirementFragment requirementFragment) {
        injectRequirementFragment(requirementFragment);
      }

      /**
       * Dispatcher, preferences, view-model factory.
       */
      private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for InfoFragment.
     */
    private final class InfoFragmentSubcomponentFactory implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(InfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new InfoFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * InfoFragment subcomponent.
     */
    private final class InfoFragmentSubcomponentImpl implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment fragment) {}

      @Override
      public void inject(InfoFragment infoFragment) {
        injectInfoFragment(infoFragment);
      }

      /**
       * Same three injections.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for HelpFragment.
     */
    private final class HelpFragmentSubcomponentFactory implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(HelpFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HelpFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * HelpFragment subcomponent.
     */
    private final class HelpFragmentSubcomponentImpl implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {}

      @Override
      public void inject(HelpFragment helpFragment) {
        injectHelpFragment(helpFragment);
      }

      /**
       * Same three injections, with the ReceiverActivity dispatcher.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ConnectedPCFragment.
     */
    private final class ConnectedPCFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(ConnectedPCFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConnectedPCFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ConnectedPCFragment subcomponent.
     */
    private final class ConnectedPCFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment fragment) {}

      @Override
      public void inject(ConnectedPCFragment connectedPCFragment) {
        injectConnectedPCFragment(connectedPCFragment);
      }

      /**
       * Same three injections.
       */
      private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverRestorationDataFragment.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(ReceiverRestorationDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ReceiverRestorationDataFragment subcomponent.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {}

      @Override
      public void inject(ReceiverRestorationDataFragment receiverRestorationDataFragment) {
        injectReceiverRestorationDataFragment(receiverRestorationDataFragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(
          ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverDataResultFragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(ReceiverDataResultFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverDataResultFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ReceiverDataResultFragment subcomponent.
     */
    private final class ReceiverDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {}

      @Override
      public void inject(ReceiverDataResultFragment receiverDataResultFragment) {
        injectReceiverDataResultFragment(receiverDataResultFragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverDataResultFragment injectReceiverDataResultFragment(
          ReceiverDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderInstallAppsFragment.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(SenderInstallAppsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderInstallAppsFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SenderInstallAppsFragment subcomponent.
     */
    private final class SenderInstallAppsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {}

      @Override
      public void inject(SenderInstallAppsFragment senderInstallAppsFragment) {
        injectSenderInstallAppsFragment(senderInstallAppsFragment);
      }

      /**
       * Same three injections.
       */
      private SenderInstallAppsFragment injectSenderInstallAppsFragment(
          SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverWaitingDataFragment.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(ReceiverWaitingDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ReceiverWaitingDataFragment subcomponent.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {}

      @Override
      public void inject(ReceiverWaitingDataFragment receiverWaitingDataFragment) {
        injectReceiverWaitingDataFragment(receiverWaitingDataFragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(
          ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * HomeFragment subcomponent. Here the helper is declared before inject, which has no effect on
     * behaviour.
     */
    private final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {


      }

      /**
       * Dispatcher from the ReceiverActivity scope, then the shared preferences and view-model
       * factory.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      /**
       * Delegates to the helper above and ignores its return value.
       */
      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }

    /**
     * Stateless factory for HomeFragment, pairing with the implementation just above.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SelectConnectionTypeFragment subcomponent.
     */
    private final class SelectConnectionTypeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent {
      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private SelectConnectionTypeFragment injectSelectConnectionTypeFragment(
          SelectConnectionTypeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SelectConnectionTypeFragment fragment) {
        injectSelectConnectionTypeFragment(fragment);
      }
    }

    /**
     * Stateless factory for SelectConnectionTypeFragment.
     */
    private final class SelectConnectionTypeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent create(
          SelectConnectionTypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectConnectionTypeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ScanQRCodeFragment subcomponent.
     */
    private final class ScanQRCodeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {
      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private ScanQRCodeFragment injectScanQRCodeFragment(ScanQRCodeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ScanQRCodeFragment fragment) {
        injectScanQRCodeFragment(fragment);
      }
    }

    /**
     * Stateless factory for ScanQRCodeFragment.
     */
    private final class ScanQRCodeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(
          ScanQRCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ScanQRCodeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ConnectFragment subcomponent.
     */
    private final class ConnectFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {
      private ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private ConnectFragment injectConnectFragment(ConnectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ConnectFragment fragment) {
        injectConnectFragment(fragment);
      }
    }

    /**
     * Stateless factory for ConnectFragment.
     */
    private final class ConnectFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(
          ConnectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * PermissionFragment subcomponent.
     */
    private final class PermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }
    }

    /**
     * Stateless factory for PermissionFragment.
     */
    private final class PermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent create(
          PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderPrepareDataFragment subcomponent.
     */
    private final class SenderPrepareDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent {
      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private SenderPrepareDataFragment injectSenderPrepareDataFragment(
          SenderPrepareDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderPrepareDataFragment fragment) {
        injectSenderPrepareDataFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderPrepareDataFragment.
     */
    private final class SenderPrepareDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent create(
          SenderPrepareDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderPrepareDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSelectBackupItemsFragment subcomponent.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent {
      private SenderSelectBackupItemsFragmentSubcomponentImpl(
          SenderSelectBackupItemsFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private SenderSelectBackupItemsFragment injectSenderSelectBackupItemsFragment(
          SenderSelectBackupItemsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderSelectBackupItemsFragment fragment) {
        injectSenderSelectBackupItemsFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderSelectBackupItemsFragment.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent create(
          SenderSelectBackupItemsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderRequestMorePermissionFragment subcomponent.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent {
      private SenderRequestMorePermissionFragmentSubcomponentImpl(
          SenderRequestMorePermissionFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private SenderRequestMorePermissionFragment injectSenderRequestMorePermissionFragment(
          SenderRequestMorePermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderRequestMorePermissionFragment fragment) {
        injectSenderRequestMorePermissionFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderRequestMorePermissionFragment.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent create(
          SenderRequestMorePermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSendingDataFragment subcomponent.
     */
    private final class SenderSendingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent {
      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private SenderSendingDataFragment injectSenderSendingDataFragment(
          SenderSendingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderSendingDataFragment fragment) {
        injectSenderSendingDataFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderSendingDataFragment.
     */
    private final class SenderSendingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent create(
          SenderSendingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSendDataResultFragment subcomponent.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent {
      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {


      }

      /**
       * Same three injections.
       */
      private SenderSendDataResultFragment injectSenderSendDataResultFragment(
          SenderSendDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderSendDataResultFragment fragment) {
        injectSenderSendDataResultFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderSendDataResultFragment.
     */
    private final class SenderSendDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent create(
          SenderSendDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverReceivingDataFragment subcomponent.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {


      }

      /**
       * Same three injections, with the ReceiverActivity dispatcher.
       */
      private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(
          ReceiverReceivingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ReceiverReceivingDataFragment fragment) {
        injectReceiverReceivingDataFragment(fragment);
      }
    }

    /**
     * Stateless factory for ReceiverReceivingDataFragment, the last class in this scope.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent create(
          ReceiverReceivingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Stateless factory the dispatcher calls for each HelpActivity.
   */
  private final class HelpActivitySubcomponentFactory implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      // Rejects a null activity before the scope is built.
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for HelpActivity, with the same twenty-three fragment providers. This scope
   * often names the root fields explicitly with DaggerAppComponent.this.
   */
  private final class HelpActivitySubcomponentImpl implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent {
    /**
     * Provider for HomeFragment within the HelpActivity scope.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SelectConnectionTypeFragment.
     */
    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory> selectConnectionTypeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ScanQRCodeFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory> scanQRCodeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectFragment.
     */
    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory> connectFragmentSubcomponentFactoryProvider;

    /**
     * Provider for PermissionFragment.
     */
    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderPrepareDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory> senderPrepareDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSelectBackupItemsFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory> senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderRequestMorePermissionFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory> senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory> senderSendingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory> senderSendDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverReceivingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory> receiverReceivingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverWaitingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory> receiverWaitingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for AboutUsFragment.
     */
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for WizardFragment.
     */
    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory> wizardFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderInstallAppsFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory> senderInstallAppsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory> receiverDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverRestorationDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory> receiverRestorationDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectedPCFragment.
     */
    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory> connectedPCFragmentSubcomponentFactoryProvider;

    /**
     * Provider for HelpFragment.
     */
    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    /**
     * Provider for InfoFragment.
     */
    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;

    /**
     * Provider for RequirementFragment.
     */
    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory> requirementFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SolutionFragment.
     */
    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory> solutionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for DetailFragment.
     */
    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory> detailFragmentSubcomponentFactoryProvider;

    /**
     * The activity goes to initialize, which does not keep it.
     */
    private HelpActivitySubcomponentImpl(HelpActivity activity) {
      initialize(activity);

    }

    /**
     * Thirty entries. The seven activity, receiver and service values are read with an explicit
     * DaggerAppComponent.this, and the twenty-three fragment values come from this scope's fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30).put(SenderActivity.class, (Provider) DaggerAppComponent.this.senderActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) DaggerAppComponent.this.helpActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) DaggerAppComponent.this.aboutUsActivitySubcomponentFactoryProvider).put(ReceiverActivity.class, (Provider) DaggerAppComponent.this.receiverActivitySubcomponentFactoryProvider).put(CloudLoginActivity.class, (Provider) DaggerAppComponent.this.cloudLoginActivitySubcomponentFactoryProvider).put(SuwBroadcastReceiver.class, (Provider) DaggerAppComponent.this.suwBroadcastReceiverSubcomponentFactoryProvider).put(ImportUserDataService.class, (Provider) DaggerAppComponent.this.importUserDataServiceSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(SelectConnectionTypeFragment.class, (Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider).put(ScanQRCodeFragment.class, (Provider) scanQRCodeFragmentSubcomponentFactoryProvider).put(ConnectFragment.class, (Provider) connectFragmentSubcomponentFactoryProvider).put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider).put(SenderPrepareDataFragment.class, (Provider) senderPrepareDataFragmentSubcomponentFactoryProvider).put(SenderSelectBackupItemsFragment.class, (Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider).put(SenderRequestMorePermissionFragment.class, (Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider).put(SenderSendingDataFragment.class, (Provider) senderSendingDataFragmentSubcomponentFactoryProvider).put(SenderSendDataResultFragment.class, (Provider) senderSendDataResultFragmentSubcomponentFactoryProvider).put(ReceiverReceivingDataFragment.class, (Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider).put(ReceiverWaitingDataFragment.class, (Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(WizardFragment.class, (Provider) wizardFragmentSubcomponentFactoryProvider).put(SenderInstallAppsFragment.class, (Provider) senderInstallAppsFragmentSubcomponentFactoryProvider).put(ReceiverDataResultFragment.class, (Provider) receiverDataResultFragmentSubcomponentFactoryProvider).put(ReceiverRestorationDataFragment.class, (Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider).put(ConnectedPCFragment.class, (Provider) connectedPCFragmentSubcomponentFactoryProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider).put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider).put(RequirementFragment.class, (Provider) requirementFragmentSubcomponentFactoryProvider).put(SolutionFragment.class, (Provider) solutionFragmentSubcomponentFactoryProvider).put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A fresh dispatcher per call over the map above. The explicit empty-map type matches the
     * name-keyed parameter.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Each provider hands out a new factory for its fragment subcomponent.
    @SuppressWarnings("unchecked")
    private void initialize(final HelpActivity instance) {
      // The assignment order here differs from the other scopes, with WizardFragment second. That
      // is harmless, since no provider reads another field.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory get(
            ) {
          return new HomeFragmentSubcomponentFactory();
        }};
      // New WizardFragment factory per lookup.
      this.wizardFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory get(
            ) {
          return new WizardFragmentSubcomponentFactory();
        }};
      // New SelectConnectionTypeFragment factory per lookup.
      this.selectConnectionTypeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory get(
            ) {
          return new SelectConnectionTypeFragmentSubcomponentFactory();
        }};
      // New ScanQRCodeFragment factory per lookup.
      this.scanQRCodeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory get(
            ) {
          return new ScanQRCodeFragmentSubcomponentFactory();
        }};
      // New ConnectFragment factory per lookup.
      this.connectFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory get(
            ) {
          return new ConnectFragmentSubcomponentFactory();
        }};
      // New PermissionFragment factory per lookup.
      this.permissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory get(
            ) {
          return new PermissionFragmentSubcomponentFactory();
        }};
      // New SenderPrepareDataFragment factory per lookup.
      this.senderPrepareDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory get(
            ) {
          return new SenderPrepareDataFragmentSubcomponentFactory();
        }};
      // New SenderSelectBackupItemsFragment factory per lookup.
      this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory get(
            ) {
          return new SenderSelectBackupItemsFragmentSubcomponentFactory();
        }};
      // New SenderRequestMorePermissionFragment factory per lookup.
      this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory get(
            ) {
          return new SenderRequestMorePermissionFragmentSubcomponentFactory();
        }};
      // New SenderInstallAppsFragment factory per lookup.
      this.senderInstallAppsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory get(
            ) {
          return new SenderInstallAppsFragmentSubcomponentFactory();
        }};
      // New SenderSendingDataFragment factory per lookup.
      this.senderSendingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory get(
            ) {
          return new SenderSendingDataFragmentSubcomponentFactory();
        }};
      // New SenderSendDataResultFragment factory per lookup.
      this.senderSendDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory get(
            ) {
          return new SenderSendDataResultFragmentSubcomponentFactory();
        }};
      // New ReceiverReceivingDataFragment factory per lookup.
      this.receiverReceivingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverReceivingDataFragmentSubcomponentFactory();
        }};
      // New ReceiverWaitingDataFragment factory per lookup.
      this.receiverWaitingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverWaitingDataFragmentSubcomponentFactory();
        }};
      // New ReceiverRestorationDataFragment factory per lookup.
      this.receiverRestorationDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverRestorationDataFragmentSubcomponentFactory();
        }};
      // New ReceiverDataResultFragment factory per lookup.
      this.receiverDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverDataResultFragmentSubcomponentFactory();
        }};
      // New AboutUsFragment factory per lookup.
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory get(
            ) {
          return new AboutUsFragmentSubcomponentFactory();
        }};
      // New HelpFragment factory per lookup.
      this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory get(
            ) {
          return new HelpFragmentSubcomponentFactory();
        }};
      // New ConnectedPCFragment factory per lookup.
      this.connectedPCFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory get(
            ) {
          return new ConnectedPCFragmentSubcomponentFactory();
        }};
      // New RequirementFragment factory per lookup.
      this.requirementFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory get(
            ) {
          return new RequirementFragmentSubcomponentFactory();
        }};
      // New InfoFragment factory per lookup.
      this.infoFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory get(
            ) {
          return new InfoFragmentSubcomponentFactory();
        }};
      // New DetailFragment factory per lookup.
      this.detailFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory get(
            ) {
          return new DetailFragmentSubcomponentFactory();
        }};
      // New SolutionFragment factory; the last of the twenty-three assignments.
      this.solutionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory get(
            ) {
          return new SolutionFragmentSubcomponentFactory();
        }};
    }

    /**
     * Called after create; it delegates to the helper.
     */
    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * Sets the HelpActivity dispatcher and the root preferences and view-model factory, both named
     * through DaggerAppComponent.this.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      // Fragments shown by HelpActivity, such as HelpFragment or DetailFragment, resolve through
      // this dispatcher's thirty entries.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * DetailFragment subcomponent for HelpActivity. It holds no state.
     */
    private final class DetailFragmentSubcomponentImpl implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      private DetailFragmentSubcomponentImpl(DetailFragment instance) {
      
      }

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Uses the explicit HelpActivitySubcomponentImpl.this qualifier, which calls the same method
       * the unqualified siblings reach.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        // The HelpActivity dispatcher, so fragments nested in DetailFragment stay in this scope.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, HelpActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for DetailFragment.
     */
    private final class DetailFragmentSubcomponentFactory implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(
          DetailFragment instance) {
        // Null check before the subcomponent is created.
        Preconditions.checkNotNull(instance);
        return new DetailFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SolutionFragment subcomponent.
     */
    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment instance) {
      
      }

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Same three injections, with explicit qualifiers.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, HelpActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for HelpFragment. It calls the statically imported checkNotNull, which is
     * the same Preconditions method used elsewhere.
     */
    private final class HelpFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(
          HelpFragment fragment) {
        // Throws a NullPointerException for a null fragment.
        checkNotNull(fragment);
        return new HelpFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HelpFragment subcomponent.
     */
    private final class HelpFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectHelpFragment(fragment);
      }

      /**
       * The unqualified reads here reach the same fields as the qualified ones above.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderInstallAppsFragment.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(
          SenderInstallAppsFragment fragment) {
        checkNotNull(fragment);
        return new SenderInstallAppsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderInstallAppsFragment subcomponent.
     */
    private final class SenderInstallAppsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {}

      @Override
      public void inject(SenderInstallAppsFragment fragment) {
        injectSenderInstallAppsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderInstallAppsFragment injectSenderInstallAppsFragment(
          SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ConnectedPCFragment.
     */
    private final class ConnectedPCFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(
          ConnectedPCFragment fragment) {
        checkNotNull(fragment);
        return new ConnectedPCFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ConnectedPCFragment subcomponent.
     */
    private final class ConnectedPCFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment fragment) {}

      @Override
      public void inject(ConnectedPCFragment fragment) {
        injectConnectedPCFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for AboutUsFragment.
     */
    private final class AboutUsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(
          AboutUsFragment fragment) {
        checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * AboutUsFragment subcomponent.
     */
    private final class AboutUsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {}

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for WizardFragment.
     */
    private final class WizardFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(
          WizardFragment fragment) {
        checkNotNull(fragment);
        return new WizardFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * WizardFragment subcomponent.
     */
    private final class WizardFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment fragment) {}

      @Override
      public void inject(WizardFragment fragment) {
        injectWizardFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private WizardFragment injectWizardFragment(WizardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ReceiverReceivingDataFragment subcomponent. Its factory appears later in this scope.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {}

      @Override
      public void inject(ReceiverReceivingDataFragment fragment) {
        injectReceiverReceivingDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(
          ReceiverReceivingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverDataResultFragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(
          ReceiverDataResultFragment fragment) {
        checkNotNull(fragment);
        return new ReceiverDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverDataResultFragment subcomponent.
     */
    private final class ReceiverDataResultFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {}

      @Override
      public void inject(ReceiverDataResultFragment fragment) {
        injectReceiverDataResultFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverDataResultFragment injectReceiverDataResultFragment(
          ReceiverDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverWaitingDataFragment.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(
          ReceiverWaitingDataFragment fragment) {
        checkNotNull(fragment);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverWaitingDataFragment subcomponent.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {}

      @Override
      public void inject(ReceiverWaitingDataFragment fragment) {
        injectReceiverWaitingDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(
          ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverRestorationDataFragment.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(
          ReceiverRestorationDataFragment fragment) {
        checkNotNull(fragment);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverRestorationDataFragment subcomponent.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {}

      @Override
      public void inject(ReceiverRestorationDataFragment fragment) {
        injectReceiverRestorationDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(
          ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for RequirementFragment.
     */
    private final class RequirementFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(
          RequirementFragment fragment) {
        checkNotNull(fragment);
        return new RequirementFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * RequirementFragment subcomponent.
     */
    private final class RequirementFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment fragment) {}

      @Override
      public void inject(RequirementFragment fragment) {
        injectRequirementFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SolutionFragment, pairing with the implementation near the top of this
     * scope.
     */
    private final class SolutionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(
          SolutionFragment fragment) {
        checkNotNull(fragment);
        return new SolutionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for InfoFragment.
     */
    private final class InfoFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(
          InfoFragment fragment) {
        checkNotNull(fragment);
        return new InfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * InfoFragment subcomponent.
     */
    private final class InfoFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment fragment) {}

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverReceivingDataFragment. This class and the following factories
     * use Preconditions.checkNotNull by its full class name.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverReceivingFragment
                .ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment
          .ReceiverReceivingDataFragmentSubcomponent
              create(ReceiverReceivingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for SenderSendDataResultFragment.
     */
    private final class SenderSendDataResultFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderSendDataResultFragment
                .SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment
          .SenderSendDataResultFragmentSubcomponent
              create(SenderSendDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for SenderSendingDataFragment.
     */
    private final class SenderSendingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderSendingDataFragment
                .SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment
          .SenderSendingDataFragmentSubcomponent
              create(SenderSendingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for SenderRequestMorePermissionFragment.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderRequestMorePermission
                .SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission
          .SenderRequestMorePermissionFragmentSubcomponent
              create(SenderRequestMorePermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for SenderSelectBackupItemsFragment.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
                .SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
          .SenderSelectBackupItemsFragmentSubcomponent
              create(SenderSelectBackupItemsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for SenderPrepareDataFragment.
     */
    private final class SenderPrepareDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderPrepareDataFragment
                .SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment
          .SenderPrepareDataFragmentSubcomponent
              create(SenderPrepareDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderPrepareDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for PermissionFragment.
     */
    private final class PermissionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent
                .Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent
          create(PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for ConnectFragment.
     */
    private final class ConnectFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent
                .Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(
          ConnectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for ScanQRCodeFragment.
     */
    private final class ScanQRCodeFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent
                .Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(
          ScanQRCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ScanQRCodeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for SelectConnectionTypeFragment.
     */
    private final class SelectConnectionTypeFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSelectConnectionTypeFragment
                .SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment
          .SelectConnectionTypeFragmentSubcomponent
              create(SelectConnectionTypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectConnectionTypeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for HomeFragment.
     */
    private final class HomeFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent
                .Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSendDataResultFragment subcomponent. Its injector classes are written with fully
     * qualified names, which resolve to the same classes as the imports.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSendDataResultFragment
            .SenderSendDataResultFragmentSubcomponent {
      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {}

      @Override
      public void inject(SenderSendDataResultFragment fragment) {
        injectSenderSendDataResultFragment(fragment);
      }

      /**
       * Same three injections as the rest of this scope.
       */
      private SenderSendDataResultFragment injectSenderSendDataResultFragment(
          SenderSendDataResultFragment instance) {
        // HelpActivity dispatcher for this fragment.
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // The shared ETSharedPreference from the root component.
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        // The shared ETViewModelFactory from the root component.
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SenderSendingDataFragment subcomponent.
     */
    private final class SenderSendingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSendingDataFragment
            .SenderSendingDataFragmentSubcomponent {
      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment fragment) {}

      @Override
      public void inject(SenderSendingDataFragment fragment) {
        injectSenderSendingDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderSendingDataFragment injectSenderSendingDataFragment(
          SenderSendingDataFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SenderRequestMorePermissionFragment subcomponent.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderRequestMorePermission
            .SenderRequestMorePermissionFragmentSubcomponent {
      private SenderRequestMorePermissionFragmentSubcomponentImpl(
          SenderRequestMorePermissionFragment fragment) {}

      @Override
      public void inject(SenderRequestMorePermissionFragment fragment) {
        injectSenderRequestMorePermissionFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderRequestMorePermissionFragment injectSenderRequestMorePermissionFragment(
          SenderRequestMorePermissionFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SenderSelectBackupItemsFragment subcomponent.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
            .SenderSelectBackupItemsFragmentSubcomponent {
      private SenderSelectBackupItemsFragmentSubcomponentImpl(
          SenderSelectBackupItemsFragment fragment) {}

      @Override
      public void inject(SenderSelectBackupItemsFragment fragment) {
        injectSenderSelectBackupItemsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderSelectBackupItemsFragment injectSenderSelectBackupItemsFragment(
          SenderSelectBackupItemsFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SenderPrepareDataFragment subcomponent.
     */
    private final class SenderPrepareDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderPrepareDataFragment
            .SenderPrepareDataFragmentSubcomponent {
      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment fragment) {}

      @Override
      public void inject(SenderPrepareDataFragment fragment) {
        injectSenderPrepareDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderPrepareDataFragment injectSenderPrepareDataFragment(
          SenderPrepareDataFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * PermissionFragment subcomponent.
     */
    private final class PermissionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {}

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ConnectFragment subcomponent.
     */
    private final class ConnectFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {
      private ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {}

      @Override
      public void inject(ConnectFragment fragment) {
        injectConnectFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ConnectFragment injectConnectFragment(ConnectFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ScanQRCodeFragment subcomponent.
     */
    private final class ScanQRCodeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {
      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {}

      @Override
      public void inject(ScanQRCodeFragment fragment) {
        injectScanQRCodeFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ScanQRCodeFragment injectScanQRCodeFragment(ScanQRCodeFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SelectConnectionTypeFragment subcomponent.
     */
    private final class SelectConnectionTypeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSelectConnectionTypeFragment
            .SelectConnectionTypeFragmentSubcomponent {
      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment fragment) {}

      @Override
      public void inject(SelectConnectionTypeFragment fragment) {
        injectSelectConnectionTypeFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SelectConnectionTypeFragment injectSelectConnectionTypeFragment(
          SelectConnectionTypeFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * HomeFragment subcomponent, the last class in the HelpActivity scope.
     */
    private final class HomeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {}

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Stateless factory the dispatcher calls for each CloudLoginActivity.
   */
  private final class CloudLoginActivitySubcomponentFactory implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent create(CloudLoginActivity activity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new CloudLoginActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for CloudLoginActivity. Its fields are listed alphabetically, but its map
   * has the same thirty entries in the same order as the other activity scopes.
   */
  private final class CloudLoginActivitySubcomponentImpl
      implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent {
    /**
     * Provider for AboutUsFragment in the CloudLoginActivity scope.
     */
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectFragment.
     */
    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectedPCFragment.
     */
    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;

    /**
     * Provider for DetailFragment.
     */
    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;

    /**
     * Provider for HelpFragment.
     */
    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    /**
     * Provider for HomeFragment.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for InfoFragment.
     */
    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;

    /**
     * Provider for PermissionFragment.
     */
    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverReceivingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverRestorationDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverWaitingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for RequirementFragment.
     */
    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ScanQRCodeFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SelectConnectionTypeFragment.
     */
    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderInstallAppsFragment.
     */
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderPrepareDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderRequestMorePermissionFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSelectBackupItemsFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendDataResultFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendingDataFragment.
     */
    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SolutionFragment.
     */
    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for WizardFragment.
     */
    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;

    /**
     * Passes the activity to initialize, which does not read it.
     */
    private CloudLoginActivitySubcomponentImpl(CloudLoginActivity cloudLoginActivity) {

      initialize(cloudLoginActivity);
    }

    /**
     * Thirty entries. The seven activity, receiver and service keys map to root fields and the
     * twenty-three fragment keys to this scope's fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
          .put(SenderActivity.class, ((Provider) senderActivitySubcomponentFactoryProvider))
          .put(HelpActivity.class, ((Provider) helpActivitySubcomponentFactoryProvider))
          .put(AboutUsActivity.class, ((Provider) aboutUsActivitySubcomponentFactoryProvider))
          .put(ReceiverActivity.class, ((Provider) receiverActivitySubcomponentFactoryProvider))
          .put(
              CloudLoginActivity.class,
              ((Provider) cloudLoginActivitySubcomponentFactoryProvider))
          .put(
              SuwBroadcastReceiver.class,
              ((Provider) suwBroadcastReceiverSubcomponentFactoryProvider))
          .put(
              ImportUserDataService.class,
              ((Provider) importUserDataServiceSubcomponentFactoryProvider))
          .put(HomeFragment.class, ((Provider) homeFragmentSubcomponentFactoryProvider))
          .put(
              SelectConnectionTypeFragment.class,
              ((Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider))
          .put(
              ScanQRCodeFragment.class,
              ((Provider) scanQRCodeFragmentSubcomponentFactoryProvider))
          .put(ConnectFragment.class, ((Provider) connectFragmentSubcomponentFactoryProvider))
          .put(
              PermissionFragment.class,
              ((Provider) permissionFragmentSubcomponentFactoryProvider))
          .put(
              SenderPrepareDataFragment.class,
              ((Provider) senderPrepareDataFragmentSubcomponentFactoryProvider))
          .put(
              SenderSelectBackupItemsFragment.class,
              ((Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider))
          .put(
              SenderRequestMorePermissionFragment.class,
              ((Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider))
          .put(
              SenderSendingDataFragment.class,
              ((Provider) senderSendingDataFragmentSubcomponentFactoryProvider))
          .put(
              SenderSendDataResultFragment.class,
              ((Provider) senderSendDataResultFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverReceivingDataFragment.class,
              ((Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverWaitingDataFragment.class,
              ((Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider))
          .put(
              AboutUsFragment.class,
              ((Provider) aboutUsFragmentSubcomponentFactoryProvider))
          .put(
              WizardFragment.class,
              ((Provider) wizardFragmentSubcomponentFactoryProvider))
          .put(
              SenderInstallAppsFragment.class,
              ((Provider) senderInstallAppsFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverDataResultFragment.class,
              ((Provider) receiverDataResultFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverRestorationDataFragment.class,
              ((Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider))
          .put(
              ConnectedPCFragment.class,
              ((Provider) connectedPCFragmentSubcomponentFactoryProvider))
          .put(
              HelpFragment.class,
              ((Provider) helpFragmentSubcomponentFactoryProvider))
          .put(
              InfoFragment.class,
              ((Provider) infoFragmentSubcomponentFactoryProvider))
          .put(
              RequirementFragment.class,
              ((Provider) requirementFragmentSubcomponentFactoryProvider))
          .put(
              SolutionFragment.class,
              ((Provider) solutionFragmentSubcomponentFactoryProvider))
          .put(
              DetailFragment.class,
              ((Provider) detailFragmentSubcomponentFactoryProvider))
          .build();
    }

    /**
     * Builds a new dispatcher on every call from the current field values.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets all twenty-three fragment providers; the order among them does not matter.
     */
    private void initialize(CloudLoginActivity activity) {
        // New HomeFragment factory per lookup, bound to the CloudLoginActivity scope.
        this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory get() {
                      return new HomeFragmentSubcomponentFactory();
                    }
                  };
        // New SelectConnectionTypeFragment factory per lookup.
        this.selectConnectionTypeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory get() {
                      return new SelectConnectionTypeFragmentSubcomponentFactory();
                    }
                  };
        // New ScanQRCodeFragment factory per lookup.
        this.scanQRCodeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory get() {
                      return new ScanQRCodeFragmentSubcomponentFactory();
                    }
                  };
        // New ConnectFragment factory per lookup.
        this.connectFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory get() {
                      return new ConnectFragmentSubcomponentFactory();
                    }
                  };
        // New PermissionFragment factory per lookup.
        this.permissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory get() {
                      return new PermissionFragmentSubcomponentFactory();
                    }
                  };
        // New SenderPrepareDataFragment factory per lookup.
        this.senderPrepareDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory get() {
                      return new SenderPrepareDataFragmentSubcomponentFactory();
                    }
                  };
        // New SenderSelectBackupItemsFragment factory per lookup.
        this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory get() {
                      return new SenderSelectBackupItemsFragmentSubcomponentFactory();
                    }
                  };
        // New SenderRequestMorePermissionFragment factory per lookup.
        this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory
                        get() {
                      return new SenderRequestMorePermissionFragmentSubcomponentFactory();
                    }
                  };
        // New SenderSendingDataFragment factory per lookup.
        this.senderSendingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory get() {
                      return new SenderSendingDataFragmentSubcomponentFactory();
                    }
                  };
        // New SenderSendDataResultFragment factory per lookup.
        this.senderSendDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory
                        get() {
                      return new SenderSendDataResultFragmentSubcomponentFactory();
                    }
                  };
        // New ReceiverReceivingDataFragment factory per lookup.
        this.receiverReceivingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory
                        get() {
                      return new ReceiverReceivingDataFragmentSubcomponentFactory();
                    }
                  };
        // New ReceiverWaitingDataFragment factory per lookup.
        this.receiverWaitingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory
                        get() {
                      return new ReceiverWaitingDataFragmentSubcomponentFactory();
                    }
                  };
        // New AboutUsFragment factory per lookup.
        this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
                      return new AboutUsFragmentSubcomponentFactory();
                    }
                  };
        // New WizardFragment factory per lookup.
        this.wizardFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory get() {
                      return new WizardFragmentSubcomponentFactory();
                    }
                  };
        // New SenderInstallAppsFragment factory per lookup.
        this.senderInstallAppsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory
                        get() {
                      return new SenderInstallAppsFragmentSubcomponentFactory();
                    }
                  };
        // New ReceiverDataResultFragment factory per lookup.
        this.receiverDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory
                        get() {
                      return new ReceiverDataResultFragmentSubcomponentFactory();
                    }
                  };
        // New ReceiverRestorationDataFragment factory per lookup.
        this.receiverRestorationDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory
                        get() {
                      return new ReceiverRestorationDataFragmentSubcomponentFactory();
                    }
                  };
        // New ConnectedPCFragment factory per lookup.
        this.connectedPCFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory get() {
                      return new ConnectedPCFragmentSubcomponentFactory();
                    }
                  };
        // New HelpFragment factory per lookup.
        this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory get() {
                      return new HelpFragmentSubcomponentFactory();
                    }
                  };
        // New InfoFragment factory per lookup.
        this.infoFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory get() {
                      return new InfoFragmentSubcomponentFactory();
                    }
                  };
        // New RequirementFragment factory per lookup.
        this.requirementFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory get() {
                      return new RequirementFragmentSubcomponentFactory();
                    }
                  };
        // New SolutionFragment factory per lookup.
        this.solutionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory get() {
                      return new SolutionFragmentSubcomponentFactory();
                    }
                  };
        // New DetailFragment factory; the final assignment.
        this.detailFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory get() {
                      return new DetailFragmentSubcomponentFactory();
                    }
                  };
      }

    /**
     * Called after create; it forwards to the helper.
     */
    @Override
    public void inject(CloudLoginActivity activity) {
      injectCloudLoginActivity(activity);
    }

    /**
     * Sets the CloudLoginActivity dispatcher and the two root-level shared objects.
     */
    private CloudLoginActivity injectCloudLoginActivity(CloudLoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The cached preferences, shared with every other screen of this component.
      BaseActivity_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * SolutionFragment subcomponent for the CloudLoginActivity scope.
     */
    private final class SolutionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {}

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Names the scope explicitly with CloudLoginActivitySubcomponentImpl.this; the result is the
       * same as an unqualified call.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, CloudLoginActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for DetailFragment.
     */
    private final class DetailFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(
          DetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * DetailFragment subcomponent.
     */
    private final class DetailFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      private DetailFragmentSubcomponentImpl(DetailFragment fragment) {}

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Same three injections, with the explicitly qualified dispatcher.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, CloudLoginActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ReceiverDataResultFragment subcomponent.
     */
    private final class ReceiverDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {


      }

      @Override
      public void inject(ReceiverDataResultFragment fragment) {
        injectReceiverDataResultFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverDataResultFragment injectReceiverDataResultFragment(ReceiverDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverDataResultFragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(ReceiverDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderInstallAppsFragment subcomponent.
     */
    private final class SenderInstallAppsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {


      }

      @Override
      public void inject(SenderInstallAppsFragment fragment) {
        injectSenderInstallAppsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderInstallAppsFragment injectSenderInstallAppsFragment(SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderInstallAppsFragment.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(SenderInstallAppsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderInstallAppsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * WizardFragment subcomponent.
     */
    private final class WizardFragmentSubcomponentImpl implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment fragment) {


      }

      @Override
      public void inject(WizardFragment fragment) {
        injectWizardFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private WizardFragment injectWizardFragment(WizardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for WizardFragment.
     */
    private final class WizardFragmentSubcomponentFactory implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(WizardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WizardFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * AboutUsFragment subcomponent.
     */
    private final class AboutUsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {


      }

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for AboutUsFragment.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverWaitingDataFragment subcomponent.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {


      }

      @Override
      public void inject(ReceiverWaitingDataFragment fragment) {
        injectReceiverWaitingDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverWaitingDataFragment.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(ReceiverWaitingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for SolutionFragment, pairing with the implementation at the top of this
     * scope.
     */
    private final class SolutionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(SolutionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SolutionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * RequirementFragment subcomponent.
     */
    private final class RequirementFragmentSubcomponentImpl implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment fragment) {


      }

      @Override
      public void inject(RequirementFragment fragment) {
        injectRequirementFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for RequirementFragment.
     */
    private final class RequirementFragmentSubcomponentFactory implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(RequirementFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RequirementFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * InfoFragment subcomponent.
     */
    private final class InfoFragmentSubcomponentImpl implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment fragment) {


      }

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for InfoFragment.
     */
    private final class InfoFragmentSubcomponentFactory implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(InfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new InfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HelpFragment subcomponent.
     */
    private final class HelpFragmentSubcomponentImpl implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {


      }

      @Override
      public void inject(HelpFragment fragment) {
        injectHelpFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for HelpFragment.
     */
    private final class HelpFragmentSubcomponentFactory implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(HelpFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HelpFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ConnectedPCFragment subcomponent.
     */
    private final class ConnectedPCFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment fragment) {


      }

      @Override
      public void inject(ConnectedPCFragment fragment) {
        injectConnectedPCFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ConnectedPCFragment.
     */
    private final class ConnectedPCFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(ConnectedPCFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectedPCFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverRestorationDataFragment subcomponent.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {


      }

      @Override
      public void inject(ReceiverRestorationDataFragment fragment) {
        injectReceiverRestorationDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverRestorationDataFragment.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(ReceiverRestorationDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless factory for ReceiverReceivingDataFragment.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent create(ReceiverReceivingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverReceivingDataFragment subcomponent.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(
          ReceiverReceivingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ReceiverReceivingDataFragment fragment) {
        injectReceiverReceivingDataFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderSendDataResultFragment.
     */
    private final class SenderSendDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent create(SenderSendDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSendDataResultFragment subcomponent.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent {
      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private SenderSendDataResultFragment injectSenderSendDataResultFragment(
          SenderSendDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderSendDataResultFragment fragment) {
        injectSenderSendDataResultFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderSendingDataFragment.
     */
    private final class SenderSendingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent create(SenderSendingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSendingDataFragment subcomponent.
     */
    private final class SenderSendingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent {
      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private SenderSendingDataFragment injectSenderSendingDataFragment(
          SenderSendingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderSendingDataFragment fragment) {
        injectSenderSendingDataFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderRequestMorePermissionFragment.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent create(SenderRequestMorePermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderRequestMorePermissionFragment subcomponent.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent {
      private SenderRequestMorePermissionFragmentSubcomponentImpl(SenderRequestMorePermissionFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private SenderRequestMorePermissionFragment injectSenderRequestMorePermissionFragment(
          SenderRequestMorePermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderRequestMorePermissionFragment fragment) {
        injectSenderRequestMorePermissionFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderSelectBackupItemsFragment.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent create(
          SenderSelectBackupItemsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderSelectBackupItemsFragment subcomponent.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent {
      private SenderSelectBackupItemsFragmentSubcomponentImpl(SenderSelectBackupItemsFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private SenderSelectBackupItemsFragment injectSenderSelectBackupItemsFragment(
          SenderSelectBackupItemsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderSelectBackupItemsFragment fragment) {
        injectSenderSelectBackupItemsFragment(fragment);
      }
    }

    /**
     * Stateless factory for SenderPrepareDataFragment.
     */
    private final class SenderPrepareDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent create(SenderPrepareDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderPrepareDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SenderPrepareDataFragment subcomponent.
     */
    private final class SenderPrepareDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent {
      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private SenderPrepareDataFragment injectSenderPrepareDataFragment(
          SenderPrepareDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SenderPrepareDataFragment fragment) {
        injectSenderPrepareDataFragment(fragment);
      }
    }

    /**
     * Stateless factory for PermissionFragment.
     */
    private final class PermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent create(PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * PermissionFragment subcomponent.
     */
    private final class PermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }
    }

    /**
     * Stateless factory for ConnectFragment.
     */
    private final class ConnectFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(ConnectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ConnectFragment subcomponent.
     */
    private final class ConnectFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {
      private ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private ConnectFragment injectConnectFragment(ConnectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ConnectFragment fragment) {
        injectConnectFragment(fragment);
      }
    }

    /**
     * Stateless factory for ScanQRCodeFragment.
     */
    private final class ScanQRCodeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(ScanQRCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ScanQRCodeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ScanQRCodeFragment subcomponent.
     */
    private final class ScanQRCodeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {
      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private ScanQRCodeFragment injectScanQRCodeFragment(ScanQRCodeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ScanQRCodeFragment fragment) {
        injectScanQRCodeFragment(fragment);
      }
    }

    /**
     * Stateless factory for SelectConnectionTypeFragment.
     */
    private final class SelectConnectionTypeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent create(SelectConnectionTypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectConnectionTypeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SelectConnectionTypeFragment subcomponent.
     */
    private final class SelectConnectionTypeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent {
      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment fragment) {

      }

      /**
       * Same three injections.
       */
      private SelectConnectionTypeFragment injectSelectConnectionTypeFragment(
          SelectConnectionTypeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SelectConnectionTypeFragment fragment) {
        injectSelectConnectionTypeFragment(fragment);
      }
    }

    /**
     * Stateless factory for HomeFragment.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HomeFragment subcomponent, the last class in the CloudLoginActivity scope.
     */
    private final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      }

      /**
       * Same three injections, with the CloudLoginActivity dispatcher.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }
  }

  /**
   * Stateless factory the dispatcher calls for each AboutUsActivity.
   */
  private final class AboutUsActivitySubcomponentFactory implements ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent create(AboutUsActivity activity) {
      // Rejects a null activity with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new AboutUsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for AboutUsActivity, holding the same twenty-three fragment providers. Its
   * fragment classes name each enclosing scope explicitly.
   */
  private final class AboutUsActivitySubcomponentImpl
      implements ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent {
    /**
     * Provider for HomeFragment. The WeakerAccess suppression only silences an IDE inspection and
     * has no effect at runtime.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SelectConnectionTypeFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ScanQRCodeFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    /**
     * Provider for PermissionFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderPrepareDataFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSelectBackupItemsFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderRequestMorePermissionFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendingDataFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderSendDataResultFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverReceivingDataFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverWaitingDataFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for AboutUsFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for WizardFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SenderInstallAppsFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverDataResultFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ReceiverRestorationDataFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;

    /**
     * Provider for ConnectedPCFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;

    /**
     * Provider for HelpFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    /**
     * Provider for InfoFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;

    /**
     * Provider for RequirementFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;

    /**
     * Provider for SolutionFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;

    /**
     * Provider for DetailFragment.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;

    /**
     * Passes the activity to initialize, which ignores it.
     */
    private AboutUsActivitySubcomponentImpl(AboutUsActivity instance) {

      initialize(instance);
    }

    // Activity, receiver and service bindings come from the outer component; fragment bindings from this one.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 30 is the expected size and matches the seven root keys plus the twenty-three fragment
      // keys listed below.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
          .put(SenderActivity.class, (Provider) senderActivitySubcomponentFactoryProvider)
          .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
          .put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider)
          .put(ReceiverActivity.class, (Provider) receiverActivitySubcomponentFactoryProvider)
          .put(CloudLoginActivity.class, (Provider) cloudLoginActivitySubcomponentFactoryProvider)
          .put(SuwBroadcastReceiver.class, (Provider) suwBroadcastReceiverSubcomponentFactoryProvider)
          .put(ImportUserDataService.class, (Provider) importUserDataServiceSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .put(SelectConnectionTypeFragment.class, (Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider)
          .put(ScanQRCodeFragment.class, (Provider) scanQRCodeFragmentSubcomponentFactoryProvider)
          .put(ConnectFragment.class, (Provider) connectFragmentSubcomponentFactoryProvider)
          .put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider)
          .put(SenderPrepareDataFragment.class, (Provider) senderPrepareDataFragmentSubcomponentFactoryProvider)
          .put(SenderSelectBackupItemsFragment.class, (Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider)
          .put(SenderRequestMorePermissionFragment.class, (Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider)
          .put(SenderSendingDataFragment.class, (Provider) senderSendingDataFragmentSubcomponentFactoryProvider)
          .put(SenderSendDataResultFragment.class, (Provider) senderSendDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverReceivingDataFragment.class, (Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider)
          .put(ReceiverWaitingDataFragment.class, (Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider)
          .put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider)
          .put(WizardFragment.class, (Provider) wizardFragmentSubcomponentFactoryProvider)
          .put(SenderInstallAppsFragment.class, (Provider) senderInstallAppsFragmentSubcomponentFactoryProvider)
          .put(ReceiverDataResultFragment.class, (Provider) receiverDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverRestorationDataFragment.class, (Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider)
          .put(ConnectedPCFragment.class, (Provider) connectedPCFragmentSubcomponentFactoryProvider)
          .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
          .put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider)
          .put(RequirementFragment.class, (Provider) requirementFragmentSubcomponentFactoryProvider)
          .put(SolutionFragment.class, (Provider) solutionFragmentSubcomponentFactoryProvider)
          .put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a fresh dispatcher from the current map on each call. Every fragment class below
     * reaches it through AboutUsActivitySubcomponentImpl.this.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns the twenty-three fragment providers. None depends on another, so only completion
     * before inject matters.
     */
    private void initialize(AboutUsActivity activity) {
      // New HomeFragment factory per lookup, bound to the AboutUsActivity scope.
      this.homeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideGetStartedFragment
              .HomeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideGetStartedFragment
                    .HomeFragmentSubcomponent.Factory
                get() {
              return new HomeFragmentSubcomponentFactory();
            }
          };
      // New SelectConnectionTypeFragment factory per lookup.
      this.selectConnectionTypeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment
              .SelectConnectionTypeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSelectConnectionTypeFragment
                    .SelectConnectionTypeFragmentSubcomponent.Factory
                get() {
              return new SelectConnectionTypeFragmentSubcomponentFactory();
            }
          };
      // New ScanQRCodeFragment factory per lookup.
      this.scanQRCodeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderFragment
                    .ScanQRCodeFragmentSubcomponent.Factory
                get() {
              return new ScanQRCodeFragmentSubcomponentFactory();
            }
          };
      // New ConnectFragment factory per lookup.
      this.connectFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideConnectFragment
              .ConnectFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideConnectFragment
                    .ConnectFragmentSubcomponent.Factory
                get() {
              return new ConnectFragmentSubcomponentFactory();
            }
          };
      // New PermissionFragment factory per lookup.
      this.permissionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvidePermissionFragment
              .PermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvidePermissionFragment
                    .PermissionFragmentSubcomponent.Factory
                get() {
              return new PermissionFragmentSubcomponentFactory();
            }
          };
      // New SenderPrepareDataFragment factory per lookup.
      this.senderPrepareDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment
              .SenderPrepareDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderPrepareDataFragment
                    .SenderPrepareDataFragmentSubcomponent.Factory
                get() {
              return new SenderPrepareDataFragmentSubcomponentFactory();
            }
          };
      // New SenderSelectBackupItemsFragment factory per lookup.
      this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
              .SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
                    .SenderSelectBackupItemsFragmentSubcomponent.Factory
                get() {
              return new SenderSelectBackupItemsFragmentSubcomponentFactory();
            }
          };
      // New SenderRequestMorePermissionFragment factory per lookup.
      this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission
              .SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderRequestMorePermission
                    .SenderRequestMorePermissionFragmentSubcomponent.Factory
                get() {
              return new SenderRequestMorePermissionFragmentSubcomponentFactory();
            }
          };
      // New SenderSendingDataFragment factory per lookup.
      this.senderSendingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment
              .SenderSendingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSendingDataFragment
                    .SenderSendingDataFragmentSubcomponent.Factory
                get() {
              return new SenderSendingDataFragmentSubcomponentFactory();
            }
          };
      // New SenderSendDataResultFragment factory per lookup.
      this.senderSendDataResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment
              .SenderSendDataResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSendDataResultFragment
                    .SenderSendDataResultFragmentSubcomponent.Factory
                get() {
              return new SenderSendDataResultFragmentSubcomponentFactory();
            }
          };
      // New ReceiverReceivingDataFragment factory per lookup.
      this.receiverReceivingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment
              .ReceiverReceivingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverReceivingFragment
                    .ReceiverReceivingDataFragmentSubcomponent.Factory
                get() {
              return new ReceiverReceivingDataFragmentSubcomponentFactory();
            }
          };
      // New ReceiverWaitingDataFragment factory per lookup.
      this.receiverWaitingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment
              .ReceiverWaitingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverWaitingFragment
                    .ReceiverWaitingDataFragmentSubcomponent.Factory
                get() {
              return new ReceiverWaitingDataFragmentSubcomponentFactory();
            }
          };
      // New AboutUsFragment factory per lookup.
      this.aboutUsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideAboutUsFragment
              .AboutUsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideAboutUsFragment
                    .AboutUsFragmentSubcomponent.Factory
                get() {
              return new AboutUsFragmentSubcomponentFactory();
            }
          };
      // New WizardFragment factory per lookup.
      this.wizardFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideWizardFragment
              .WizardFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideWizardFragment
                    .WizardFragmentSubcomponent.Factory
                get() {
              return new WizardFragmentSubcomponentFactory();
            }
          };
      // New SenderInstallAppsFragment factory per lookup.
      this.senderInstallAppsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment
              .SenderInstallAppsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverInstallAppsFragment
                    .SenderInstallAppsFragmentSubcomponent.Factory
                get() {
              return new SenderInstallAppsFragmentSubcomponentFactory();
            }
          };
      // New ReceiverDataResultFragment factory per lookup.
      this.receiverDataResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment
              .ReceiverDataResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverDataResultFragment
                    .ReceiverDataResultFragmentSubcomponent.Factory
                get() {
              return new ReceiverDataResultFragmentSubcomponentFactory();
            }
          };
      // New ReceiverRestorationDataFragment factory per lookup.
      this.receiverRestorationDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment
              .ReceiverRestorationDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverRestorationDataFragment
                    .ReceiverRestorationDataFragmentSubcomponent.Factory
                get() {
              return new ReceiverRestorationDataFragmentSubcomponentFactory();
            }
          };
      // New ConnectedPCFragment factory per lookup.
      this.connectedPCFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideConnectedPCFragment
              .ConnectedPCFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideConnectedPCFragment
                    .ConnectedPCFragmentSubcomponent.Factory
                get() {
              return new ConnectedPCFragmentSubcomponentFactory();
            }
          };
      // New HelpFragment factory per lookup.
      this.helpFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideHelpFragment
              .HelpFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideHelpFragment
                    .HelpFragmentSubcomponent.Factory
                get() {
              return new HelpFragmentSubcomponentFactory();
            }
          };
      // New InfoFragment factory per lookup.
      this.infoFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideInfoFragment
              .InfoFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideInfoFragment
                    .InfoFragmentSubcomponent.Factory
                get() {
              return new InfoFragmentSubcomponentFactory();
            }
          };
      // New RequirementFragment factory per lookup.
      this.requirementFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideRequirementFragment
              .RequirementFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideRequirementFragment
                    .RequirementFragmentSubcomponent.Factory
                get() {
              return new RequirementFragmentSubcomponentFactory();
            }
          };
      // New SolutionFragment factory per lookup.
      this.solutionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSolutionFragment
              .SolutionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSolutionFragment
                    .SolutionFragmentSubcomponent.Factory
                get() {
              return new SolutionFragmentSubcomponentFactory();
            }
          };
      // New DetailFragment factory; the last assignment.
      this.detailFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideDetailFragment
              .DetailFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideDetailFragment
                    .DetailFragmentSubcomponent.Factory
                get() {
              return new DetailFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Called after create; it forwards to the helper.
     */
    @Override
    public void inject(AboutUsActivity activity) {
      injectAboutUsActivity(activity);
    }

    /**
     * Sets the AboutUsActivity dispatcher, then the root preferences and view-model factory, named
     * explicitly.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      // Example: an AboutUsFragment hosted here is looked up in this dispatcher under
      // AboutUsFragment.class. That lookup leads to this scope's
      // AboutUsFragmentSubcomponentFactory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPrefs(
          instance, DaggerAppComponent.this.providePreferenceProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Stateless factory for DetailFragment in the AboutUsActivity scope.
     */
    private final class DetailFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideDetailFragment
            .DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment
              .DetailFragmentSubcomponent
          create(DetailFragment fragment) {
        // Null check before the subcomponent exists.
        Preconditions.checkNotNull(fragment);
        return new DetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * DetailFragment subcomponent.
     */
    private final class DetailFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideDetailFragment
            .DetailFragmentSubcomponent {
      private DetailFragmentSubcomponentImpl(DetailFragment fragment) {}

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Dispatcher from this activity scope, then the two shared objects from the root.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SolutionFragment subcomponent.
     */
    private final class SolutionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSolutionFragment
            .SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {}

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SolutionFragment.
     */
    private final class SolutionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(SolutionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SolutionFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless factory for RequirementFragment.
     */
    private final class RequirementFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(RequirementFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RequirementFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * RequirementFragment subcomponent.
     */
    private final class RequirementFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment instance) {}

      @Override
      public void inject(RequirementFragment fragment) {
        injectRequirementFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for InfoFragment.
     */
    private final class InfoFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(InfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new InfoFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * InfoFragment subcomponent.
     */
    private final class InfoFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment instance) {}

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for HelpFragment.
     */
    private final class HelpFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(HelpFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HelpFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * HelpFragment subcomponent.
     */
    private final class HelpFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment instance) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectHelpFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ConnectedPCFragment.
     */
    private final class ConnectedPCFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(ConnectedPCFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConnectedPCFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ConnectedPCFragment subcomponent.
     */
    private final class ConnectedPCFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment instance) {}

      @Override
      public void inject(ConnectedPCFragment fragment) {
        injectConnectedPCFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverRestorationDataFragment.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(ReceiverRestorationDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ReceiverRestorationDataFragment subcomponent.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment instance) {}

      @Override
      public void inject(ReceiverRestorationDataFragment fragment) {
        injectReceiverRestorationDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(
          ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverDataResultFragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(ReceiverDataResultFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverDataResultFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ReceiverDataResultFragment subcomponent.
     */
    private final class ReceiverDataResultFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment instance) {}

      @Override
      public void inject(ReceiverDataResultFragment fragment) {
        injectReceiverDataResultFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverDataResultFragment injectReceiverDataResultFragment(
          ReceiverDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderInstallAppsFragment.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(SenderInstallAppsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderInstallAppsFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SenderInstallAppsFragment subcomponent.
     */
    private final class SenderInstallAppsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment instance) {}

      @Override
      public void inject(SenderInstallAppsFragment fragment) {
        injectSenderInstallAppsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderInstallAppsFragment injectSenderInstallAppsFragment(
          SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for WizardFragment.
     */
    private final class WizardFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(WizardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WizardFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * WizardFragment subcomponent.
     */
    private final class WizardFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment instance) {}

      @Override
      public void inject(WizardFragment fragment) {
        injectWizardFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private WizardFragment injectWizardFragment(WizardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for AboutUsFragment.
     */
    private final class AboutUsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AboutUsFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * AboutUsFragment subcomponent.
     */
    private final class AboutUsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment instance) {}

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverWaitingDataFragment.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(ReceiverWaitingDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ReceiverWaitingDataFragment subcomponent.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment instance) {}

      @Override
      public void inject(ReceiverWaitingDataFragment fragment) {
        injectReceiverWaitingDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(
          ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for HomeFragment.
     */
    private final class HomeFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(HomeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HomeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * HomeFragment subcomponent.
     */
    private final class HomeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment instance) {}

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SelectConnectionTypeFragment.
     */
    private final class SelectConnectionTypeFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent create(SelectConnectionTypeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SelectConnectionTypeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SelectConnectionTypeFragment subcomponent.
     */
    private final class SelectConnectionTypeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent {
      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment instance) {}

      @Override
      public void inject(SelectConnectionTypeFragment fragment) {
        injectSelectConnectionTypeFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SelectConnectionTypeFragment injectSelectConnectionTypeFragment(SelectConnectionTypeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ScanQRCodeFragment.
     */
    private final class ScanQRCodeFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(ScanQRCodeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ScanQRCodeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ScanQRCodeFragment subcomponent.
     */
    private final class ScanQRCodeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {
      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment instance) {}

      @Override
      public void inject(ScanQRCodeFragment fragment) {
        injectScanQRCodeFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ScanQRCodeFragment injectScanQRCodeFragment(ScanQRCodeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ConnectFragment.
     */
    private final class ConnectFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(ConnectFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConnectFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ConnectFragment subcomponent.
     */
    private final class ConnectFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {
      private ConnectFragmentSubcomponentImpl(ConnectFragment instance) {}

      @Override
      public void inject(ConnectFragment fragment) {
        injectConnectFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private ConnectFragment injectConnectFragment(ConnectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for PermissionFragment.
     */
    private final class PermissionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent create(PermissionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PermissionFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * PermissionFragment subcomponent.
     */
    private final class PermissionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment instance) {}

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderPrepareDataFragment.
     */
    private final class SenderPrepareDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent create(SenderPrepareDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderPrepareDataFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SenderPrepareDataFragment subcomponent.
     */
    private final class SenderPrepareDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent {
      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment instance) {}

      @Override
      public void inject(SenderPrepareDataFragment fragment) {
        injectSenderPrepareDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderPrepareDataFragment injectSenderPrepareDataFragment(SenderPrepareDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderSelectBackupItemsFragment.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent create(SenderSelectBackupItemsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SenderSelectBackupItemsFragment subcomponent.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent {
      private SenderSelectBackupItemsFragmentSubcomponentImpl(SenderSelectBackupItemsFragment instance) {}

      @Override
      public void inject(SenderSelectBackupItemsFragment fragment) {
        injectSenderSelectBackupItemsFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderSelectBackupItemsFragment injectSenderSelectBackupItemsFragment(SenderSelectBackupItemsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderRequestMorePermissionFragment.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent create(SenderRequestMorePermissionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SenderRequestMorePermissionFragment subcomponent.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent {
      private SenderRequestMorePermissionFragmentSubcomponentImpl(SenderRequestMorePermissionFragment instance) {}

      @Override
      public void inject(SenderRequestMorePermissionFragment fragment) {
        injectSenderRequestMorePermissionFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderRequestMorePermissionFragment injectSenderRequestMorePermissionFragment(SenderRequestMorePermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderSendingDataFragment.
     */
    private final class SenderSendingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent create(SenderSendingDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderSendingDataFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SenderSendingDataFragment subcomponent.
     */
    private final class SenderSendingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent {
      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment instance) {}

      @Override
      public void inject(SenderSendingDataFragment fragment) {
        injectSenderSendingDataFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderSendingDataFragment injectSenderSendingDataFragment(SenderSendingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for SenderSendDataResultFragment.
     */
    private final class SenderSendDataResultFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent create(SenderSendDataResultFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderSendDataResultFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * SenderSendDataResultFragment subcomponent.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent {
      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment instance) {}

      @Override
      public void inject(SenderSendDataResultFragment fragment) {
        injectSenderSendDataResultFragment(fragment);
      }

      /**
       * Same three injections.
       */
      private SenderSendDataResultFragment injectSenderSendDataResultFragment(SenderSendDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless factory for ReceiverReceivingDataFragment.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent create(ReceiverReceivingDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ReceiverReceivingDataFragment subcomponent, the last class in the AboutUsActivity scope.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment instance) {}

      @Override
      public void inject(ReceiverReceivingDataFragment fragment) {
        injectReceiverReceivingDataFragment(fragment);
      }

      /**
       * Same three injections, with the AboutUsActivity dispatcher.
       */
      private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(ReceiverReceivingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Stateless factory the application-level dispatcher calls for a SuwBroadcastReceiver. Receivers
   * are listed only in the root map and in each activity map.
   */
  private final class SuwBroadcastReceiverSubcomponentFactory implements ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory {
    @Override
    public ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent create(SuwBroadcastReceiver receiver) {
      // A null receiver fails here with a NullPointerException.
      Preconditions.checkNotNull(receiver);
      return new SuwBroadcastReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Receiver subcomponent. Unlike the activity and fragment scopes, it installs no dispatcher and
   * no view-model factory.
   */
  private final class SuwBroadcastReceiverSubcomponentImpl implements ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent {
    private SuwBroadcastReceiverSubcomponentImpl(SuwBroadcastReceiver suwBroadcastReceiver) {
    }

    @Override
    public void inject(SuwBroadcastReceiver suwBroadcastReceiver) {
      injectSuwBroadcastReceiver(suwBroadcastReceiver);
    }

    /**
     * Sets only the shared ETSharedPreference on the receiver, creating it on the first get() if
     * nothing has asked for it yet.
     */
    private SuwBroadcastReceiver injectSuwBroadcastReceiver(SuwBroadcastReceiver instance) {
      SuwBroadcastReceiver_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      return instance;
    }
  }

  /**
   * Stateless factory the dispatcher calls for an ImportUserDataService.
   */
  private final class ImportUserDataServiceSubcomponentFactory implements ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent create(ImportUserDataService service) {
      // A null service fails here with a NullPointerException.
      Preconditions.checkNotNull(service);
      return new ImportUserDataServiceSubcomponentImpl(service);
    }
  }

  /**
   * Service subcomponent. Like the receiver scope, it holds no fields and injects a single value.
   */
  private final class ImportUserDataServiceSubcomponentImpl implements ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent {
    private ImportUserDataServiceSubcomponentImpl(ImportUserDataService importUserDataService) {
    }

    @Override
    public void inject(ImportUserDataService importUserDataService) {
      injectImportUserDataService(importUserDataService);
    }

    /**
     * Sets only the shared ETSharedPreference, the same object the activities and fragments of
     * this component receive.
     */
    private ImportUserDataService injectImportUserDataService(ImportUserDataService instance) {
      ImportUserDataService_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      return instance;
    }
  }
}

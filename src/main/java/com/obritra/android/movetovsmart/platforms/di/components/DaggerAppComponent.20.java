package com.obritra.android.movetovsmart.platforms.di.components;

import android.app.Application;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetSenderActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ETDatabaseModule;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideConnectFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideGetStartedFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvidePermissionFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverReceivingFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSelectConnectionTypeFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderPrepareDataFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderRequestMorePermission;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderSelectBackupItemsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderSendDataResultFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSenderSendingDataFragment;
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.HomeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.PermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ScanQRCodeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.SelectConnectionTypeFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverReceivingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSelectBackupItemsFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendingDataFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every fragment subcomponent below. get() is called at each injection, not when the
   * subcomponent is created, so each fragment receives whatever this provider returns at that
   * moment.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Supplies the BaseFragment prefs for every fragment injected under SenderActivity.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Subcomponent for SenderActivity. Every fragment subcomponent is an inner class so it can reach
   * the application-wide providers through DaggerAppComponent.this.
   */
  private final class SenderActivitySubcomponentImpl implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent {

    /**
     * Registered under FragmentBindingModule_ProvideGetStartedFragment, although the type it
     * builds for is HomeFragment. A null fragment throws NullPointerException.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for HomeFragment. It keeps no state, so one instance can inject any
     * HomeFragment passed to inject().
     */
    private final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {


      /**
       * The fragment passed to create() is not stored. The fragment that receives members is
       * whichever one is later handed to inject().
       */
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      }

      @Override
      public void inject(HomeFragment homeFragment) {
        // The helper returns the same object it was given, and that return value is dropped.
        injectHomeFragment(homeFragment);
      }

      /**
       * Sets the DaggerFragment androidInjector first, which the fragment uses to inject its own
       * child fragments. It then sets the BaseFragment prefs and the view-model factory. The
       * fields are only assigned here, so the fragment cannot rely on any of them before inject()
       * returns.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builds the SelectConnectionTypeFragment subcomponent. Null is rejected before construction.
     */
    private final class SelectConnectionTypeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent create(SelectConnectionTypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectConnectionTypeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for SelectConnectionTypeFragment. It keeps no state of its own.
     */
    private final class SelectConnectionTypeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent {


      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment fragment) {

      }

      @Override
      public void inject(SelectConnectionTypeFragment fragment) {
        injectSelectConnectionTypeFragment(fragment);
      }

      /**
       * Same steps as for HomeFragment. Each call fetches fresh values from the outer providers.
       */
      private SelectConnectionTypeFragment injectSelectConnectionTypeFragment(SelectConnectionTypeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Registered under FragmentBindingModule_ProvideSenderFragment, although the type it builds
     * for is ScanQRCodeFragment. A null fragment is rejected before construction.
     */
    private final class ScanQRCodeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(ScanQRCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ScanQRCodeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for ScanQRCodeFragment. It keeps no state of its own.
     */
    private final class ScanQRCodeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {


      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {

      }

      @Override
      public void inject(ScanQRCodeFragment fragment) {
        injectScanQRCodeFragment(fragment);
      }

      /**
       * Same three steps in the same order as for HomeFragment: androidInjector, prefs, then
       * view-model factory.
       */
      private ScanQRCodeFragment injectScanQRCodeFragment(ScanQRCodeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builds the ConnectFragment subcomponent. Null is rejected before construction.
     */
    private final class ConnectFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(ConnectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for ConnectFragment. It keeps no state of its own.
     */
    private final class ConnectFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {


      private ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {

      }

      @Override
      public void inject(ConnectFragment connectFragment) {
        injectConnectFragment(connectFragment);
      }

      /**
       * Same steps as for HomeFragment: androidInjector, prefs, view-model factory.
       */
      private ConnectFragment injectConnectFragment(ConnectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builds the PermissionFragment subcomponent. Null is rejected before construction.
     */
    private final class PermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent create(PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for PermissionFragment. It keeps no state of its own.
     */
    private final class PermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {


      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {

      }

      @Override
      public void inject(PermissionFragment permissionFragment) {
        injectPermissionFragment(permissionFragment);
      }

      /**
       * Same steps as for HomeFragment: androidInjector, prefs, view-model factory.
       */
      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builds the SenderPrepareDataFragment subcomponent. Null is rejected before construction.
     */
    private final class SenderPrepareDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent create(SenderPrepareDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderPrepareDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for SenderPrepareDataFragment. It keeps no state of its own.
     */
    private final class SenderPrepareDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent {


      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment fragment) {

      }

      @Override
      public void inject(SenderPrepareDataFragment senderPrepareDataFragment) {
        injectSenderPrepareDataFragment(senderPrepareDataFragment);
      }

      /**
       * Same steps as for HomeFragment: androidInjector, prefs, view-model factory.
       */
      private SenderPrepareDataFragment injectSenderPrepareDataFragment(SenderPrepareDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builds the SenderSelectBackupItemsFragment subcomponent. Null is rejected before
     * construction.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent create(SenderSelectBackupItemsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for SenderSelectBackupItemsFragment. It keeps no state of its own.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent {


      private SenderSelectBackupItemsFragmentSubcomponentImpl(SenderSelectBackupItemsFragment fragment) {

      }

      @Override
      public void inject(SenderSelectBackupItemsFragment senderSelectBackupItemsFragment) {
        injectSenderSelectBackupItemsFragment(senderSelectBackupItemsFragment);
      }

      /**
       * Same steps as for HomeFragment: androidInjector, prefs, view-model factory.
       */
      private SenderSelectBackupItemsFragment injectSenderSelectBackupItemsFragment(SenderSelectBackupItemsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Registered under FragmentBindingModule_ProvideSenderRequestMorePermission and builds for
     * SenderRequestMorePermissionFragment. Null is rejected before construction.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent create(SenderRequestMorePermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for SenderRequestMorePermissionFragment. It keeps no state of its own.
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
       * Same steps as for HomeFragment: androidInjector, prefs, view-model factory.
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
     * Builds the SenderSendingDataFragment subcomponent. Null is rejected before construction.
     */
    private final class SenderSendingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent create(SenderSendingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for SenderSendingDataFragment. It keeps no state of its own.
     */
    private final class SenderSendingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent {


      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment fragment) {

      }

      @Override
      public void inject(SenderSendingDataFragment senderSendingDataFragment) {
        injectSenderSendingDataFragment(senderSendingDataFragment);
      }

      /**
       * Same steps as for HomeFragment: androidInjector, prefs, view-model factory.
       */
      private SenderSendingDataFragment injectSenderSendingDataFragment(SenderSendingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builds the SenderSendDataResultFragment subcomponent. Null is rejected before construction.
     */
    private final class SenderSendDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent create(SenderSendDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for SenderSendDataResultFragment. It keeps no state of its own.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent {


      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {

      }

      @Override
      public void inject(SenderSendDataResultFragment senderSendDataResultFragment) {
        injectSenderSendDataResultFragment(senderSendDataResultFragment);
      }

      /**
       * Same steps as for HomeFragment: androidInjector, prefs, view-model factory.
       */
      private SenderSendDataResultFragment injectSenderSendDataResultFragment(SenderSendDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Registered under FragmentBindingModule_ProvideReceiverReceivingFragment and builds for
     * ReceiverReceivingDataFragment. A null fragment throws NullPointerException before
     * construction.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent create(ReceiverReceivingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Entry point for SenderActivity injection. A null activity throws NullPointerException before
   * any subcomponent exists.
   */
  private final class SenderActivitySubcomponentFactory implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent create(SenderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SenderActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Each setter returns this, so the calls can be chained in any order before build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private ETDatabaseModule etDatabaseModule;

    @Override
    public Builder application(Application application) {
      // A null Application fails here with NullPointerException, at the call that passed it,
      // rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder etDatabaseModule(ETDatabaseModule module) {
      this.etDatabaseModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AppComponent build() {
      // build() throws IllegalStateException unless application(...) and etDatabaseModule(...)
      // were both called. The setters already reject null, so these checks only catch a setter
      // that was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(etDatabaseModule, ETDatabaseModule.class);
      // The component only ever receives a builder whose application and etDatabaseModule were
      // both set; a builder used without them never gets past the checks above.
      return new DaggerAppComponent(
          new ETDatabaseModule(),
          application,
          etDatabaseModule);
    }
  }
}

package com.obritra.android.movetovsmart.platforms.di.components;

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetHelpActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetSenderActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideAboutUsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideConnectFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideConnectedPCFragment;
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
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.HomeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.PermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ScanQRCodeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.SelectConnectionTypeFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverReceivingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSelectBackupItemsFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendingDataFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component. It owns the shared ETViewModelFactory and ETSharedPreference
 * providers, and its activity subcomponents and their fragment subcomponents reach those providers
 * as inner classes.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every fragment subcomponent below calls get() on this and on providePreferenceProvider at each
   * injection. Both must be assigned before the first fragment is injected, or that injection
   * fails with a NullPointerException.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Subcomponent for HelpActivity. It is a non-static inner class so that its fragment injectors
   * can read the outer component's two providers. It offers no injection for AboutUsFragment or
   * ConnectedPCFragment.
   */
  private final class HelpActivitySubcomponentImpl
      implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent {

    /**
     * Each factory below follows one rule: reject a null fragment, then build a subcomponent bound
     * to that fragment type.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverReceivingFragment
                .ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment
          .ReceiverReceivingDataFragmentSubcomponent
              create(ReceiverReceivingDataFragment fragment) {
        // Dagger's checkNotNull throws NullPointerException on null. A null fragment fails here,
        // before any subcomponent is allocated.
        Preconditions.checkNotNull(fragment);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(fragment);
      }
    }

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
     * The binding module's method name refers to a sender fragment, but the subcomponent type it
     * declares targets ScanQRCodeFragment. Keep the two paired as written when renaming.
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
     * This is paired through the module's GetStarted method, yet it creates and injects
     * HomeFragment.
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
     * Each fragment subcomponent has the same shape: a constructor that ignores its argument,
     * inject() delegating to a private helper, and three field injections. A new fragment type
     * deriving from BaseFragment needs all three injections to keep prefs and viewModelFactory
     * non-null.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSendDataResultFragment
            .SenderSendDataResultFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The subcomponent holds no per-fragment state, so each
       * create() yields a fresh but interchangeable object.
       */
      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {}

      @Override
      public void inject(SenderSendDataResultFragment fragment) {
        injectSenderSendDataResultFragment(fragment);
      }

      /**
       * The fragment gets three fields in a fixed sequence: its own child injector, the
       * preferences, then the view model factory. The instance is returned unchanged, and inject()
       * discards the return value.
       */
      private SenderSendDataResultFragment injectSenderSendDataResultFragment(
          SenderSendDataResultFragment instance) {
        // The dispatching injector goes into the fragment's dagger.android field. Fragments nested
        // inside this fragment are injected through it.
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // get() runs on every injection. Whether two fragments share one ETSharedPreference
        // depends on how the provider is bound, not on this call.
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SenderSendingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSendingDataFragment
            .SenderSendingDataFragmentSubcomponent {
      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment fragment) {}

      @Override
      public void inject(SenderSendingDataFragment fragment) {
        injectSenderSendingDataFragment(fragment);
      }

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

    private final class SenderRequestMorePermissionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderRequestMorePermission
            .SenderRequestMorePermissionFragmentSubcomponent {
      private SenderRequestMorePermissionFragmentSubcomponentImpl(
          SenderRequestMorePermissionFragment fragment) {}

      @Override
      public void inject(SenderRequestMorePermissionFragment fragment) {
        injectSenderRequestMorePermissionFragment(fragment);
      }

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

    private final class SenderSelectBackupItemsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
            .SenderSelectBackupItemsFragmentSubcomponent {
      private SenderSelectBackupItemsFragmentSubcomponentImpl(
          SenderSelectBackupItemsFragment fragment) {}

      @Override
      public void inject(SenderSelectBackupItemsFragment fragment) {
        injectSenderSelectBackupItemsFragment(fragment);
      }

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

    private final class SenderPrepareDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderPrepareDataFragment
            .SenderPrepareDataFragmentSubcomponent {
      /**
       * As with the other fragment subcomponents, the constructor argument is discarded once the
       * non-null check in the factory has passed.
       */
      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment fragment) {}

      @Override
      public void inject(SenderPrepareDataFragment fragment) {
        injectSenderPrepareDataFragment(fragment);
      }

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

    private final class PermissionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {}

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }

      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        // Each fragment gets its own call to dispatchingAndroidInjectorOfObject(). Nested
        // fragments are resolved through that injector, not through this subcomponent.
        dagger.android.support.DaggerFragment_MembersInjector
            .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectPrefs(
            instance, providePreferenceProvider.get());
        // The view model factory comes from the application component, not the activity
        // subcomponent. Every fragment type here therefore draws on the same source.
        com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ConnectFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {
      private ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {}

      @Override
      public void inject(ConnectFragment fragment) {
        injectConnectFragment(fragment);
      }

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

    private final class ScanQRCodeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {
      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {}

      @Override
      public void inject(ScanQRCodeFragment fragment) {
        injectScanQRCodeFragment(fragment);
      }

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

    private final class SelectConnectionTypeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSelectConnectionTypeFragment
            .SelectConnectionTypeFragmentSubcomponent {
      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment fragment) {}

      @Override
      public void inject(SelectConnectionTypeFragment fragment) {
        injectSelectConnectionTypeFragment(fragment);
      }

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

    private final class HomeFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {
      /**
       * The module method is named GetStarted, but the type injected is HomeFragment.
       */
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {}

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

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
   * Creates the HelpActivity subcomponent. A null activity is rejected, and the activity itself is
   * not kept by the result.
   */
  private final class HelpActivitySubcomponentFactory
      implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory {
    /**
     * Called once per HelpActivity instance to be injected. Each call returns a new subcomponent
     * with its own set of fragment factories.
     */
    @Override
    public ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent create(
        HelpActivity activity) {
      // This throws NullPointerException for a null activity, just like the fragment factories.
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for the sender activity. Its fragment factories are held behind Provider fields,
   * not created directly.
   */
  private final class SenderActivitySubcomponentImpl
      implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent {
    /**
     * This is read through get(), so it must be assigned before an AboutUsFragment under the
     * sender activity is injected. Otherwise a NullPointerException is thrown at that point.
     */
    private Provider<
            FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    /**
     * This must be set before a ConnectFragment under the sender activity is injected. It is
     * separate from the ConnectFragment factory inside HelpActivitySubcomponentImpl.
     */
    private Provider<
            FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    /**
     * This must be set before a ConnectedPCFragment under the sender activity is injected. No
     * matching factory exists under HelpActivity.
     */
    private Provider<
            FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;
  }
}

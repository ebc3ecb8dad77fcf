package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetCloudLoginActivity;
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
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSelectBackupItemsFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendingDataFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds the application-wide providers that every fragment subcomponent in the
 * cloud login activity scope reads. The inner classes use these fields directly, with nothing
 * passed in.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly by every fragment subcomponent in the cloud login scope at injection time. It
   * must be non-null before any inject() call below runs.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Same rule as the preference provider: it must be set before the first fragment is injected,
   * because every inject method dereferences it.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Subcomponent implementations and factories that inject the fragments in the
   * cloud login activity's scope.
   */
  private final class CloudLoginActivitySubcomponentImpl implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent {

    /**
     * Each create() call builds a new subcomponent, so nothing is cached between fragment
     * instances. The fragment factories below follow the same pattern, one per fragment type.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent create(ReceiverReceivingDataFragment fragment) {
        // A null fragment throws NullPointerException from Dagger's Preconditions before any
        // subcomponent is built. Every factory in this class runs the same check.
        Preconditions.checkNotNull(fragment);
        return new ReceiverReceivingDataFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReceiverReceivingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      /**
       * The fragment passed here is not stored. Injection works only on the instance later given
       * to inject().
       */
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {

      }

      /**
       * Sets the three members that every BaseFragment subclass expects and returns the same
       * instance. The caller discards the return value.
       */
      private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(
          ReceiverReceivingDataFragment instance) {
        // The DaggerFragment injector is set first. DaggerFragment passes this injector to any
        // child fragment that asks to be injected, so without it child fragments of this screen
        // cannot be injected. The two BaseFragment fields are set after it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // Both outer providers are read on every injection, so they must be assigned before the
        // first fragment is injected, or this line throws NullPointerException. get() is called
        // once per injection. Whether fragments share one preference object depends on how the
        // provider was built.
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ReceiverReceivingDataFragment fragment) {
        // No state is kept between calls, so injecting the same fragment twice overwrites its
        // fields with fresh provider results.
        injectReceiverReceivingDataFragment(fragment);
      }
    }

    private final class SenderSendDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent create(SenderSendDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects the same three members as every other fragment in this scope. A fragment that needs
     * more members must get its own injector call in this method.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent {
      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {

      }

      private SenderSendDataResultFragment injectSenderSendDataResultFragment(
          SenderSendDataResultFragment instance) {
        // The injector comes first here for the same reason as in the receiving fragment: child
        // fragments of this screen depend on it.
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

    private final class SenderSendingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent create(SenderSendingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendingDataFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SenderSendingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent {
      private SenderSendingDataFragmentSubcomponentImpl(SenderSendingDataFragment fragment) {

      }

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

    private final class SenderRequestMorePermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent create(SenderRequestMorePermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SenderRequestMorePermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent {
      private SenderRequestMorePermissionFragmentSubcomponentImpl(SenderRequestMorePermissionFragment fragment) {

      }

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

    private final class SenderSelectBackupItemsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent create(
          SenderSelectBackupItemsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SenderSelectBackupItemsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent {
      private SenderSelectBackupItemsFragmentSubcomponentImpl(SenderSelectBackupItemsFragment fragment) {

      }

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

    private final class SenderPrepareDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent create(SenderPrepareDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderPrepareDataFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SenderPrepareDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent {
      private SenderPrepareDataFragmentSubcomponentImpl(SenderPrepareDataFragment fragment) {

      }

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

    private final class PermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent create(PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {

      }

      /**
       * PermissionFragment receives no extra members beyond the BaseFragment pair and the
       * DaggerFragment injector.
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

    private final class ConnectFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(ConnectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ConnectFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent {
      private ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {

      }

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
     * ScanQRCodeFragment is bound through the module type named ProvideSenderFragment, not one
     * named after the fragment. Search for that name when changing this binding.
     */
    private final class ScanQRCodeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(ScanQRCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ScanQRCodeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ScanQRCodeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {
      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {

      }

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

    private final class SelectConnectionTypeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent create(SelectConnectionTypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectConnectionTypeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SelectConnectionTypeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent {
      private SelectConnectionTypeFragmentSubcomponentImpl(SelectConnectionTypeFragment fragment) {

      }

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
     * HomeFragment is bound through ProvideGetStartedFragment. Because the names differ, a search
     * for the fragment's name will not find its module binding.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      }

      /**
       * HomeFragment is injected exactly like the other fragments. Its different module name does
       * not change the members it receives.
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
}

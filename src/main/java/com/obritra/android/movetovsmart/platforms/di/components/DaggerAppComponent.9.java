package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetReceiverActivity;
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
 * Root component. Every fragment subcomponent below reads the two provider fields declared at the
 * bottom of this class, so any change to those bindings reaches every fragment listed here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped to ReceiverActivity. It holds one factory and implementation pair per fragment type,
   * and every pair follows the same three-step injection sequence.
   */
  private final class ReceiverActivitySubcomponentImpl implements ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent {
    private final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent {
      /**
       * The fragment argument is not kept. This subcomponent holds no per-fragment state, so
       * injection depends only on the enclosing component's providers.
       */
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {


      }

      /**
       * The DaggerFragment member goes in before the BaseFragment members, matching Dagger's rule
       * that supertype members are injected before subtype members. A new field should go into the
       * same sequence at its class's level, not be appended at random.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // This is the android injector the fragment later uses to inject its own child fragments.
        // It comes from the enclosing activity subcomponent, so children resolve against the
        // receiver activity's bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // get() runs once per injection. Whether fragments share one preference object depends on
        // how the provider is scoped, not on this call.
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        // The view-model factory must be set before the fragment asks for any view model.
        // Injection has to finish before that first request.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        // The injectX helper returns the instance, but the interface method returns void, so
        // callers get nothing back from inject.
        injectHomeFragment(fragment);
      }
    }

    /**
     * HomeFragment is bound through the module method ProvideGetStartedFragment. When tracing this
     * binding, search by that method name, not by the fragment's name.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        // Throws NullPointerException at creation time for a null fragment, so a missing fragment
        // fails here instead of partway through injection.
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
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

    private final class SelectConnectionTypeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent create(
          SelectConnectionTypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectConnectionTypeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ScanQRCodeFragment is bound through ProvideSenderFragment. The module method name and the
     * fragment type do not match, which matters when tracing this binding.
     */
    private final class ScanQRCodeFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent {
      private ScanQRCodeFragmentSubcomponentImpl(ScanQRCodeFragment fragment) {


      }

      /**
       * Same sequence and ordering as every other fragment here: android injector first, then
       * preferences, then the view-model factory.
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

    private final class ScanQRCodeFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent create(
          ScanQRCodeFragment fragment) {
        // A null fragment fails fast here with NullPointerException, before any subcomponent
        // exists.
        Preconditions.checkNotNull(fragment);
        return new ScanQRCodeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ConnectFragment gets only the three shared members. If it needs a new dependency, a new step
     * has to be added to injectConnectFragment.
     */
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

    private final class ConnectFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent create(
          ConnectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * PermissionFragment uses the same shared providers, so it sees the same preference binding as
     * every sibling fragment.
     */
    private final class PermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {


      }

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

    private final class PermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent create(
          PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Sender-side fragment that is still registered under the receiver activity subcomponent. It
     * can only be injected while hosted by a ReceiverActivity.
     */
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

    private final class SenderPrepareDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent create(
          SenderPrepareDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderPrepareDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Constructor and factory follow the same pattern. The fragment argument is only checked for
     * null and never kept.
     */
    private final class SenderSelectBackupItemsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent {
      private SenderSelectBackupItemsFragmentSubcomponentImpl(
          SenderSelectBackupItemsFragment fragment) {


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

    private final class SenderSelectBackupItemsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent create(
          SenderSelectBackupItemsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSelectBackupItemsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment type is SenderRequestMorePermissionFragment, but the module method is named
     * ProvideSenderRequestMorePermission, without the Fragment suffix.
     */
    private final class SenderRequestMorePermissionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent {
      private SenderRequestMorePermissionFragmentSubcomponentImpl(
          SenderRequestMorePermissionFragment fragment) {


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

    private final class SenderRequestMorePermissionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent create(
          SenderRequestMorePermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderRequestMorePermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injection here goes in the same supertype-first order. Reordering the steps would break the
     * consistency with every sibling fragment.
     */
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

    private final class SenderSendingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent create(
          SenderSendingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The result fragment gets the same view-model factory provider as the sending fragment.
     * Whether both receive one factory object depends on that provider's scope.
     */
    private final class SenderSendDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent {
      private SenderSendDataResultFragmentSubcomponentImpl(SenderSendDataResultFragment fragment) {


      }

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

    private final class SenderSendDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent create(
          SenderSendDataResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderSendDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * ReceiverReceivingDataFragment is bound through ProvideReceiverReceivingFragment. The module
     * method name omits "Data".
     */
    private final class ReceiverReceivingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {


      }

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
   * Shared by every fragment subcomponent. Each injection calls get() on it once, and a null field
   * here would fail every fragment injection with NullPointerException.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Read by every fragment's inject step through get(), one call per injected fragment instance.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

}

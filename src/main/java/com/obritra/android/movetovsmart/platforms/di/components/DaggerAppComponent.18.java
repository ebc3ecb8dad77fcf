package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseActivity_MembersInjector;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetSenderActivity;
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
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Its view model factory provider is shared by the activity subcomponent and by
 * every fragment subcomponent nested under it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read through get() by both the activity and the fragment injectors. Every injection asks it
   * again rather than keeping a copy.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Subcomponent for one SenderActivity. It is a non-static inner class, so it and every factory
   * it creates read eTViewModelFactoryProvider and the preference provider of the enclosing
   * component. It holds one provider of a subcomponent factory per fragment type that can be
   * injected while this activity hosts it.
   */
  private final class SenderActivitySubcomponentImpl implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent {
    /**
     * Assigned in initialize. Each field is paired by type with its fragment binding module, and
     * the field names stand as written even where they differ from the module name.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory> selectConnectionTypeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory> scanQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory> connectFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory> senderPrepareDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory> senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory> senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory> senderSendingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory> senderSendDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory> receiverReceivingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory> receiverWaitingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory> wizardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory> senderInstallAppsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory> receiverDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory> receiverRestorationDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory> connectedPCFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory> requirementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory> solutionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory> detailFragmentSubcomponentFactoryProvider;

    /**
     * Assigns every fragment factory provider of this subcomponent. Until this runs, each of the
     * fields above is still null, so any read of them before this call fails.
     */
    private void initialize(final SenderActivity senderActivity) {
      // Each get() builds a new factory rather than returning a cached one. The factories hold no
      // state of their own, so two calls give equal behaviour but not the same object. Callers
      // must not compare factories by identity. The same holds for every provider assigned below.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.selectConnectionTypeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory get() {
          return new SelectConnectionTypeFragmentSubcomponentFactory();
        }
      };
      this.scanQRCodeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory get() {
          return new ScanQRCodeFragmentSubcomponentFactory();
        }
      };
      this.connectFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory get() {
          return new ConnectFragmentSubcomponentFactory();
        }
      };
      this.permissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory get() {
          return new PermissionFragmentSubcomponentFactory();
        }
      };
      this.senderPrepareDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory get() {
          return new SenderPrepareDataFragmentSubcomponentFactory();
        }
      };
      this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory get() {
          return new SenderSelectBackupItemsFragmentSubcomponentFactory();
        }
      };
      this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory get() {
          return new SenderRequestMorePermissionFragmentSubcomponentFactory();
        }
      };
      this.senderSendingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory get() {
          return new SenderSendingDataFragmentSubcomponentFactory();
        }
      };
      this.senderSendDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory get() {
          return new SenderSendDataResultFragmentSubcomponentFactory();
        }
      };
      this.receiverReceivingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory get() {
          return new ReceiverReceivingDataFragmentSubcomponentFactory();
        }
      };
      this.receiverWaitingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory get() {
          return new ReceiverWaitingDataFragmentSubcomponentFactory();
        }
      };
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
          return new AboutUsFragmentSubcomponentFactory();
        }
      };
      this.wizardFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory get() {
          return new WizardFragmentSubcomponentFactory();
        }
      };
      // The factory type comes from the receiver install-apps binding while the field and class
      // use the sender name. They are paired by type, not by name.
      this.senderInstallAppsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory get() {
          return new SenderInstallAppsFragmentSubcomponentFactory();
        }
      };
      this.receiverDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory get() {
          return new ReceiverDataResultFragmentSubcomponentFactory();
        }
      };
      this.receiverRestorationDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory get() {
          return new ReceiverRestorationDataFragmentSubcomponentFactory();
        }
      };
      this.connectedPCFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory get() {
          return new ConnectedPCFragmentSubcomponentFactory();
        }
      };
      this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory get() {
          return new HelpFragmentSubcomponentFactory();
        }
      };
      this.infoFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory get() {
          return new InfoFragmentSubcomponentFactory();
        }
      };
      this.requirementFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory get() {
          return new RequirementFragmentSubcomponentFactory();
        }
      };
      this.solutionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory get() {
          return new SolutionFragmentSubcomponentFactory();
        }
      };
      this.detailFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory get() {
          return new DetailFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Called with the activity to fill. It forwards to injectSenderActivity and drops the returned
     * instance.
     */
    @Override
    public void inject(SenderActivity activity) {
      injectSenderActivity(activity);
    }

    /**
     * Member injection for SenderActivity. The Android injector is placed first, and prefs and the
     * view model factory follow, since both are fetched fresh from their providers.
     */
    private SenderActivity injectSenderActivity(SenderActivity instance) {
      // The Android injector is set before the other members. Fragments hosted by this activity
      // reach their own subcomponent factory through it, so it must be in place before any
      // fragment is injected.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Both values are fetched from their providers at injection time, on every injection, not
      // once per subcomponent. Whether repeated injections share one instance depends on how the
      // providers are scoped, not on this method.
      BaseActivity_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }

    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      /**
       * The fragment passed to the factory is not kept. inject receives it again, so this
       * subcomponent holds no reference to the fragment it was created for.
       */
      private SolutionFragmentSubcomponentImpl(SolutionFragment instance) {
      }

      /**
       * Entry point for the Android injector when a SolutionFragment attaches. It only forwards to
       * the private member injector.
       */
      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Sets the same three members as the activity, in the same order: Android injector,
       * preferences, then view model factory. The Android injector comes first so that child
       * fragments can find theirs. The instance is returned so the call can be chained; inject
       * ignores the result.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // Preferences come from the same provider the activity uses, fetched at the moment this
        // fragment is injected.
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Creates one new DetailFragmentSubcomponentImpl per call. Because this is an inner class of
     * the activity subcomponent, the result shares that activity's providers.
     */
    private final class DetailFragmentSubcomponentFactory implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(DetailFragment instance) {
        // A null fragment fails here with a NullPointerException, so a
        // DetailFragmentSubcomponentImpl is never built for null. The constructor keeps nothing,
        // so nothing later in the creation path depends on this value.
        Preconditions.checkNotNull(instance);
        return new DetailFragmentSubcomponentImpl(instance);
      }
    }

    private final class DetailFragmentSubcomponentImpl implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      /**
       * The instance is dropped here as well, so one subcomponent could inject any DetailFragment
       * handed to inject, not only the one given to the factory.
       */
      private DetailFragmentSubcomponentImpl(DetailFragment instance) {
      }

      /**
       * Entry point for the Android injector when a DetailFragment attaches. It forwards to the
       * private member injector and ignores its return value.
       */
      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Same member order as the other injectors: Android injector first, then preferences, then
       * the view model factory. Returns the instance for chaining; inject discards it.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // Fetched per injection, so a DetailFragment recreated by the system gets whatever the
        // provider returns at that time.
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}

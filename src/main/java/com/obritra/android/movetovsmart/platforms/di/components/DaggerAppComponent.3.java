package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseActivity_MembersInjector;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetCloudLoginActivity;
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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It owns the view-model factory provider that the activity subcomponent and its
 * fragment subcomponents all read through the enclosing instance, so every screen's view-model
 * factory comes from this one provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every inject method below. It must be assigned before any activity or fragment is
   * injected; otherwise get() is called on null and injection fails with a NullPointerException.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Subcomponent for one CloudLoginActivity. It holds a factory provider for every fragment type
   * that can be injected while this activity is the host. A fragment type without a field and
   * provider here has no factory in this scope.
   */
  private final class CloudLoginActivitySubcomponentImpl
      implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent {
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;

    /**
     * Fills one provider per fragment type. None of these providers reads another field when it is
     * assigned, so the order of the assignments does not matter. Each field stays null until this
     * runs, so this must finish before any fragment is injected through the activity's injector.
     * The activity argument is not read here.
     */
    private void initialize(CloudLoginActivity activity) {
        // Anonymous providers delay building the factory until get() is called. Every get()
        // returns a new factory instance, so nothing is cached or shared between calls. The
        // factories are non-static inner classes, so each one captures this subcomponent and can
        // reach its injector and the root's providers.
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
                    public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory
                        get() {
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
                    public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory
                        get() {
                      return new SenderSendDataResultFragmentSubcomponentFactory();
                    }
                  };
        this.receiverReceivingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory
                        get() {
                      return new ReceiverReceivingDataFragmentSubcomponentFactory();
                    }
                  };
        this.receiverWaitingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory
                        get() {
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
        this.senderInstallAppsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory
                        get() {
                      return new SenderInstallAppsFragmentSubcomponentFactory();
                    }
                  };
        this.receiverDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory
                        get() {
                      return new ReceiverDataResultFragmentSubcomponentFactory();
                    }
                  };
        this.receiverRestorationDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
                    @Override
                    public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory
                        get() {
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
     * The returned instance is discarded. Callers only rely on the side effect of its members
     * being set.
     */
    @Override
    public void inject(CloudLoginActivity activity) {
      injectCloudLoginActivity(activity);
    }

    /**
     * Sets the three members that CloudLoginActivity inherits, then returns the same instance it
     * was given. The two providers are asked for a value on every call, so each activity instance
     * gets whatever those providers hand out per get(). One value is not pinned for the component.
     */
    private CloudLoginActivity injectCloudLoginActivity(CloudLoginActivity instance) {
      // The activity receives this subcomponent's dispatching injector. Fragments attached to this
      // activity are later injected through it, which is how they reach the factories built in
      // initialize.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Subcomponent for SolutionFragment, created by SolutionFragmentSubcomponentFactory. It stores
     * nothing from its constructor argument. Injection relies only on the enclosing activity
     * subcomponent and root providers.
     */
    private final class SolutionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      /**
       * The fragment argument is accepted to satisfy the factory contract but is not stored.
       */
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {}

      /**
       * Delegates to the private method that does the work. The returned instance is discarded.
       */
      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Fills the members inherited through DaggerFragment and the base fragment, then returns the
       * same instance it was given.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        // Uses the activity subcomponent's injector rather than a fragment-level one, so child
        // fragments share the activity's set of factories.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, CloudLoginActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        // A fresh get() on each injection. Whether two fragments share the preferences object
        // depends on that provider, not on this class.
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Entry point for DetailFragment injection. The null check throws a NullPointerException on
     * create(null), so a missing fragment fails here and not later inside inject.
     */
    private final class DetailFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(
          DetailFragment fragment) {
        // Rejects null before a subcomponent is built for it.
        Preconditions.checkNotNull(fragment);
        return new DetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment passed to the constructor is not kept. All state comes from the enclosing
     * activity subcomponent and the root, so one instance per fragment is enough.
     */
    private final class DetailFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      private DetailFragmentSubcomponentImpl(DetailFragment fragment) {}

      /**
       * Delegates to injectDetailFragment. The returned instance is discarded.
       */
      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Same member order and sources as SolutionFragment. Both fragments end up with the
       * activity's injector, the same preference provider and the same root view-model factory
       * provider.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        // Qualifying with the activity subcomponent makes the injector come from the enclosing
        // activity scope. Fragments nested under this fragment are then resolved against the
        // activity's bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, CloudLoginActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

}

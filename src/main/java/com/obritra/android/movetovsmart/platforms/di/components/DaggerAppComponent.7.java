package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseActivity_MembersInjector;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetReceiverActivity;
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
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. The inner subcomponents read this class's providers through the
 * enclosing instance, so activities and fragments resolve shared bindings from the same objects.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The receiver activity and its fragments read this field at injection time. Each injection
   * calls get() once and hands the result to the instance being injected.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Subcomponent for a single ReceiverActivity. It is a non-static inner class so that it can
   * reach the root's eTViewModelFactoryProvider and providePreferenceProvider without copying
   * them.
   */
  private final class ReceiverActivitySubcomponentImpl implements ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent {
    /**
     * Each of the following fields holds a provider of a fragment subcomponent factory. A factory
     * is only built when a fragment of that type asks to be injected, not when the activity is
     * created.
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
     * Fills every fragment factory provider. The activity argument is not used here. Each provider
     * builds a new factory on every get() and nothing caches it, so the order of these assignments
     * does not matter. They must all be set before any fragment hosted by this activity is
     * injected, or get() is called on a null field.
     */
    private void initialize(final ReceiverActivity activity) {
      this.homeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory get() {
              return new HomeFragmentSubcomponentFactory();
            }};
      this.selectConnectionTypeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory get() {
              return new SelectConnectionTypeFragmentSubcomponentFactory();
            }};
      // The field and factory follow the subcomponent's name, ScanQRCode, while the binding type
      // is nested under ProvideSenderFragment. Search by the nested type when tracing this
      // binding.
      this.scanQRCodeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory get() {
              return new ScanQRCodeFragmentSubcomponentFactory();
            }};
      this.connectFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory get() {
              return new ConnectFragmentSubcomponentFactory();
            }};
      this.permissionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory get() {
              return new PermissionFragmentSubcomponentFactory();
            }};
      this.senderPrepareDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory get() {
              return new SenderPrepareDataFragmentSubcomponentFactory();
            }};
      this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory get() {
              return new SenderSelectBackupItemsFragmentSubcomponentFactory();
            }};
      this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory get() {
              return new SenderRequestMorePermissionFragmentSubcomponentFactory();
            }};
      this.senderSendingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory get() {
              return new SenderSendingDataFragmentSubcomponentFactory();
            }};
      this.senderSendDataResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory get() {
              return new SenderSendDataResultFragmentSubcomponentFactory();
            }};
      this.receiverReceivingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory get() {
              return new ReceiverReceivingDataFragmentSubcomponentFactory();
            }};
      this.receiverWaitingDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory get() {
              return new ReceiverWaitingDataFragmentSubcomponentFactory();
            }};
      this.aboutUsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
              return new AboutUsFragmentSubcomponentFactory();
            }};
      this.wizardFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory get() {
              return new WizardFragmentSubcomponentFactory();
            }};
      // The field and factory follow the subcomponent's name, SenderInstallApps, while the binding
      // type is nested under ProvideReceiverInstallAppsFragment. Search by the nested type when
      // tracing this binding.
      this.senderInstallAppsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory get() {
              return new SenderInstallAppsFragmentSubcomponentFactory();
            }};
      this.receiverDataResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory get() {
              return new ReceiverDataResultFragmentSubcomponentFactory();
            }};
      this.receiverRestorationDataFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory get() {
              return new ReceiverRestorationDataFragmentSubcomponentFactory();
            }};
      this.connectedPCFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory get() {
              return new ConnectedPCFragmentSubcomponentFactory();
            }};
      this.helpFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory get() {
              return new HelpFragmentSubcomponentFactory();
            }};
      this.infoFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory get() {
              return new InfoFragmentSubcomponentFactory();
            }};
      this.requirementFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory get() {
              return new RequirementFragmentSubcomponentFactory();
            }};
      this.solutionFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory get() {
              return new SolutionFragmentSubcomponentFactory();
            }};
      this.detailFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory get() {
              return new DetailFragmentSubcomponentFactory();
            }};
    }

    /**
     * Entry point called with the activity being set up. The instance returned by the helper is
     * dropped because the fields are set on the same object.
     */
    @Override
    public void inject(ReceiverActivity activity) {
      injectReceiverActivity(activity);
    }

    /**
     * Sets the activity's injected members in place and returns the same instance. The injector
     * from the Dagger activity base is set before the BaseActivity fields. Keep that order if more
     * members are added, so fields inherited from the Dagger base are filled before subclass
     * fields.
     */
    private ReceiverActivity injectReceiverActivity(ReceiverActivity instance) {
      // The dispatching injector passed here is what fragments attached to this activity use to
      // look up their own subcomponent factory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // providePreferenceProvider.get() is called once per injection. Whether two activities share
      // one preferences object depends on how that provider is bound, not on this method.
      BaseActivity_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      // The view-model factory comes from the root's provider, so this activity and its fragments
      // all draw from the same binding.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Creates one subcomponent per DetailFragment instance. A null fragment is rejected with a
     * NullPointerException before any subcomponent exists.
     */
    private final class DetailFragmentSubcomponentFactory implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(
          DetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injector for a single DetailFragment. It has no state of its own and takes every dependency
     * from the enclosing activity subcomponent and the root.
     */
    private final class DetailFragmentSubcomponentImpl implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      /**
       * The fragment argument is accepted and not stored, so the subcomponent keeps no reference
       * to the fragment after it is built.
       */
      private DetailFragmentSubcomponentImpl(DetailFragment fragment) {

      }

      /**
       * The instance returned by the helper is dropped because the fields are set on the same
       * fragment object.
       */
      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Same three steps as the activity, in the same order, using the fragment-side injectors.
       * The android injector is set first, then prefs, then the view-model factory. Each call
       * takes a fresh get() from the shared providers at the moment the fragment is injected.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for a single SolutionFragment, with the same shape as
     * DetailFragmentSubcomponentImpl. It holds no state and reads every dependency from the
     * enclosing components.
     */
    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      /**
       * The fragment argument is accepted and not stored.
       */
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {

      }

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Sets the android injector, then prefs, then the view-model factory on the fragment, and
       * returns the same instance unchanged otherwise.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}

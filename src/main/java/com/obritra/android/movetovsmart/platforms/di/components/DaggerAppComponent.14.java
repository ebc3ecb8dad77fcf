package com.obritra.android.movetovsmart.platforms.di.components;

import com.obritra.android.movetovsmart.base.BaseActivity_MembersInjector;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetHelpActivity;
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
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component implementing AppComponent. It owns the view-model factory provider that both the
 * activity and its fragments read at injection time, so every screen gets its factory through this
 * one field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not final and assigned outside the constructor. It must hold a provider before any inject
   * call, or the get() calls in the member injectors below throw NullPointerException.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Inner (non-static) class so it can reach the root's providers through DaggerAppComponent.this.
   * One instance covers one HelpActivity, and its fragment factories below are inner classes of it
   * for the same reason.
   */
  private final class HelpActivitySubcomponentImpl implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent {
    /**
     * One provider per fragment type that may be injected while HelpActivity is the host. The
     * dispatching injector looks up the fragment's factory through these fields, so a fragment
     * with no field here cannot be injected under this activity.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory> wizardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory> selectConnectionTypeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory> scanQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory> connectFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory> senderPrepareDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory> senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory> senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory> senderInstallAppsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory> senderSendingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory> senderSendDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory> receiverReceivingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory> receiverWaitingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory> receiverRestorationDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory> receiverDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory> connectedPCFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory> requirementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory> detailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory> solutionFragmentSubcomponentFactoryProvider;

    // Each provider hands out a new factory for its fragment subcomponent.
    @SuppressWarnings("unchecked")
    private void initialize(final HelpActivity instance) {
      // The returned factories keep no state of their own, so a fresh one per get() costs only an
      // allocation. They are not cached, and two lookups return two distinct objects.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory get(
            ) {
          return new HomeFragmentSubcomponentFactory();
        }};
      this.wizardFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory get(
            ) {
          return new WizardFragmentSubcomponentFactory();
        }};
      this.selectConnectionTypeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory get(
            ) {
          return new SelectConnectionTypeFragmentSubcomponentFactory();
        }};
      this.scanQRCodeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory get(
            ) {
          return new ScanQRCodeFragmentSubcomponentFactory();
        }};
      this.connectFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory get(
            ) {
          return new ConnectFragmentSubcomponentFactory();
        }};
      this.permissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory get(
            ) {
          return new PermissionFragmentSubcomponentFactory();
        }};
      this.senderPrepareDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory get(
            ) {
          return new SenderPrepareDataFragmentSubcomponentFactory();
        }};
      this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory get(
            ) {
          return new SenderSelectBackupItemsFragmentSubcomponentFactory();
        }};
      this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory get(
            ) {
          return new SenderRequestMorePermissionFragmentSubcomponentFactory();
        }};
      this.senderInstallAppsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory get(
            ) {
          return new SenderInstallAppsFragmentSubcomponentFactory();
        }};
      this.senderSendingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory get(
            ) {
          return new SenderSendingDataFragmentSubcomponentFactory();
        }};
      this.senderSendDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory get(
            ) {
          return new SenderSendDataResultFragmentSubcomponentFactory();
        }};
      this.receiverReceivingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverReceivingDataFragmentSubcomponentFactory();
        }};
      this.receiverWaitingDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverWaitingDataFragmentSubcomponentFactory();
        }};
      this.receiverRestorationDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverRestorationDataFragmentSubcomponentFactory();
        }};
      this.receiverDataResultFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory get(
            ) {
          return new ReceiverDataResultFragmentSubcomponentFactory();
        }};
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory get(
            ) {
          return new AboutUsFragmentSubcomponentFactory();
        }};
      this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory get(
            ) {
          return new HelpFragmentSubcomponentFactory();
        }};
      this.connectedPCFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory get(
            ) {
          return new ConnectedPCFragmentSubcomponentFactory();
        }};
      this.requirementFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory get(
            ) {
          return new RequirementFragmentSubcomponentFactory();
        }};
      this.infoFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory get(
            ) {
          return new InfoFragmentSubcomponentFactory();
        }};
      this.detailFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory get(
            ) {
          return new DetailFragmentSubcomponentFactory();
        }};
      this.solutionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory get(
            ) {
          return new SolutionFragmentSubcomponentFactory();
        }};
    }

    @Override
    public void inject(HelpActivity activity) {
      // Returns nothing to the caller; the helper's return value exists only so the calls can be
      // chained.
      injectHelpActivity(activity);
    }

    /**
     * Writes the three base-class fields in place on the given instance and returns that same
     * object. The activity's fields are filled from this subcomponent's dispatching injector and
     * from the root's shared providers.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      // The android injector is written first so the activity can dispatch to its fragments. The
      // preferences and view-model factory follow; none of the three depends on another, so their
      // order does not matter.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The preference provider is read on every injection rather than kept, so whatever the root
      // provider returns at that moment is what the activity gets.
      BaseActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Subcomponent for a single DetailFragment. The constructor receives the fragment but does not
     * keep it; only the instance later passed to inject() receives fields.
     */
    private final class DetailFragmentSubcomponentImpl implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent {
      /**
       * The argument is accepted to satisfy the factory contract. Nothing is stored, so building
       * this object has no side effects.
       */
      private DetailFragmentSubcomponentImpl(DetailFragment instance) {
      
      }

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      /**
       * Same three writes as the activity, in the same order, but through the fragment-side member
       * injectors. The android injector is the enclosing activity subcomponent's one, so fragments
       * nested inside DetailFragment are resolved from the same factory set listed above.
       */
      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, HelpActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        // The fragment and its host activity both call get() on the same root provider, so whether
        // they share one factory object depends only on how that provider is bound.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Inner class bound to its HelpActivitySubcomponentImpl, so each subcomponent it creates
     * reaches the activity's injector and the root's providers through the outer references.
     */
    private final class DetailFragmentSubcomponentFactory implements FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent create(
          DetailFragment instance) {
        // Rejects a null fragment with NullPointerException before any subcomponent is built, so a
        // failed create leaves nothing half-made.
        Preconditions.checkNotNull(instance);
        return new DetailFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for a single SolutionFragment. It is built the same way as the detail one: the
     * constructor ignores its argument, and injection acts only on the fragment given to inject().
     */
    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment instance) {
      
      }

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      /**
       * Identical field set and order to the detail fragment. The android injector again comes
       * from the activity subcomponent, so SolutionFragment's children resolve through the
       * activity-level factories rather than a fragment-level set.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, HelpActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}

package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetSenderActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideAboutUsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideConnectedPCFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideHelpFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideInfoFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverDataResultFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverInstallAppsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverReceivingFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverRestorationDataFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverWaitingFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideRequirementFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideSolutionFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideWizardFragment;
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory;
import com.obritra.android.movetovsmart.ui.modules.aboutus.fragments.AboutUsFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.HelpFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.InfoFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.RequirementFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectedPCFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.WizardFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverReceivingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverRestorationDataFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverWaitingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderInstallAppsFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every fragment subcomponent below reads the two provider fields declared here,
 * so all fragment injections share the same providers and none keeps its own copy.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Must be assigned before any fragment is injected. Each inject method calls get() on it, and a
   * null provider fails with a NullPointerException partway through injection.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Follows the same rule as the preference provider: it is read on every injection and must be
   * set before the first one.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  // Fragment subcomponents hosted by the sender activity.
  private final class SenderActivitySubcomponentImpl implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent {

  /**
   * Builds a subcomponent for one SolutionFragment. Every factory below does the same for its own
   * fragment type: a null check, then a new, stateless implementation.
   */
  private final class SolutionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(
        SolutionFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built.
      // inject therefore never sees null through this factory.
      Preconditions.checkNotNull(fragment);
      return new SolutionFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This is an inner class rather than a static one, so it can reach the enclosing component's
   * providers and dispatchingAndroidInjectorOfObject(). It holds no state of its own.
   */
  private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
    /**
     * The fragment argument is only taken to match the factory signature and is not stored. The
     * instance later passed to inject is the one that gets populated, and it may differ from this
     * one.
     */
    private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {

    }

    @Override
    public void inject(SolutionFragment fragment) {
      injectSolutionFragment(fragment);
    }

    /**
     * Returns the instance it was given, unchanged apart from its injected members. inject
     * discards the return value.
     */
    private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
      // The three members are set one after another with no rollback. If a later get() throws, the
      // fragment is left with only its earlier members set.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // get() runs once per injection, so each fragment receives whatever the provider yields at
      // that moment. Whether fragments share one instance depends on that provider's binding, not
      // on this code.
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one RequirementFragment. A null fragment is rejected before
   * construction.
   */
  private final class RequirementFragmentSubcomponentFactory implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(
        RequirementFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RequirementFragmentSubcomponentImpl(fragment);
    }
  }

  private final class RequirementFragmentSubcomponentImpl implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
    /**
     * The fragment is not stored. Only the instance passed to inject is populated.
     */
    private RequirementFragmentSubcomponentImpl(RequirementFragment fragment) {

    }

    @Override
    public void inject(RequirementFragment fragment) {
      injectRequirementFragment(fragment);
    }

    private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one InfoFragment. A null fragment is rejected before construction.
   */
  private final class InfoFragmentSubcomponentFactory implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(
        InfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InfoFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InfoFragmentSubcomponentImpl implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
    private InfoFragmentSubcomponentImpl(InfoFragment fragment) {

    }

    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one HelpFragment. A null fragment is rejected before construction.
   */
  private final class HelpFragmentSubcomponentFactory implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(
        HelpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HelpFragmentSubcomponentImpl implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
    private HelpFragmentSubcomponentImpl(HelpFragment fragment) {

    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one ConnectedPCFragment. A null fragment is rejected before
   * construction.
   */
  private final class ConnectedPCFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(
        ConnectedPCFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConnectedPCFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConnectedPCFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
    private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment fragment) {

    }

    @Override
    public void inject(ConnectedPCFragment fragment) {
      injectConnectedPCFragment(fragment);
    }

    private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one ReceiverRestorationDataFragment. A null fragment is rejected
   * before construction.
   */
  private final class ReceiverRestorationDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(
        ReceiverRestorationDataFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReceiverRestorationDataFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ReceiverRestorationDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
    /**
     * The fragment is not stored. Only the instance passed to inject is populated.
     */
    private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {

    }

    @Override
    public void inject(ReceiverRestorationDataFragment fragment) {
      injectReceiverRestorationDataFragment(fragment);
    }

    private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(
        ReceiverRestorationDataFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one ReceiverDataResultFragment. A null fragment is rejected before
   * construction.
   */
  private final class ReceiverDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(
        ReceiverDataResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReceiverDataResultFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ReceiverDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
    private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {

    }

    @Override
    public void inject(ReceiverDataResultFragment fragment) {
      injectReceiverDataResultFragment(fragment);
    }

    private ReceiverDataResultFragment injectReceiverDataResultFragment(
        ReceiverDataResultFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The subcomponent interface is nested in
   * FragmentBindingModule_ProvideReceiverInstallAppsFragment even though the fragment type is
   * SenderInstallAppsFragment. If either name changes, the nested type references here must change
   * with it.
   */
  private final class SenderInstallAppsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(
        SenderInstallAppsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SenderInstallAppsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SenderInstallAppsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
    private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {

    }

    @Override
    public void inject(SenderInstallAppsFragment fragment) {
      injectSenderInstallAppsFragment(fragment);
    }

    private SenderInstallAppsFragment injectSenderInstallAppsFragment(
        SenderInstallAppsFragment instance) {
      // Same three members and order as the other fragments. The enclosing providers must already
      // be assigned.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one WizardFragment. A null fragment is rejected before
   * construction.
   */
  private final class WizardFragmentSubcomponentFactory implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(
        WizardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WizardFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WizardFragmentSubcomponentImpl implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
    private WizardFragmentSubcomponentImpl(WizardFragment fragment) {

    }

    @Override
    public void inject(WizardFragment fragment) {
      injectWizardFragment(fragment);
    }

    private WizardFragment injectWizardFragment(WizardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one AboutUsFragment. A null fragment is rejected before
   * construction.
   */
  private final class AboutUsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(
        AboutUsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutUsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AboutUsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
    private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {

    }

    @Override
    public void inject(AboutUsFragment fragment) {
      injectAboutUsFragment(fragment);
    }

    private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one ReceiverWaitingDataFragment. A null fragment is rejected
   * before construction.
   */
  private final class ReceiverWaitingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(
        ReceiverWaitingDataFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReceiverWaitingDataFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ReceiverWaitingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
    /**
     * The fragment is not stored. Only the instance passed to inject is populated.
     */
    private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {

    }

    @Override
    public void inject(ReceiverWaitingDataFragment fragment) {
      injectReceiverWaitingDataFragment(fragment);
    }

    private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(
        ReceiverWaitingDataFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Populates ReceiverReceivingDataFragment with the same three members as every other fragment
   * type, drawn from the same shared providers.
   */
  private final class ReceiverReceivingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
    private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {

    }

    @Override
    public void inject(ReceiverReceivingDataFragment fragment) {
      injectReceiverReceivingDataFragment(fragment);
    }

    private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(
        ReceiverReceivingDataFragment instance) {
      // Same order as the other fragments: the Android injector first, then the preferences, then
      // the view model factory.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
      return instance;
    }
  }
  }
}

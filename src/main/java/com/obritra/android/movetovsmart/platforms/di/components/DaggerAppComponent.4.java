package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetCloudLoginActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideAboutUsFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideConnectedPCFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideHelpFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideInfoFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverDataResultFragment;
import com.obritra.android.movetovsmart.platforms.di.modules.FragmentBindingModule_ProvideReceiverInstallAppsFragment;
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
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverRestorationDataFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverWaitingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderInstallAppsFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent implementations and factories for the fragments of the cloud login activity;
// each injects the shared Android injector, preferences and view model factory.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read through get() each time a fragment is injected, not when a subcomponent is built. Both
   * providers must be assigned before the first fragment is injected, or that injection fails with
   * a NullPointerException.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;
  /**
   * Every fragment below gets its preferences from this one provider. Whether two fragments share
   * an instance depends on how the provider is scoped.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Non-static, so the fragment subcomponents nested here can reach the component-wide providers
   * through their enclosing instances. It cannot exist apart from a DaggerAppComponent.
   */
  private final class CloudLoginActivitySubcomponentImpl implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent {

    /**
     * A new instance comes from each create call. It holds no state, and every dependency is
     * looked up from enclosing instances when inject runs.
     */
    private final class ReceiverDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {


      }

      @Override
      public void inject(ReceiverDataResultFragment fragment) {
        // The helper returns the same object it was given, so the result can be dropped.
        injectReceiverDataResultFragment(fragment);
      }

      private ReceiverDataResultFragment injectReceiverDataResultFragment(ReceiverDataResultFragment instance) {
        // All three members are filled before the fragment is returned. Each value is fetched at
        // this moment, so a fragment injected later sees whatever the providers hand out then.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Each create call builds a fresh subcomponent. Nothing is cached between fragments of the
     * same type.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(ReceiverDataResultFragment fragment) {
        // A null fragment throws a NullPointerException here, so no subcomponent is ever built for
        // null.
        Preconditions.checkNotNull(fragment);
        return new ReceiverDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fills the same three members as the result fragment, in the same order: Android injector,
     * preferences, view model factory.
     */
    private final class SenderInstallAppsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {


      }

      @Override
      public void inject(SenderInstallAppsFragment fragment) {
        injectSenderInstallAppsFragment(fragment);
      }

      /**
       * A fragment type that injects something more must get its own lines here. BaseFragment
       * members alone do not cover it.
       */
      private SenderInstallAppsFragment injectSenderInstallAppsFragment(SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * A null fragment is rejected before construction, as in every factory in this activity.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(SenderInstallAppsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SenderInstallAppsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects the same shared members; its constructor argument is only used to pick this type.
     */
    private final class WizardFragmentSubcomponentImpl implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment fragment) {


      }

      @Override
      public void inject(WizardFragment fragment) {
        injectWizardFragment(fragment);
      }

      /**
       * The preferences and view model factory instances come from the component-wide providers,
       * not from anything tied to this fragment.
       */
      private WizardFragment injectWizardFragment(WizardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class WizardFragmentSubcomponentFactory implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(WizardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WizardFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Handles AboutUsFragment the same way: one subcomponent per create call, with members filled
     * at inject time.
     */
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

    private final class AboutUsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Gives ReceiverWaitingDataFragment the same members as the other receiver fragments, so they
     * all read the same preferences provider.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {


      }

      @Override
      public void inject(ReceiverWaitingDataFragment fragment) {
        injectReceiverWaitingDataFragment(fragment);
      }

      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ReceiverWaitingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(ReceiverWaitingDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Handles SolutionFragment, one of the help screens, the same way as its sibling help
     * fragments.
     */
    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {


      }

      @Override
      public void inject(SolutionFragment fragment) {
        injectSolutionFragment(fragment);
      }

      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SolutionFragmentSubcomponentFactory implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(SolutionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SolutionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Handles RequirementFragment the same way as the other help screens.
     */
    private final class RequirementFragmentSubcomponentImpl implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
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

    private final class RequirementFragmentSubcomponentFactory implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(RequirementFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RequirementFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Handles InfoFragment the same way as the other help screens.
     */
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

    private final class InfoFragmentSubcomponentFactory implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(InfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new InfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Handles HelpFragment the same way. It gets no extra members beyond those shared by every
     * fragment here.
     */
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

    private final class HelpFragmentSubcomponentFactory implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(HelpFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HelpFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Handles ConnectedPCFragment the same way. Its view model factory comes from the same
     * provider as every other fragment's.
     */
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

    private final class ConnectedPCFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(ConnectedPCFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ConnectedPCFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Handles ReceiverRestorationDataFragment the same way; the null check in its factory is the
     * only input validation.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {


      }

      @Override
      public void inject(ReceiverRestorationDataFragment fragment) {
        injectReceiverRestorationDataFragment(fragment);
      }

      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Removing any of these factories leaves its fragment type with no matching subcomponent in
     * this activity.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(ReceiverRestorationDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(fragment);
      }
    }
  }
}

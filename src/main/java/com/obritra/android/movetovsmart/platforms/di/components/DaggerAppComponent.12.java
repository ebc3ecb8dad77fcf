package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetAboutUsActivity;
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

/**
 * Root of the injection graph; it holds only the app-wide bindings that every fragment injection
 * below reads through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Read once per fragment injection, so whether fragments share one preference object depends on
   * how this provider's binding is scoped, not on the callers below.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;


  /**
   * Same rule as the preference provider: each injection calls get() again, so one factory
   * instance per fragment unless the binding is scoped.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

  /**
   * Every fragment subcomponent is nested here, so even the wizard, sender and receiver fragments
   * are injected as children of the AboutUs activity's subcomponent and take their android
   * injector from it.
   */
  private final class AboutUsActivitySubcomponentImpl
      implements ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent {
    /**
     * Builds the subcomponent for one SolutionFragment; a new subcomponent is made per create call
     * and nothing is cached between calls.
     */
    private final class SolutionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(SolutionFragment instance) {
        // Rejects a null fragment with a NullPointerException at creation time, before any
        // subcomponent exists.
        Preconditions.checkNotNull(instance);
        return new SolutionFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Injects the three members every BaseFragment subclass here expects; the fragments differ
     * only in type, and the body of each injectX method is the same.
     */
    private final class SolutionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      /**
       * The fragment passed in is not kept; inject works on whatever fragment it is handed, which
       * may differ from the one given to create.
       */
      private SolutionFragmentSubcomponentImpl(SolutionFragment instance) {}

      @Override
      public void inject(SolutionFragment fragment) {
        // No null check here, unlike create; the fragment goes straight to the member injectors.
        injectSolutionFragment(fragment);
      }

      /**
       * Sets the DaggerFragment field first and the BaseFragment fields after it, superclass
       * members before subclass members, so neither BaseFragment setter runs on a fragment without
       * its android injector set.
       */
      private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
        // Gives the fragment the activity-level dispatching injector, so child fragments it hosts
        // resolve through this activity subcomponent rather than the app component.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        // A fresh get() on each injection; with an unscoped binding two fragments may hold
        // different preference objects.
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        // Fragments build their view models through this factory, so it has to be set before the
        // fragment asks for any view model.
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair as for SolutionFragment; create rejects null and ignores the
     * instance afterwards.
     */
    private final class RequirementFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(RequirementFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RequirementFragmentSubcomponentImpl(instance);
      }
    }

    private final class RequirementFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment instance) {}

      @Override
      public void inject(RequirementFragment fragment) {
        injectRequirementFragment(fragment);
      }

      /**
       * Same member order as the other fragments: android injector, then prefs, then view model
       * factory.
       */
      private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair; one subcomponent per create call.
     */
    private final class InfoFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(InfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new InfoFragmentSubcomponentImpl(instance);
      }
    }

    private final class InfoFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment instance) {}

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * Order kept: DaggerFragment member before the two BaseFragment members.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair for HelpFragment; a null fragment fails in create.
     */
    private final class HelpFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(HelpFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HelpFragmentSubcomponentImpl(instance);
      }
    }

    private final class HelpFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment instance) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectHelpFragment(fragment);
      }

      /**
       * Injects the same three members in the same order as the other fragments.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair; though the fragment lives under the home package, it is still a
     * child of the AboutUs activity subcomponent.
     */
    private final class ConnectedPCFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(ConnectedPCFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConnectedPCFragmentSubcomponentImpl(instance);
      }
    }

    private final class ConnectedPCFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment instance) {}

      @Override
      public void inject(ConnectedPCFragment fragment) {
        injectConnectedPCFragment(fragment);
      }

      /**
       * Same three members in the same order; the android injector comes from the activity
       * subcomponent.
       */
      private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair for the receiver restoration fragment, nested under the AboutUs
     * activity subcomponent like the rest.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(ReceiverRestorationDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(instance);
      }
    }

    private final class ReceiverRestorationDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment instance) {}

      @Override
      public void inject(ReceiverRestorationDataFragment fragment) {
        injectReceiverRestorationDataFragment(fragment);
      }

      /**
       * Same three members; each call reads both app-level providers again.
       */
      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(
          ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair for the receiver result fragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(ReceiverDataResultFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverDataResultFragmentSubcomponentImpl(instance);
      }
    }

    private final class ReceiverDataResultFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment instance) {}

      @Override
      public void inject(ReceiverDataResultFragment fragment) {
        injectReceiverDataResultFragment(fragment);
      }

      /**
       * Same member order as the other fragments.
       */
      private ReceiverDataResultFragment injectReceiverDataResultFragment(
          ReceiverDataResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * The subcomponent type comes from FragmentBindingModule_ProvideReceiverInstallAppsFragment
     * while the fragment type is SenderInstallAppsFragment; both names have to be kept together
     * when either one changes.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(SenderInstallAppsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderInstallAppsFragmentSubcomponentImpl(instance);
      }
    }

    private final class SenderInstallAppsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment instance) {}

      @Override
      public void inject(SenderInstallAppsFragment fragment) {
        injectSenderInstallAppsFragment(fragment);
      }

      /**
       * Same three members in the same order as the other fragments.
       */
      private SenderInstallAppsFragment injectSenderInstallAppsFragment(
          SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair for WizardFragment, also a child of the AboutUs activity
     * subcomponent.
     */
    private final class WizardFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(WizardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WizardFragmentSubcomponentImpl(instance);
      }
    }

    private final class WizardFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment instance) {}

      @Override
      public void inject(WizardFragment fragment) {
        injectWizardFragment(fragment);
      }

      /**
       * Same member order: android injector, prefs, view model factory.
       */
      private WizardFragment injectWizardFragment(WizardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair for AboutUsFragment.
     */
    private final class AboutUsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AboutUsFragmentSubcomponentImpl(instance);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment instance) {}

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Same three members; the preference and factory instances come from the outer component.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same create/inject pair; the module is named ProvideReceiverWaitingFragment while the
     * fragment is ReceiverWaitingDataFragment.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(ReceiverWaitingDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(instance);
      }
    }

    private final class ReceiverWaitingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment instance) {}

      @Override
      public void inject(ReceiverWaitingDataFragment fragment) {
        injectReceiverWaitingDataFragment(fragment);
      }

      /**
       * Same member order as every other fragment injected here.
       */
      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(
          ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(
            instance, DaggerAppComponent.this.providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}

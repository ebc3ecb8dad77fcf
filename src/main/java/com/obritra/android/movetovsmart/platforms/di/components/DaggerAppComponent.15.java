package com.obritra.android.movetovsmart.platforms.di.components;

import static dagger.internal.Preconditions.checkNotNull;

import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetHelpActivity;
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

import javax.inject.Provider;

/**
 * Holds the two providers that every fragment injection below reads. Both fields must be assigned
 * before any subcomponent's inject runs, because each injection calls get() on them with no null
 * check.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * get() is called once per fragment injection. This provider decides whether fragments share one
   * factory instance or each gets its own.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;
  /**
   * Follows the same rule as the view model factory: one get() per injection, so sharing across
   * fragments depends on this provider.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /*
   * Subcomponents of the help activity for the fragments it hosts; each one injects the
   * android injector, the shared preferences and the view model factory.
   */
  private final class HelpActivitySubcomponentImpl
      implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent {

    /**
     * Builds the help fragment's subcomponent. A new subcomponent is created on every create call,
     * and no instance is cached.
     */
    private final class HelpFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(
          HelpFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent exists.
        // The fragment is not kept, so this check is the only use create makes of it.
        checkNotNull(fragment);
        return new HelpFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HelpFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      /**
       * The fragment argument is dropped. inject works only on the instance passed to it, which
       * need not be the one given to create.
       */
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {}

      @Override
      public void inject(HelpFragment fragment) {
        // The returned instance is ignored, because the fields are set on the fragment in place.
        injectHelpFragment(fragment);
      }

      /**
       * Sets the android injector, the preferences and the view model factory on the given
       * fragment, then returns that same object.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        // dispatchingAndroidInjectorOfObject() is called again on every injection instead of being
        // held in this subcomponent.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Is declared under FragmentBindingModule_ProvideReceiverInstallAppsFragment while building
     * subcomponents for SenderInstallAppsFragment. Keep the two names paired as they are when
     * editing.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(
          SenderInstallAppsFragment fragment) {
        // Rejects a null fragment in the same way as the help fragment factory.
        checkNotNull(fragment);
        return new SenderInstallAppsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SenderInstallAppsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      /**
       * Ignores the fragment argument, in the same way as the help fragment subcomponent.
       */
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {}

      @Override
      public void inject(SenderInstallAppsFragment fragment) {
        injectSenderInstallAppsFragment(fragment);
      }

      private SenderInstallAppsFragment injectSenderInstallAppsFragment(
          SenderInstallAppsFragment instance) {
        // Sets the same three fields as the help fragment injection, each read from a fresh call
        // or get().
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Follows the same pattern: a null check in create, and the three shared fields set in inject.
     */
    private final class ConnectedPCFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(
          ConnectedPCFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new ConnectedPCFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ConnectedPCFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment fragment) {}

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
     * Follows the same pattern for the about-us fragment.
     */
    private final class AboutUsFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(
          AboutUsFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {}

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
     * Follows the same pattern for the wizard fragment.
     */
    private final class WizardFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(
          WizardFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new WizardFragmentSubcomponentImpl(fragment);
      }
    }

    private final class WizardFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment fragment) {}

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
     * Injects the same three fields as every other fragment subcomponent. The constructor argument
     * is ignored here as well.
     */
    private final class ReceiverReceivingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent {
      private ReceiverReceivingDataFragmentSubcomponentImpl(ReceiverReceivingDataFragment fragment) {}

      @Override
      public void inject(ReceiverReceivingDataFragment fragment) {
        injectReceiverReceivingDataFragment(fragment);
      }

      private ReceiverReceivingDataFragment injectReceiverReceivingDataFragment(
          ReceiverReceivingDataFragment instance) {
        // Fills the same fields, in the same order, as the other fragment injections.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Follows the same pattern for the data result fragment.
     */
    private final class ReceiverDataResultFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(
          ReceiverDataResultFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new ReceiverDataResultFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReceiverDataResultFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {}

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
     * Follows the same pattern for the waiting fragment.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(
          ReceiverWaitingDataFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReceiverWaitingDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {}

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
     * Follows the same pattern for the restoration fragment.
     */
    private final class ReceiverRestorationDataFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(
          ReceiverRestorationDataFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReceiverRestorationDataFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {}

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
     * Follows the same pattern for the requirement fragment.
     */
    private final class RequirementFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(
          RequirementFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new RequirementFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RequirementFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment fragment) {}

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
     * Follows the same pattern for the solution fragment.
     */
    private final class SolutionFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(
          SolutionFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new SolutionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SolutionFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {}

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

    /**
     * Follows the same pattern for the info fragment.
     */
    private final class InfoFragmentSubcomponentFactory
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(
          InfoFragment fragment) {
        // Throws NullPointerException on a null fragment.
        checkNotNull(fragment);
        return new InfoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class InfoFragmentSubcomponentImpl
        implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment fragment) {}

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * As with every fragment here, calling inject twice on one fragment sets its fields again,
       * with values from new get() calls.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

}

package com.obritra.android.movetovsmart.platforms.di.components;

import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetReceiverActivity;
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
 * The component keeps the two providers that every fragment subcomponent below reads. They live on
 * the outer class, so all subcomponents draw from the same source.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read through get() on every inject call and never kept by a subcomponent. Whatever scope the
   * binding carries decides whether fragments share one factory instance.
   */
  private Provider<ETViewModelFactory> eTViewModelFactoryProvider;
  /**
   * Follows the same per-injection get() rule as the view model factory provider. BaseFragment
   * receives the result as its prefs field.
   */
  private Provider<ETSharedPreference> providePreferenceProvider;

  /**
   * Holds the fragment subcomponents of the receiver activity. Each one injects its fragment
   * with the android injector, the shared preference and the view model factory.
   */
  private final class ReceiverActivitySubcomponentImpl implements ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent {

    /**
     * Builds the about-us subcomponent. It rejects a null fragment before building anything, so a
     * missing instance fails at create time instead of during inject.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment instance) {
        // Preconditions.checkNotNull throws NullPointerException on null. Nothing else about the
        // instance is checked.
        Preconditions.checkNotNull(instance);
        return new AboutUsFragmentSubcomponentImpl(instance);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent {
      /**
       * The fragment passed here is not stored. The subcomponent holds no state, and the instance
       * to fill arrives again through inject.
       */
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {}

      @Override
      public void inject(AboutUsFragment aboutUsFragment) {
        // The returned fragment is dropped, because injection works only by setting fields on the
        // given object.
        injectAboutUsFragment(aboutUsFragment);
      }

      /**
       * Sets three fields in a fixed order: android injector, then prefs, then view model factory.
       * Every fragment subcomponent in this class repeats this exact sequence, so a new
       * BaseFragment dependency must be added to each of them or some fragments will be left
       * without it.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        // DaggerFragment uses this injector to answer injection requests from fragments nested
        // inside it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // get() runs on each injection, so a fragment that is recreated and injected again is
        // handed a value from a fresh call.
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class WizardFragmentSubcomponentFactory implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent create(WizardFragment instance) {
        // Same null check as the other factories. A null WizardFragment never reaches the
        // subcomponent constructor.
        Preconditions.checkNotNull(instance);
        return new WizardFragmentSubcomponentImpl(instance);
      }
    }

    private final class WizardFragmentSubcomponentImpl implements FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent {
      private WizardFragmentSubcomponentImpl(WizardFragment fragment) {}

      @Override
      public void inject(WizardFragment wizardFragment) {
        injectWizardFragment(wizardFragment);
      }

      private WizardFragment injectWizardFragment(WizardFragment instance) {
        // Same three-step sequence as the about-us fragment. Keep the order identical across all
        // subcomponents so every BaseFragment is filled the same way.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Declared ahead of its factory, unlike the other pairs. Nested class order has no effect on
     * behaviour.
     */
    private final class SolutionFragmentSubcomponentImpl implements FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent {
      private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {}

      @Override
      public void inject(SolutionFragment solutionFragment) {
        injectSolutionFragment(solutionFragment);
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
      public FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent create(SolutionFragment instance) {
        // A null SolutionFragment is rejected here, before SolutionFragmentSubcomponentImpl is
        // created.
        Preconditions.checkNotNull(instance);
        return new SolutionFragmentSubcomponentImpl(instance);
      }
    }

    private final class RequirementFragmentSubcomponentFactory implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent create(RequirementFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RequirementFragmentSubcomponentImpl(instance);
      }
    }

    private final class RequirementFragmentSubcomponentImpl implements FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent {
      private RequirementFragmentSubcomponentImpl(RequirementFragment fragment) {}

      @Override
      public void inject(RequirementFragment requirementFragment) {
        injectRequirementFragment(requirementFragment);
      }

      /**
       * Requirement, info and help fragments share this body unchanged. They differ only in the
       * fragment type the subcomponent accepts.
       */
      private RequirementFragment injectRequirementFragment(RequirementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class InfoFragmentSubcomponentFactory implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent create(InfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new InfoFragmentSubcomponentImpl(instance);
      }
    }

    private final class InfoFragmentSubcomponentImpl implements FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent {
      private InfoFragmentSubcomponentImpl(InfoFragment fragment) {}

      @Override
      public void inject(InfoFragment infoFragment) {
        injectInfoFragment(infoFragment);
      }

      private InfoFragment injectInfoFragment(InfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class HelpFragmentSubcomponentFactory implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent create(HelpFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HelpFragmentSubcomponentImpl(instance);
      }
    }

    private final class HelpFragmentSubcomponentImpl implements FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {}

      @Override
      public void inject(HelpFragment helpFragment) {
        injectHelpFragment(helpFragment);
      }

      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the connected-PC fragment. It enforces the same non-null rule as the other
     * factories.
     */
    private final class ConnectedPCFragmentSubcomponentFactory implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent create(ConnectedPCFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConnectedPCFragmentSubcomponentImpl(instance);
      }
    }

    private final class ConnectedPCFragmentSubcomponentImpl implements FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent {
      private ConnectedPCFragmentSubcomponentImpl(ConnectedPCFragment fragment) {}

      @Override
      public void inject(ConnectedPCFragment connectedPCFragment) {
        injectConnectedPCFragment(connectedPCFragment);
      }

      /**
       * This fragment receives exactly the BaseFragment dependencies and nothing of its own. Any
       * extra field it needs requires its own injector call here.
       */
      private ConnectedPCFragment injectConnectedPCFragment(ConnectedPCFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ReceiverRestorationDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent create(ReceiverRestorationDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverRestorationDataFragmentSubcomponentImpl(instance);
      }
    }

    private final class ReceiverRestorationDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent {
      private ReceiverRestorationDataFragmentSubcomponentImpl(ReceiverRestorationDataFragment fragment) {}

      @Override
      public void inject(ReceiverRestorationDataFragment receiverRestorationDataFragment) {
        injectReceiverRestorationDataFragment(receiverRestorationDataFragment);
      }

      /**
       * The restoration fragment is filled with the same three values as the non-receiver
       * fragments. No receiver-specific binding is injected.
       */
      private ReceiverRestorationDataFragment injectReceiverRestorationDataFragment(
          ReceiverRestorationDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ReceiverDataResultFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent create(ReceiverDataResultFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverDataResultFragmentSubcomponentImpl(instance);
      }
    }

    private final class ReceiverDataResultFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent {
      private ReceiverDataResultFragmentSubcomponentImpl(ReceiverDataResultFragment fragment) {}

      @Override
      public void inject(ReceiverDataResultFragment receiverDataResultFragment) {
        injectReceiverDataResultFragment(receiverDataResultFragment);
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
     * SenderInstallAppsFragment is bound through
     * FragmentBindingModule_ProvideReceiverInstallAppsFragment. Changes to how this fragment is
     * provided belong in that receiver-named module.
     */
    private final class SenderInstallAppsFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent create(SenderInstallAppsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SenderInstallAppsFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Lives inside the receiver activity subcomponent, so a SenderInstallAppsFragment can be
     * injected while hosted there.
     */
    private final class SenderInstallAppsFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent {
      private SenderInstallAppsFragmentSubcomponentImpl(SenderInstallAppsFragment fragment) {}

      @Override
      public void inject(SenderInstallAppsFragment senderInstallAppsFragment) {
        injectSenderInstallAppsFragment(senderInstallAppsFragment);
      }

      private SenderInstallAppsFragment injectSenderInstallAppsFragment(
          SenderInstallAppsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * The waiting fragment's factory is registered under
     * FragmentBindingModule_ProvideReceiverWaitingFragment, whose name drops the word Data.
     */
    private final class ReceiverWaitingDataFragmentSubcomponentFactory implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent create(ReceiverWaitingDataFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReceiverWaitingDataFragmentSubcomponentImpl(instance);
      }
    }

    private final class ReceiverWaitingDataFragmentSubcomponentImpl implements FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent {
      private ReceiverWaitingDataFragmentSubcomponentImpl(ReceiverWaitingDataFragment fragment) {}

      @Override
      public void inject(ReceiverWaitingDataFragment receiverWaitingDataFragment) {
        injectReceiverWaitingDataFragment(receiverWaitingDataFragment);
      }

      /**
       * The last fragment injected through this activity subcomponent follows the same sequence. A
       * fragment type with no factory in this class cannot be injected here.
       */
      private ReceiverWaitingDataFragment injectReceiverWaitingDataFragment(
          ReceiverWaitingDataFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPrefs(instance, providePreferenceProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, eTViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}

package com.obritra.android.movetovsmart.platforms.di.components;

import com.obritra.android.movetovsmart.base.BaseActivity_MembersInjector;
import com.obritra.android.movetovsmart.base.BaseFragment_MembersInjector;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetAboutUsActivity;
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
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Top-level component implementation. Activity and fragment subcomponents are inner classes so
 * they can reach this component's providers through DaggerAppComponent.this instead of copying
 * them.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every activity and fragment injection below calls get() on this one field, so it has to be
     * assigned before any subcomponent injects. Whether callers share one factory instance depends
     * on the Provider stored here.
     */
    private Provider<ETViewModelFactory> eTViewModelFactoryProvider;

    /**
     * Subcomponent for one AboutUsActivity. It is a non-static inner class, so it can read the app
     * component's providers and hand its own dispatching injector to the fragment subcomponents
     * nested inside it.
     */
    private final class AboutUsActivitySubcomponentImpl
            implements ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent {
        /**
         * One provider of a fragment subcomponent factory per fragment type the activity can host.
         * All of them are null until initialize runs, and injecting before that throws
         * NullPointerException.
         */
        private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
                homeFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment
                        .SelectConnectionTypeFragmentSubcomponent.Factory>
                selectConnectionTypeFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
                scanQRCodeFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
                connectFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
                permissionFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment
                        .SenderPrepareDataFragmentSubcomponent.Factory>
                senderPrepareDataFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
                        .SenderSelectBackupItemsFragmentSubcomponent.Factory>
                senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission
                        .SenderRequestMorePermissionFragmentSubcomponent.Factory>
                senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment
                        .SenderSendingDataFragmentSubcomponent.Factory>
                senderSendingDataFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment
                        .SenderSendDataResultFragmentSubcomponent.Factory>
                senderSendDataResultFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment
                        .ReceiverReceivingDataFragmentSubcomponent.Factory>
                receiverReceivingDataFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment
                        .ReceiverWaitingDataFragmentSubcomponent.Factory>
                receiverWaitingDataFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
                aboutUsFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
                wizardFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment
                        .SenderInstallAppsFragmentSubcomponent.Factory>
                senderInstallAppsFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment
                        .ReceiverDataResultFragmentSubcomponent.Factory>
                receiverDataResultFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment
                        .ReceiverRestorationDataFragmentSubcomponent.Factory>
                receiverRestorationDataFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideConnectedPCFragment
                        .ConnectedPCFragmentSubcomponent.Factory>
                connectedPCFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
                helpFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
                infoFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideRequirementFragment
                        .RequirementFragmentSubcomponent.Factory>
                requirementFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
                solutionFragmentSubcomponentFactoryProvider;

        private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
                detailFragmentSubcomponentFactoryProvider;

        /**
         * Fills every factory provider field. The activity argument is not read here. Each get()
         * builds a new factory on every call and caches nothing, so the cost is only paid when a
         * fragment of that type is injected. The assignments don't depend on each other, so their
         * order is free. They must all be done before inject.
         */
        private void initialize(AboutUsActivity activity) {
            this.homeFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideGetStartedFragment
                            .HomeFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideGetStartedFragment
                                        .HomeFragmentSubcomponent.Factory
                                get() {
                            // The factory is an inner class of this subcomponent, so every
                            // fragment built through it shares this activity's dispatching
                            // injector.
                            return new HomeFragmentSubcomponentFactory();
                        }
                    };
            this.selectConnectionTypeFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment
                            .SelectConnectionTypeFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSelectConnectionTypeFragment
                                        .SelectConnectionTypeFragmentSubcomponent.Factory
                                get() {
                            return new SelectConnectionTypeFragmentSubcomponentFactory();
                        }
                    };
            // The field and factory names differ from the module name. The module type is the
            // binding key, so rename both sides together or the lookup no longer matches.
            this.scanQRCodeFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSenderFragment
                                        .ScanQRCodeFragmentSubcomponent.Factory
                                get() {
                            return new ScanQRCodeFragmentSubcomponentFactory();
                        }
                    };
            this.connectFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideConnectFragment
                            .ConnectFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideConnectFragment
                                        .ConnectFragmentSubcomponent.Factory
                                get() {
                            return new ConnectFragmentSubcomponentFactory();
                        }
                    };
            this.permissionFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvidePermissionFragment
                            .PermissionFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvidePermissionFragment
                                        .PermissionFragmentSubcomponent.Factory
                                get() {
                            return new PermissionFragmentSubcomponentFactory();
                        }
                    };
            this.senderPrepareDataFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment
                            .SenderPrepareDataFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSenderPrepareDataFragment
                                        .SenderPrepareDataFragmentSubcomponent.Factory
                                get() {
                            return new SenderPrepareDataFragmentSubcomponentFactory();
                        }
                    };
            this.senderSelectBackupItemsFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
                            .SenderSelectBackupItemsFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSenderSelectBackupItemsFragment
                                        .SenderSelectBackupItemsFragmentSubcomponent.Factory
                                get() {
                            return new SenderSelectBackupItemsFragmentSubcomponentFactory();
                        }
                    };
            this.senderRequestMorePermissionFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSenderRequestMorePermission
                            .SenderRequestMorePermissionFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSenderRequestMorePermission
                                        .SenderRequestMorePermissionFragmentSubcomponent.Factory
                                get() {
                            return new SenderRequestMorePermissionFragmentSubcomponentFactory();
                        }
                    };
            this.senderSendingDataFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSenderSendingDataFragment
                            .SenderSendingDataFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSenderSendingDataFragment
                                        .SenderSendingDataFragmentSubcomponent.Factory
                                get() {
                            return new SenderSendingDataFragmentSubcomponentFactory();
                        }
                    };
            this.senderSendDataResultFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment
                            .SenderSendDataResultFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSenderSendDataResultFragment
                                        .SenderSendDataResultFragmentSubcomponent.Factory
                                get() {
                            return new SenderSendDataResultFragmentSubcomponentFactory();
                        }
                    };
            this.receiverReceivingDataFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideReceiverReceivingFragment
                            .ReceiverReceivingDataFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideReceiverReceivingFragment
                                        .ReceiverReceivingDataFragmentSubcomponent.Factory
                                get() {
                            return new ReceiverReceivingDataFragmentSubcomponentFactory();
                        }
                    };
            this.receiverWaitingDataFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideReceiverWaitingFragment
                            .ReceiverWaitingDataFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideReceiverWaitingFragment
                                        .ReceiverWaitingDataFragmentSubcomponent.Factory
                                get() {
                            return new ReceiverWaitingDataFragmentSubcomponentFactory();
                        }
                    };
            this.aboutUsFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideAboutUsFragment
                            .AboutUsFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideAboutUsFragment
                                        .AboutUsFragmentSubcomponent.Factory
                                get() {
                            return new AboutUsFragmentSubcomponentFactory();
                        }
                    };
            this.wizardFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideWizardFragment
                            .WizardFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideWizardFragment
                                        .WizardFragmentSubcomponent.Factory
                                get() {
                            return new WizardFragmentSubcomponentFactory();
                        }
                    };
            // This binding pairs a Sender subcomponent with the ReceiverInstallApps module. The
            // module type is the key, so keep the field, factory and module in step when renaming.
            this.senderInstallAppsFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment
                            .SenderInstallAppsFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideReceiverInstallAppsFragment
                                        .SenderInstallAppsFragmentSubcomponent.Factory
                                get() {
                            return new SenderInstallAppsFragmentSubcomponentFactory();
                        }
                    };
            this.receiverDataResultFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideReceiverDataResultFragment
                            .ReceiverDataResultFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideReceiverDataResultFragment
                                        .ReceiverDataResultFragmentSubcomponent.Factory
                                get() {
                            return new ReceiverDataResultFragmentSubcomponentFactory();
                        }
                    };
            this.receiverRestorationDataFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment
                            .ReceiverRestorationDataFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideReceiverRestorationDataFragment
                                        .ReceiverRestorationDataFragmentSubcomponent.Factory
                                get() {
                            return new ReceiverRestorationDataFragmentSubcomponentFactory();
                        }
                    };
            this.connectedPCFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideConnectedPCFragment
                            .ConnectedPCFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideConnectedPCFragment
                                        .ConnectedPCFragmentSubcomponent.Factory
                                get() {
                            return new ConnectedPCFragmentSubcomponentFactory();
                        }
                    };
            this.helpFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideHelpFragment
                            .HelpFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideHelpFragment
                                        .HelpFragmentSubcomponent.Factory
                                get() {
                            return new HelpFragmentSubcomponentFactory();
                        }
                    };
            this.infoFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideInfoFragment
                            .InfoFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideInfoFragment
                                        .InfoFragmentSubcomponent.Factory
                                get() {
                            return new InfoFragmentSubcomponentFactory();
                        }
                    };
            this.requirementFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideRequirementFragment
                            .RequirementFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideRequirementFragment
                                        .RequirementFragmentSubcomponent.Factory
                                get() {
                            return new RequirementFragmentSubcomponentFactory();
                        }
                    };
            this.solutionFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideSolutionFragment
                            .SolutionFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideSolutionFragment
                                        .SolutionFragmentSubcomponent.Factory
                                get() {
                            return new SolutionFragmentSubcomponentFactory();
                        }
                    };
            this.detailFragmentSubcomponentFactoryProvider =
                    new Provider<FragmentBindingModule_ProvideDetailFragment
                            .DetailFragmentSubcomponent.Factory>() {
                        @Override
                        public FragmentBindingModule_ProvideDetailFragment
                                        .DetailFragmentSubcomponent.Factory
                                get() {
                            return new DetailFragmentSubcomponentFactory();
                        }
                    };
        }

        /**
         * Entry point used when the activity is injected. The instance returned by the helper is
         * discarded.
         */
        @Override
        public void inject(AboutUsActivity activity) {
            injectAboutUsActivity(activity);
        }

        /**
         * Sets the three injected members on the activity. The calls assign independent fields, so
         * their order does not change the result. Prefs and the view model factory are read from
         * the app component at injection time, so a recreated activity gets whatever those
         * providers return at that moment. Returns the instance only for chaining.
         */
        private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
            // Uses this subcomponent's own dispatching injector, so fragments attached to this
            // activity are resolved through the factory providers set in initialize, not through
            // the app-level bindings.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, dispatchingAndroidInjectorOfObject());
            // Preference provider comes from the app component, the same source the hosted
            // fragments use below.
            BaseActivity_MembersInjector.injectPrefs(
                    instance, DaggerAppComponent.this.providePreferenceProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactory(
                    instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Creates a new DetailFragment subcomponent for each fragment instance. Nothing is reused
         * between fragments.
         */
        private final class DetailFragmentSubcomponentFactory
                implements FragmentBindingModule_ProvideDetailFragment
                        .DetailFragmentSubcomponent.Factory {
            @Override
            public FragmentBindingModule_ProvideDetailFragment
                            .DetailFragmentSubcomponent
                    create(DetailFragment fragment) {
                // Null fails here with NullPointerException, before any subcomponent is built, so
                // a null fragment never reaches inject.
                Preconditions.checkNotNull(fragment);
                return new DetailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for one DetailFragment. It keeps no state. The constructor ignores its
         * argument, so inject works on whatever DetailFragment is passed, not only the one given
         * to create.
         */
        private final class DetailFragmentSubcomponentImpl
                implements FragmentBindingModule_ProvideDetailFragment
                        .DetailFragmentSubcomponent {
            private DetailFragmentSubcomponentImpl(DetailFragment fragment) {}

            @Override
            public void inject(DetailFragment fragment) {
                // The injected instance returned by the helper is not needed here and is dropped.
                injectDetailFragment(fragment);
            }

            /**
             * Sets the fragment's android injector, prefs and view model factory. Each is a plain
             * field assignment, so a second inject on the same fragment overwrites all three with
             * fresh provider results.
             */
            private DetailFragment injectDetailFragment(DetailFragment instance) {
                // Passes the enclosing activity subcomponent's injector, so child fragments of
                // this fragment resolve through the same set of factories as their host activity.
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
                // Prefs and the view model factory come from the same app component providers as
                // the activity's, so a fragment and its host get values from the same sources.
                // Whether they get the same instances depends on those providers.
                BaseFragment_MembersInjector.injectPrefs(
                        instance, DaggerAppComponent.this.providePreferenceProvider.get());
                BaseFragment_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Same shape as the DetailFragment subcomponent: no state, the constructor argument is
         * ignored, and it fills the same three members from the same sources.
         */
        private final class SolutionFragmentSubcomponentImpl
                implements FragmentBindingModule_ProvideSolutionFragment
                        .SolutionFragmentSubcomponent {
            private SolutionFragmentSubcomponentImpl(SolutionFragment fragment) {}

            @Override
            public void inject(SolutionFragment fragment) {
                injectSolutionFragment(fragment);
            }

            /**
             * Uses the activity subcomponent's dispatching injector and the app component's prefs
             * and view model factory, in the same order as the other fragments. Keep them aligned
             * if a base-class member is added.
             */
            private SolutionFragment injectSolutionFragment(SolutionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        AboutUsActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectPrefs(
                        instance, DaggerAppComponent.this.providePreferenceProvider.get());
                BaseFragment_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.eTViewModelFactoryProvider.get());
                return instance;
            }
        }
    }
}

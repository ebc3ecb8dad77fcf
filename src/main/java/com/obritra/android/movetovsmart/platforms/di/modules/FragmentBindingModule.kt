/*
 * Declares fragment injectors that live inside every activity subcomponent from
 * ActivityBindingModule, since each of those installs this module. A fragment's subcomponent is a
 * child of its host activity's, so it can draw on activity-scoped and application-wide bindings.
 * At runtime AndroidSupportInjection.inject searches parent fragments, then the activity, then the
 * application for an injector. The host activity must therefore expose these factories, or the
 * lookup reaches the application and fails with an exception.
 */
package com.obritra.android.movetovsmart.platforms.di.modules

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment
import com.obritra.android.movetovsmart.ui.modules.aboutus.fragments.AboutUsFragment
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment
import com.obritra.android.movetovsmart.ui.modules.help.fragments.HelpFragment
import com.obritra.android.movetovsmart.ui.modules.help.fragments.InfoFragment
import com.obritra.android.movetovsmart.ui.modules.help.fragments.RequirementFragment
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectedPCFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.HomeFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.PermissionFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ScanQRCodeFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.SelectConnectionTypeFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.WizardFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverDataResultFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverReceivingDataFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverRestorationDataFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverWaitingDataFragment
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderInstallAppsFragment
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSelectBackupItemsFragment
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendDataResultFragment
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendingDataFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger only reads the annotated method signatures, so no instance of this class
 * is created.
 */
@Module
abstract class FragmentBindingModule {

    /**
     * The returned ScanQRCodeFragment, not the method name, selects this injector. Adding a
     * fragment means adding one such method, and listing the same type twice here breaks the build
     * with a duplicate map key.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideSenderFragment(): ScanQRCodeFragment

    /**
     * A PerFragment subcomponent gives any scoped bindings one instance per injected fragment
     * object, so a recreated fragment gets fresh ones.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideSenderSelectBackupItemsFragment(): SenderSelectBackupItemsFragment


    /**
     * No modules are listed, so this subcomponent adds no bindings of its own and resolves
     * everything from its activity and AppComponent.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideSenderPrepareDataFragment(): SenderPrepareDataFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideSenderSendingDataFragment(): SenderSendingDataFragment

    /**
     * Because this module is installed under all five activities, even ReceiverActivity's graph
     * can build this sender fragment, and nothing here restricts a fragment to one host.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideSenderSendDataResultFragment(): SenderSendDataResultFragment


    /**
     * Matching is by exact class, so a subclass of SenderRequestMorePermissionFragment would not
     * be found by this entry and needs its own method.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideSenderRequestMorePermission(): SenderRequestMorePermissionFragment

    /**
     * Keyed to SenderInstallAppsFragment; the method name plays no part in lookup.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideReceiverInstallAppsFragment(): SenderInstallAppsFragment

    /**
     * A new subcomponent is created for each inject call, so two HomeFragment instances share only
     * bindings scoped to the activity or the application.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideGetStartedFragment(): HomeFragment

    // ConnectFragment
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideConnectFragment(): ConnectFragment

    // ReceiverReceivingFragment
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideReceiverReceivingFragment(): ReceiverReceivingDataFragment

    // ReceiverDataResultFragment
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideReceiverDataResultFragment(): ReceiverDataResultFragment

    // ReceiverRestorationDataFragment
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideReceiverRestorationDataFragment(): ReceiverRestorationDataFragment

    // SelectConnectionTypeFragment
    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideSelectConnectionTypeFragment(): SelectConnectionTypeFragment

    // HelpFragments
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideHelpFragment(): HelpFragment


    // DetailFragment
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideDetailFragment(): DetailFragment


    // InfoFragment
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideInfoFragment(): InfoFragment


    // SolutionFragment
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideSolutionFragment(): SolutionFragment


    // RequirementFragment
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideRequirementFragment(): RequirementFragment


    // AboutUsFragment
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideAboutUsFragment(): AboutUsFragment

    // ConnectedPCFragment
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideConnectedPCFragment(): ConnectedPCFragment

    /**
     * Empty parentheses on ContributesAndroidInjector mean the same as none: no extra modules.
     */
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideWizardFragment(): WizardFragment

    /**
     * The fragment must request injection itself, usually in onAttach via
     * AndroidSupportInjection.inject or a Dagger base class, or these bindings stay unused.
     */
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun providePermissionFragment(): PermissionFragment

    /**
     * The order of these methods carries no meaning for Dagger, so new entries can go anywhere in
     * the class.
     */
    @PerFragment
    @ContributesAndroidInjector()
    abstract fun provideReceiverWaitingFragment(): ReceiverWaitingDataFragment
}

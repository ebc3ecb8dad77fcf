package com.obritra.android.movetovsmart.platforms.di.components;
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetAboutUsActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetCloudLoginActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetHelpActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetReceiverActivity;
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule_GetSenderActivity;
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
import com.obritra.android.movetovsmart.platforms.di.modules.ReceiverModule_ProvideClientAdminReceiver;
import com.obritra.android.movetovsmart.platforms.di.modules.ServiceModule_ProvideImportUserDataService;
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity;
import com.obritra.android.movetovsmart.ui.modules.aboutus.fragments.AboutUsFragment;
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.HelpFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.InfoFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.RequirementFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectedPCFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.HomeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.PermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ScanQRCodeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.SelectConnectionTypeFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.WizardFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverReceivingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverRestorationDataFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverWaitingDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderInstallAppsFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSelectBackupItemsFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendDataResultFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendingDataFragment;
import com.obritra.android.movetovsmart.utils.SuwBroadcastReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component behind AppComponent. Each provider field holds the factory for one activity,
 * receiver or service subcomponent, and the sender subcomponent's injector map reads these fields
 * directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These seven fields are the app-level entries of the injector map. Each one is read when that
   * map is built, so it must be assigned before any sender subcomponent builds its injector.
   */
  private Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory>
      aboutUsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory>
      senderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory>
      helpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory>
      receiverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory>
      cloudLoginActivitySubcomponentFactoryProvider;

  /**
   * This factory is registered under SuwBroadcastReceiver.class. Injection is matched by that
   * class key, not by the module's name.
   */
  private Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory>
      suwBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory>
      importUserDataServiceSubcomponentFactoryProvider;

  /**
   * Subcomponent for one SenderActivity. It is an inner class, so it reads the outer component's
   * provider fields as well as its own.
   */
  private final class SenderActivitySubcomponentImpl
      implements ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent {
    /**
     * This block holds 23 fragment factory providers. Together with the seven outer providers they
     * make up the 30 injector map entries.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;

    /**
     * This factory is keyed to ScanQRCodeFragment in the map below. The module name does not say
     * which fragment it injects; the map key does.
     */
    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;

    /**
     * This factory is keyed to SenderInstallAppsFragment in the map below, despite the receiver
     * wording in the module name.
     */
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;

    /**
     * Fragment providers are null until initialize runs. Nothing may build the injector map before
     * the constructor finishes.
     */
    private SenderActivitySubcomponentImpl(SenderActivity senderActivity) {

      // This must stay the only step in the constructor. Adding work before it that touches the
      // injector would see unset providers.
      initialize(senderActivity);
    }

    /**
     * Builds the class-to-factory map used for field injection. Each call makes a fresh map
     * holding the current providers. The factories themselves are only obtained when an instance
     * of that class is injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint is 30. That is 7 app-level entries (five activities, one receiver, one
      // service) plus 23 fragments. Keep it equal to the number of put calls when adding or
      // removing a binding. Each key class may appear only once.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
          .put(SenderActivity.class, senderActivitySubcomponentFactoryProvider)
          .put(HelpActivity.class, helpActivitySubcomponentFactoryProvider)
          .put(AboutUsActivity.class, aboutUsActivitySubcomponentFactoryProvider)
          .put(ReceiverActivity.class, receiverActivitySubcomponentFactoryProvider)
          .put(CloudLoginActivity.class, cloudLoginActivitySubcomponentFactoryProvider)
          .put(SuwBroadcastReceiver.class, suwBroadcastReceiverSubcomponentFactoryProvider)
          .put(ImportUserDataService.class, importUserDataServiceSubcomponentFactoryProvider)
          .put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider)
          .put(SelectConnectionTypeFragment.class, selectConnectionTypeFragmentSubcomponentFactoryProvider)
          .put(ScanQRCodeFragment.class, scanQRCodeFragmentSubcomponentFactoryProvider)
          .put(ConnectFragment.class, connectFragmentSubcomponentFactoryProvider)
          .put(PermissionFragment.class, permissionFragmentSubcomponentFactoryProvider)
          .put(SenderPrepareDataFragment.class, senderPrepareDataFragmentSubcomponentFactoryProvider)
          .put(SenderSelectBackupItemsFragment.class, senderSelectBackupItemsFragmentSubcomponentFactoryProvider)
          .put(SenderRequestMorePermissionFragment.class, senderRequestMorePermissionFragmentSubcomponentFactoryProvider)
          .put(SenderSendingDataFragment.class, senderSendingDataFragmentSubcomponentFactoryProvider)
          .put(SenderSendDataResultFragment.class, senderSendDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverReceivingDataFragment.class, receiverReceivingDataFragmentSubcomponentFactoryProvider)
          .put(ReceiverWaitingDataFragment.class, receiverWaitingDataFragmentSubcomponentFactoryProvider)
          .put(AboutUsFragment.class, aboutUsFragmentSubcomponentFactoryProvider)
          .put(WizardFragment.class, wizardFragmentSubcomponentFactoryProvider)
          .put(SenderInstallAppsFragment.class, senderInstallAppsFragmentSubcomponentFactoryProvider)
          .put(ReceiverDataResultFragment.class, receiverDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverRestorationDataFragment.class, receiverRestorationDataFragmentSubcomponentFactoryProvider)
          .put(ConnectedPCFragment.class, connectedPCFragmentSubcomponentFactoryProvider)
          .put(HelpFragment.class, helpFragmentSubcomponentFactoryProvider)
          .put(InfoFragment.class, infoFragmentSubcomponentFactoryProvider)
          .put(RequirementFragment.class, requirementFragmentSubcomponentFactoryProvider)
          .put(SolutionFragment.class, solutionFragmentSubcomponentFactoryProvider)
          .put(DetailFragment.class, detailFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Injector handed to fragments and other objects inside this activity. Anything whose class is
     * not a key in the map cannot be injected through it, including receiver and help fragments
     * unless they are listed.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map holds bindings keyed by class name string. It is empty here, so only the
      // class-keyed entries above take part. Lookups match the instance's exact runtime class, so
      // a subclass of a listed type needs its own entry.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }
  }
}

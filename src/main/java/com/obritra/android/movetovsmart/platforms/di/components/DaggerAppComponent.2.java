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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Held as Providers of factories rather than factories, so a factory is obtained only when an
   * instance of its type is actually injected.
   */
  private Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory>
      aboutUsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory>
      cloudLoginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory>
      helpActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory>
      importUserDataServiceSubcomponentFactoryProvider;

  private Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory>
      suwBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory>
      receiverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory>
      senderActivitySubcomponentFactoryProvider;

  /**
   * One instance per CloudLoginActivity being injected. It is a non-static inner class, so its map
   * can read the activity, receiver and service providers held by the enclosing component
   * alongside its own fragment providers.
   */
  private final class CloudLoginActivitySubcomponentImpl
      implements ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent {
    /**
     * Fragment factories live at this level rather than in the enclosing component, so these
     * fragments are resolved through a CloudLoginActivity subcomponent.
     */
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;

    /**
     * The module name says ReceiverInstallApps while the subcomponent and the key it serves are
     * SenderInstallAppsFragment. Match on the subcomponent type when editing.
     */
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;

    /**
     * initialize must run before any injector is built from this subcomponent, because the map
     * reads the fragment provider fields directly.
     */
    private CloudLoginActivitySubcomponentImpl(CloudLoginActivity cloudLoginActivity) {

      initialize(cloudLoginActivity);
    }

    /**
     * Builds a fresh map on every call, taking the current value of each provider field at that
     * moment. The fields must already be assigned, or the map captures whatever they held then.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint of 30 matches the 30 entries below: 7 activity, receiver and service entries
      // from the enclosing component plus 23 fragment entries. Keep it in step when adding or
      // removing a put, since it only sizes the map and does not limit it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
          .put(SenderActivity.class, ((Provider) senderActivitySubcomponentFactoryProvider))
          .put(HelpActivity.class, ((Provider) helpActivitySubcomponentFactoryProvider))
          .put(AboutUsActivity.class, ((Provider) aboutUsActivitySubcomponentFactoryProvider))
          .put(ReceiverActivity.class, ((Provider) receiverActivitySubcomponentFactoryProvider))
          .put(
              CloudLoginActivity.class,
              ((Provider) cloudLoginActivitySubcomponentFactoryProvider))
          .put(
              SuwBroadcastReceiver.class,
              ((Provider) suwBroadcastReceiverSubcomponentFactoryProvider))
          .put(
              ImportUserDataService.class,
              ((Provider) importUserDataServiceSubcomponentFactoryProvider))
          .put(HomeFragment.class, ((Provider) homeFragmentSubcomponentFactoryProvider))
          .put(
              SelectConnectionTypeFragment.class,
              ((Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider))
          .put(
              ScanQRCodeFragment.class,
              ((Provider) scanQRCodeFragmentSubcomponentFactoryProvider))
          .put(ConnectFragment.class, ((Provider) connectFragmentSubcomponentFactoryProvider))
          .put(
              PermissionFragment.class,
              ((Provider) permissionFragmentSubcomponentFactoryProvider))
          .put(
              SenderPrepareDataFragment.class,
              ((Provider) senderPrepareDataFragmentSubcomponentFactoryProvider))
          .put(
              SenderSelectBackupItemsFragment.class,
              ((Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider))
          .put(
              SenderRequestMorePermissionFragment.class,
              ((Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider))
          .put(
              SenderSendingDataFragment.class,
              ((Provider) senderSendingDataFragmentSubcomponentFactoryProvider))
          .put(
              SenderSendDataResultFragment.class,
              ((Provider) senderSendDataResultFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverReceivingDataFragment.class,
              ((Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverWaitingDataFragment.class,
              ((Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider))
          .put(
              AboutUsFragment.class,
              ((Provider) aboutUsFragmentSubcomponentFactoryProvider))
          .put(
              WizardFragment.class,
              ((Provider) wizardFragmentSubcomponentFactoryProvider))
          .put(
              SenderInstallAppsFragment.class,
              ((Provider) senderInstallAppsFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverDataResultFragment.class,
              ((Provider) receiverDataResultFragmentSubcomponentFactoryProvider))
          .put(
              ReceiverRestorationDataFragment.class,
              ((Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider))
          .put(
              ConnectedPCFragment.class,
              ((Provider) connectedPCFragmentSubcomponentFactoryProvider))
          .put(
              HelpFragment.class,
              ((Provider) helpFragmentSubcomponentFactoryProvider))
          .put(
              InfoFragment.class,
              ((Provider) infoFragmentSubcomponentFactoryProvider))
          .put(
              RequirementFragment.class,
              ((Provider) requirementFragmentSubcomponentFactoryProvider))
          .put(
              SolutionFragment.class,
              ((Provider) solutionFragmentSubcomponentFactoryProvider))
          .put(
              DetailFragment.class,
              ((Provider) detailFragmentSubcomponentFactoryProvider))
          .build();
    }

    /**
     * Each call returns a new injector over a newly built map; nothing is cached between calls.
     * Injecting an instance whose class has no key here makes DispatchingAndroidInjector throw
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the map keyed by class name strings; it is empty, so only the
      // class-keyed map above supplies factories.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }


  }
}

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
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one subcomponent factory provider for each Android entry point it can
 * inject: five activities, SuwBroadcastReceiver and ImportUserDataService.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This field and the six below are read by every child subcomponent's injector map. Changing the
   * set of entry points means updating those maps as well.
   */
  private Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory> senderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory> aboutUsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory> receiverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory> cloudLoginActivitySubcomponentFactoryProvider;

  private Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory> suwBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory> importUserDataServiceSubcomponentFactoryProvider;

  /**
   * Inner rather than static, so the subcomponents it creates can reach the outer component's
   * providers.
   */
  private final class AboutUsActivitySubcomponentFactory implements ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent create(
        AboutUsActivity activity) {
      // Dagger's check throws NullPointerException on a null activity, so a null fails at once
      // instead of being stored in the subcomponent.
      Preconditions.checkNotNull(activity);
      // The subcomponent is an inner class, so it keeps a reference to this component and can
      // reach its providers.
      return new AboutUsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent bound to one HelpActivity instance. It carries factories for all 23 fragments,
   * including sender, receiver and home screens, not only the help screens.
   */
  private final class HelpActivitySubcomponentImpl implements ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent {
    /**
     * Each field holds a Provider, not a factory. A fragment's factory is obtained only when that
     * fragment is looked up, not when the map is built.
     */
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory> selectConnectionTypeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory> scanQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory> connectFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory> senderPrepareDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory> senderSelectBackupItemsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory> senderRequestMorePermissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory> senderSendingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory> senderSendDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory> receiverReceivingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory> receiverWaitingDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory> wizardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory> senderInstallAppsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory> receiverDataResultFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory> receiverRestorationDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory> connectedPCFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory> requirementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory> solutionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory> detailFragmentSubcomponentFactoryProvider;

    /**
     * The fragment providers are read directly when the map is built. They must be assigned here,
     * before any injection is dispatched through this subcomponent.
     */
    private HelpActivitySubcomponentImpl(HelpActivity activity) {
      initialize(activity);

    }

    /**
     * Merges the parent component's seven entry-point factories with this subcomponent's fragment
     * factories. Code running under HelpActivity can then resolve both kinds. The outer providers
     * are read through DaggerAppComponent.this at call time, so whatever those fields hold at that
     * moment goes into the map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The capacity of 30 matches the entries below: 7 app-level entry points (5 activities,
      // SuwBroadcastReceiver and ImportUserDataService) plus 23 fragments. Add or remove a binding
      // and this count should change with it. The raw (Provider) casts are needed because Provider
      // of a specific subcomponent factory is not a Provider<AndroidInjector.Factory<?>> under
      // Java generics. Keys are concrete classes and must match the injected object's runtime
      // class exactly, so a subclass gets no entry. The module name does not decide the key:
      // ScanQRCodeFragment is served by the ProvideSenderFragment factory, HomeFragment by
      // ProvideGetStartedFragment, and SenderInstallAppsFragment by
      // ProvideReceiverInstallAppsFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30).put(SenderActivity.class, (Provider) DaggerAppComponent.this.senderActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) DaggerAppComponent.this.helpActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) DaggerAppComponent.this.aboutUsActivitySubcomponentFactoryProvider).put(ReceiverActivity.class, (Provider) DaggerAppComponent.this.receiverActivitySubcomponentFactoryProvider).put(CloudLoginActivity.class, (Provider) DaggerAppComponent.this.cloudLoginActivitySubcomponentFactoryProvider).put(SuwBroadcastReceiver.class, (Provider) DaggerAppComponent.this.suwBroadcastReceiverSubcomponentFactoryProvider).put(ImportUserDataService.class, (Provider) DaggerAppComponent.this.importUserDataServiceSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(SelectConnectionTypeFragment.class, (Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider).put(ScanQRCodeFragment.class, (Provider) scanQRCodeFragmentSubcomponentFactoryProvider).put(ConnectFragment.class, (Provider) connectFragmentSubcomponentFactoryProvider).put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider).put(SenderPrepareDataFragment.class, (Provider) senderPrepareDataFragmentSubcomponentFactoryProvider).put(SenderSelectBackupItemsFragment.class, (Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider).put(SenderRequestMorePermissionFragment.class, (Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider).put(SenderSendingDataFragment.class, (Provider) senderSendingDataFragmentSubcomponentFactoryProvider).put(SenderSendDataResultFragment.class, (Provider) senderSendDataResultFragmentSubcomponentFactoryProvider).put(ReceiverReceivingDataFragment.class, (Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider).put(ReceiverWaitingDataFragment.class, (Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(WizardFragment.class, (Provider) wizardFragmentSubcomponentFactoryProvider).put(SenderInstallAppsFragment.class, (Provider) senderInstallAppsFragmentSubcomponentFactoryProvider).put(ReceiverDataResultFragment.class, (Provider) receiverDataResultFragmentSubcomponentFactoryProvider).put(ReceiverRestorationDataFragment.class, (Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider).put(ConnectedPCFragment.class, (Provider) connectedPCFragmentSubcomponentFactoryProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider).put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider).put(RequirementFragment.class, (Provider) requirementFragmentSubcomponentFactoryProvider).put(SolutionFragment.class, (Provider) solutionFragmentSubcomponentFactoryProvider).put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Supplies the injector that dispatches fragments and the seven entry points by their class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed one and is always empty here, so only the class-keyed
      // map above resolves injection requests. A new dispatcher and a new map are built on every
      // call, and nothing is cached.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }
}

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
 * Root component. It holds the factory providers for activities, the broadcast receiver and the
 * service. Nested subcomponents reach these as outer-instance fields instead of copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each outer provider is shared by every nested subcomponent that lists it, so replacing one
   * changes injection for all of them.
   */
  private Provider<ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.Factory>
      senderActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.Factory>
      helpActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.Factory>
      aboutUsActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory>
      receiverActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.Factory>
      cloudLoginActivitySubcomponentFactoryProvider;
  private Provider<ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.Factory>
      suwBroadcastReceiverSubcomponentFactoryProvider;
  private Provider<ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.Factory>
      importUserDataServiceSubcomponentFactoryProvider;
  /**
   * Non-static, so each subcomponent it creates can read the outer component's provider fields.
   * Every create call returns a new subcomponent, and nothing is cached between calls.
   */
  private final class ReceiverActivitySubcomponentFactory
      implements ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent create(ReceiverActivity instance) {
      // Fails fast on a null instance, rather than building a subcomponent that would only fail
      // later when members are injected.
      Preconditions.checkNotNull(instance);
      return new ReceiverActivitySubcomponentImpl(instance);
    }
  }
  /**
   * Scope for a single AboutUsActivity. Fragments inside that activity resolve their injectors
   * here. Activity, receiver and service entries are shared with the outer component.
   */
  private final class AboutUsActivitySubcomponentImpl
      implements ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent {
    /**
     * Each of these fields holds one fragment's subcomponent factory. They belong to this activity
     * subcomponent, so every AboutUsActivity instance gets its own set. A fragment type missing
     * from this list has no entry in the map below and cannot be injected through this activity.
     */
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSelectConnectionTypeFragment.SelectConnectionTypeFragmentSubcomponent.Factory>
        selectConnectionTypeFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderFragment.ScanQRCodeFragmentSubcomponent.Factory>
        scanQRCodeFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.Factory>
        connectFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvidePermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderPrepareDataFragment.SenderPrepareDataFragmentSubcomponent.Factory>
        senderPrepareDataFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderSelectBackupItemsFragment.SenderSelectBackupItemsFragmentSubcomponent.Factory>
        senderSelectBackupItemsFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.Factory>
        senderRequestMorePermissionFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderSendingDataFragment.SenderSendingDataFragmentSubcomponent.Factory>
        senderSendingDataFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.Factory>
        senderSendDataResultFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverReceivingFragment.ReceiverReceivingDataFragmentSubcomponent.Factory>
        receiverReceivingDataFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.Factory>
        receiverWaitingDataFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.Factory>
        aboutUsFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.Factory>
        wizardFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverInstallAppsFragment.SenderInstallAppsFragmentSubcomponent.Factory>
        senderInstallAppsFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.Factory>
        receiverDataResultFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideReceiverRestorationDataFragment.ReceiverRestorationDataFragmentSubcomponent.Factory>
        receiverRestorationDataFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.Factory>
        connectedPCFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideInfoFragment.InfoFragmentSubcomponent.Factory>
        infoFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideRequirementFragment.RequirementFragmentSubcomponent.Factory>
        requirementFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.Factory>
        solutionFragmentSubcomponentFactoryProvider;
    @SuppressWarnings("WeakerAccess")
    private Provider<FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.Factory>
        detailFragmentSubcomponentFactoryProvider;
    /**
     * The map reads every provider field, so initialize must assign them before any injector is
     * built from this instance. The fields are not final, so nothing but this call order
     * guarantees that.
     */
    private AboutUsActivitySubcomponentImpl(AboutUsActivity instance) {

      initialize(instance);
    }

    // Activity, receiver and service bindings come from the outer component; fragment bindings from this one.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 30 is only a sizing hint and matches the entries exactly: 7 activity, receiver and
      // service bindings plus 23 fragment bindings. Adding or removing a put should change it to
      // match. Keys must be distinct, because a repeated class would silently replace the earlier
      // provider in the map.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
          .put(SenderActivity.class, (Provider) senderActivitySubcomponentFactoryProvider)
          .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
          .put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider)
          .put(ReceiverActivity.class, (Provider) receiverActivitySubcomponentFactoryProvider)
          .put(CloudLoginActivity.class, (Provider) cloudLoginActivitySubcomponentFactoryProvider)
          .put(SuwBroadcastReceiver.class, (Provider) suwBroadcastReceiverSubcomponentFactoryProvider)
          .put(ImportUserDataService.class, (Provider) importUserDataServiceSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .put(SelectConnectionTypeFragment.class, (Provider) selectConnectionTypeFragmentSubcomponentFactoryProvider)
          .put(ScanQRCodeFragment.class, (Provider) scanQRCodeFragmentSubcomponentFactoryProvider)
          .put(ConnectFragment.class, (Provider) connectFragmentSubcomponentFactoryProvider)
          .put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider)
          .put(SenderPrepareDataFragment.class, (Provider) senderPrepareDataFragmentSubcomponentFactoryProvider)
          .put(SenderSelectBackupItemsFragment.class, (Provider) senderSelectBackupItemsFragmentSubcomponentFactoryProvider)
          .put(SenderRequestMorePermissionFragment.class, (Provider) senderRequestMorePermissionFragmentSubcomponentFactoryProvider)
          .put(SenderSendingDataFragment.class, (Provider) senderSendingDataFragmentSubcomponentFactoryProvider)
          .put(SenderSendDataResultFragment.class, (Provider) senderSendDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverReceivingDataFragment.class, (Provider) receiverReceivingDataFragmentSubcomponentFactoryProvider)
          .put(ReceiverWaitingDataFragment.class, (Provider) receiverWaitingDataFragmentSubcomponentFactoryProvider)
          .put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider)
          .put(WizardFragment.class, (Provider) wizardFragmentSubcomponentFactoryProvider)
          .put(SenderInstallAppsFragment.class, (Provider) senderInstallAppsFragmentSubcomponentFactoryProvider)
          .put(ReceiverDataResultFragment.class, (Provider) receiverDataResultFragmentSubcomponentFactoryProvider)
          .put(ReceiverRestorationDataFragment.class, (Provider) receiverRestorationDataFragmentSubcomponentFactoryProvider)
          .put(ConnectedPCFragment.class, (Provider) connectedPCFragmentSubcomponentFactoryProvider)
          .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
          .put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider)
          .put(RequirementFragment.class, (Provider) requirementFragmentSubcomponentFactoryProvider)
          .put(SolutionFragment.class, (Provider) solutionFragmentSubcomponentFactoryProvider)
          .put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The unchecked warning comes from the raw Provider casts in the map. Java generics are
     * invariant, so a Provider of a specific subcomponent factory cannot be passed as a Provider
     * of AndroidInjector.Factory without going through a raw type. Each cast is sound only if that
     * factory injects the class used as its key; a mismatch compiles and fails only at injection
     * time with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // DispatchingAndroidInjector looks a factory up by the exact runtime class of the object
      // being injected, so a subclass of a listed type needs its own entry. The second argument is
      // the string-keyed map, which is empty here, so every lookup goes through the class-keyed
      // map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

  }

}

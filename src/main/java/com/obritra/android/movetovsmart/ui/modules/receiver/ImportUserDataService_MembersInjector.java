/*
 * Sets the prefs field of an ImportUserDataService that already exists. injectMembers takes an
 * ETSharedPreference from the provider and passes it to the static injectPrefs. Other injection
 * code can also call injectPrefs directly with a value it already holds.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver;

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportUserDataService_MembersInjector implements MembersInjector<ImportUserDataService> {
  private final Provider<ETSharedPreference> prefsProvider;

  public ImportUserDataService_MembersInjector(Provider<ETSharedPreference> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ImportUserDataService> create(
      Provider<ETSharedPreference> prefsProvider) {
    return new ImportUserDataService_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ImportUserDataService instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ImportUserDataService instance, ETSharedPreference prefs) {
    // The field is assigned directly, so prefs must not be private and must be visible from this
    // package.
    instance.prefs = prefs;
  }
}

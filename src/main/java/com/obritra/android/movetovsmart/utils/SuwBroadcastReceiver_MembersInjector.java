/*
 * Dagger members injector for SuwBroadcastReceiver: each injectMembers call takes an
 * ETSharedPreference from the provider and assigns it to the receiver's prefs field. The receiver
 * must already exist, and prefs must be reachable from this package.
 */
package com.obritra.android.movetovsmart.utils;

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuwBroadcastReceiver_MembersInjector implements MembersInjector<SuwBroadcastReceiver> {
    private final Provider<ETSharedPreference> prefsProvider;

    public SuwBroadcastReceiver_MembersInjector(Provider<ETSharedPreference> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<SuwBroadcastReceiver> create(Provider<ETSharedPreference> prefsProvider) {
        return new SuwBroadcastReceiver_MembersInjector(prefsProvider);
    }

    @Override
    public void injectMembers(SuwBroadcastReceiver instance) {
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectPrefs(SuwBroadcastReceiver instance, ETSharedPreference prefs) {
        instance.prefs = prefs;
    }
}

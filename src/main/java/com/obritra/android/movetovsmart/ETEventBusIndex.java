/*
 * Maps each subscriber class to EventBus method info built ahead of time, so EventBus can register
 * these classes from this table instead of scanning their methods. The static block fills the map
 * once, when the class loads. Two classes are listed, each with one onMessageEvent(Object)
 * handler: CloudLoginActivity gets events on the main thread, and ConnectedPCViewModel gets them
 * on a background thread.
 */
package com.obritra.android.movetovsmart;

import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity;
import com.obritra.android.movetovsmart.ui.modules.home.ConnectedPCViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** @noinspection ALL*/
public class ETEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. It is written only during static initialisation and
     * only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // A later putIndex call for the same class would replace the earlier entry, because the
        // map keys on the class.
        putIndex(new SimpleSubscriberInfo(CloudLoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ConnectedPCViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.ASYNC),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class that is not in the table.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}

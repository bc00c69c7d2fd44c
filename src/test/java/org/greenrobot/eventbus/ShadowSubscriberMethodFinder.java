package org.greenrobot.eventbus;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: ART lets EventBus invoke a public @Subscribe method of a private class (the app's
 * receivers are private nested classes); the JVM checks the class too, so the found methods are made
 * accessible, as they are on a phone.
 */
@Implements(className = "org.greenrobot.eventbus.SubscriberMethodFinder", isInAndroidSdk = false)
public class ShadowSubscriberMethodFinder {
    @RealObject
    private Object real;

    @Implementation
    protected List<SubscriberMethod> findSubscriberMethods(Class<?> subscriberClass) {
        List<SubscriberMethod> methods = reflector(Finder.class, real).findSubscriberMethods(subscriberClass);
        for (SubscriberMethod method : methods) {
            method.method.setAccessible(true);
        }
        return methods;
    }

    @ForType(className = "org.greenrobot.eventbus.SubscriberMethodFinder")
    interface Finder {
        @Direct
        List<SubscriberMethod> findSubscriberMethods(Class<?> subscriberClass);
    }
}

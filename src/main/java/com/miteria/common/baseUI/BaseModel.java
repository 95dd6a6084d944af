package com.miteria.common.baseUI;

import com.miteria.common.network.RetrofitClient;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A model: S is the Retrofit service interface named as the type argument of the subclass, e.g.
 * {@code BaseModel<SportyApi>}. The service is created through RetrofitClient on first use.
 */
public abstract class BaseModel<S> {
    private S service;

    public S getApi() {
        if (service == null) {
            service = RetrofitClient.Companion.getClient(0).createService(serviceClass());
        }
        return service;
    }

    public S api() {
        return getApi();
    }

    public S service() {
        return getApi();
    }

    public S getService() {
        return getApi();
    }

    public S getApiService() {
        return getApi();
    }

    public S getIUserInfoService() {
        return getApi();
    }

    /**
     * The first interface given as a type argument on the way up from the subclass.
     */
    @SuppressWarnings("unchecked")
    private Class<S> serviceClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseModel.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ((Class<?>) arg).isInterface()) {
                        return (Class<S>) arg;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " names no service interface");
    }
}

package com.miteria.common.baseUI;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the presenter and model classes named as type arguments, for the MVP screens.
 */
final class MvpTypes {

    private MvpTypes() {
    }

    /**
     * A new instance of the first concrete type argument below base found on the way up from cls,
     * or null if there is none.
     */
    static Object create(Class<?> cls, Class<?> base) {
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && base.isAssignableFrom((Class<?>) arg)
                            && !Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                        try {
                            return ((Class<?>) arg).getDeclaredConstructor().newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Cannot create " + arg, e);
                        }
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    /**
     * The model the presenter's class names as its BaseModel type argument.
     */
    static Object createModel(Object presenter) {
        return create(presenter.getClass(), BaseModel.class);
    }
}

package com.ixvovo.wmacommonkit.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;clazz&gt;, so that Gson reads a JSON array into a list of that class.
 */
public class ConvertJsonToList implements ParameterizedType {
    private final Class<?> clazz;

    public ConvertJsonToList(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}

/*
 * Invocation handler that forwards every call to the object given through setObject, which must be
 * set before the first call.
 */
package com.galmetra.android.defaults.app.core.net.ctrl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 把接口调用转给Retrofit生成的实现
 */
public class ProxyHandler implements InvocationHandler {

    private Object object;

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(object, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper, so callers
            // see what the implementation threw.
            throw e.getCause();
        }
    }
}

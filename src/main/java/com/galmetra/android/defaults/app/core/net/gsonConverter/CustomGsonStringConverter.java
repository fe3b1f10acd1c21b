/*
 * Retrofit converter that renders a value as JSON text through the Gson TypeAdapter given to it at
 * construction. A String value therefore comes out wrapped in quotes.
 */
package com.galmetra.android.defaults.app.core.net.gsonConverter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import retrofit2.Converter;

final class CustomGsonStringConverter<T> implements Converter<T, String> {
    private final TypeAdapter<T> adapter;

    CustomGsonStringConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public String convert(T value) throws IOException {
        return adapter.toJson(value);
    }
}

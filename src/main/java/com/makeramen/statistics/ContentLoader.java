/*
 * Adapts Glide's LocalUriFetcher, which resolves a Uri and later releases the loaded data, to two
 * abstract hooks. loadResource forwards to openDescriptor and close forwards to closeDescriptor,
 * so a subclass only has to open and close its own data type.
 */
package com.makeramen.statistics;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A Glide fetcher for content Uris; subclasses open and close the data.
 */
public abstract class ContentLoader<T> extends LocalUriFetcher<T> {
    public ContentLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    protected T loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        return openDescriptor(uri, contentResolver);
    }

    @Override
    protected void close(T data) throws IOException {
        closeDescriptor(data);
    }

    public abstract T openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeDescriptor(T data) throws IOException;
}

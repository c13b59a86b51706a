/*
 * Content loader for ParcelFileDescriptor. It opens a content Uri read-only through the resolver,
 * takes the descriptor out of the returned asset descriptor, and closes that descriptor in
 * closeDescriptor.
 */
package com.makeramen.statistics;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an {@link android.os.ParcelFileDescriptor} for a content {@link Uri} through a
 * {@link ContentResolver}.
 */
public class ParcelFileDescriptorLoader extends ContentLoader<ParcelFileDescriptor> {

  public ParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    // A null asset descriptor is turned into a FileNotFoundException that names the Uri, so
    // callers get a single failure type for missing content.
    if (assetFileDescriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return assetFileDescriptor.getParcelFileDescriptor();
  }

  @Override
  public void closeDescriptor(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  @NonNull
  public Class<ParcelFileDescriptor> getDataClass() {
    // Tells callers which data type this loader produces.
    return ParcelFileDescriptor.class;
  }
}

package com.ui.ad;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.statistics.XLC;

/**
 * 供宿主使用的 Glide 兼容 API 类。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class GCC {

    // Pass it to override for a dimension that should keep its source size.
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /**
     * Callback for the result of a load.
     *
     * @param <T> The type of the loaded resource.
     */
    public static abstract class BGCLC<T> {
        /**
         * Informs the Listener that the resource has been loaded.
         *
         * @param resource      The loaded resource.
         */
        public abstract boolean onResourceReady(T resource);

        /**
         * Called when an exception occurs during loading.
         *
         * @param e the exception
         * @param errorDrawable The error drawable, if any.
         */
        public boolean onException(@Nullable Exception e, @Nullable Drawable errorDrawable) {
            return false;
        }
    }

    /**
     * Clears the load for the given view.
     *
     * @param context Context to cancel the loading.
     * @param view    The view whose load is cleared.
     */
    public static void clear(Context context, ImageView view) {
        XLC.ch(context, view);
    }

    public static GCAC get() {
        return new GCAC();
    }

    public static class GCAC {

        public XLC.KV mGlideCompatApi = new XLC.KV();

        public GCAC apply() {

            mGlideCompatApi.apply();
            return this;
        }

        public GCAC asBitmap() {

            mGlideCompatApi.ch();
            return this;
        }

        /**
         * Set the target to the {@link ImageView} to which the newly loaded Drawable will be set.
         *
         * @param view The view to which this target will attempt to size and display the resource.
         */
        public GCAC into(ImageView view) {

            mGlideCompatApi.ch(view);
            return this;
        }

        public <T> GCAC listener(final BGCLC<T> resourceCallback) {

            // Wraps the host callback in an XLC.ch. A null resourceCallback is allowed and is
            // checked inside each method.
            XLC.ch<T> callback = new XLC.ch<T>() {

                @Override
                public boolean ch(T t) {

                    if (resourceCallback != null) {

                        return resourceCallback.onResourceReady(t);
                    }
                    // With no host callback, a loaded resource reports false.
                    return false;
                }

                @Override
                public boolean ch(@Nullable Exception e, @Nullable Drawable errorDrawable) {

                    if (resourceCallback != null) {

                        return resourceCallback.onException(e, errorDrawable);
                    }
                    // With no host callback, the result comes from XLC.ch's own implementation of
                    // this method.
                    return super.ch(e, errorDrawable);
                }
            };
            mGlideCompatApi.KV(callback);
            return this;
        }

        /**
         * Sets the model to load data for.
         *
         * @param model The model to load data for, or {@code null}.
         */
        public GCAC load(@Nullable Object model) {

            mGlideCompatApi.ch(model);
            return this;
        }

        /**
         * Like {@link #override(int, int)} but with one size for both dimensions.
         *
         * @see #override(int, int)
         */
        public GCAC override(int size) {

            mGlideCompatApi.KV(size);
            return this;
        }

        /**
         * Sets the width and height in pixels for the Target.
         *
         * <p> Use {@link #SIZE_ORIGINAL} to indicate an override for one
         * dimension only. </p>
         *
         * @param width  The width in pixels.
         * @param height The height in pixels.
         */
        public GCAC override(int width, int height) {

            mGlideCompatApi.ch(width, height);
            return this;
        }

        /**
         * A placeholder resource id to use while loading the image.
         *
         * @param resourceId A drawable resource id.
         * @return This request builder.
         */
        public GCAC placeholder(int resourceId) {

            mGlideCompatApi.ch(resourceId);
            return this;
        }

        /**
         * A placeholder drawable to use while the image is loading.
         *
         * @param drawable A drawable.
         * @return This request builder.
         */
        public GCAC placeholder(Drawable drawable) {

            mGlideCompatApi.ch(drawable);
            return this;
        }

        public GCAC with(Context context) {

            mGlideCompatApi.ch(context);
            return this;
        }

        public GCAC with(Activity activity) {

            mGlideCompatApi.ch(activity);
            return this;
        }

        public GCAC with(FragmentActivity activity) {

            mGlideCompatApi.ch(activity);
            return this;
        }

        public GCAC with(android.support.v4.app.Fragment fragment) {

            mGlideCompatApi.ch(fragment);
            return this;
        }

        public GCAC with(Fragment fragment) {

            mGlideCompatApi.ch(fragment);
            return this;
        }

        public GCAC with(View view) {

            mGlideCompatApi.ch(view);
            return this;
        }

        /**
         * Set the target the resource will be loaded into.
         *
         * @param target The target to load the resource into.
         */
        public <T> GCAC into(XLC.ch<T> target) {

            mGlideCompatApi.ch(target);
            return this;
        }
    }
}

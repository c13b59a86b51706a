// Stand-in for the ad SDK's Glide compatibility layer (obfuscated name XLC), over Glide 4.8.
// The builder records with/load/options and starts the request at into().
package com.makeramen.statistics;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class XLC {

    public static void ch(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }

    /** Listener and target of a load. */
    public abstract static class ch<T> {
        public abstract boolean ch(T resource);

        public boolean ch(@Nullable Exception e, @Nullable Drawable errorDrawable) {
            return false;
        }
    }

    public static class KV {
        private RequestManager manager;
        private Object model;
        private boolean asBitmap;
        private RequestOptions options = new RequestOptions();
        private ch listener;

        public void apply() {
        }

        public void ch() {
            asBitmap = true;
        }

        public void ch(Context context) {
            manager = Glide.with(context);
        }

        public void ch(Activity activity) {
            manager = Glide.with(activity);
        }

        public void ch(FragmentActivity activity) {
            manager = Glide.with(activity);
        }

        public void ch(android.support.v4.app.Fragment fragment) {
            manager = Glide.with(fragment);
        }

        public void ch(android.app.Fragment fragment) {
            manager = Glide.with(fragment);
        }

        public void ch(View view) {
            manager = Glide.with(view);
        }

        public void ch(Object model) {
            this.model = model;
        }

        public void KV(int size) {
            options = options.override(size);
        }

        public void ch(int width, int height) {
            options = options.override(width, height);
        }

        public void ch(int resourceId) {
            options = options.placeholder(resourceId);
        }

        public void ch(Drawable drawable) {
            options = options.placeholder(drawable);
        }

        public <T> void KV(XLC.ch<T> callback) {
            listener = callback;
        }

        public void ch(ImageView view) {
            request(view.getContext()).into(view);
        }

        @SuppressWarnings("unchecked")
        public <T> void ch(final XLC.ch<T> target) {
            request(null).into(new SimpleTarget<Object>() {
                @Override
                public void onResourceReady(Object resource, Transition<? super Object> transition) {
                    target.ch((T) resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    target.ch(null, errorDrawable);
                }
            });
        }

        @SuppressWarnings("unchecked")
        private RequestBuilder<Object> request(Context fallback) {
            RequestManager m = manager != null ? manager : Glide.with(fallback != null ? fallback : dUU.getContext());
            RequestBuilder<Object> builder = (RequestBuilder<Object>) (asBitmap ? (RequestBuilder<?>) m.asBitmap() : m.asDrawable());
            builder = builder.load(model).apply(options);
            final ch cb = listener;
            if (cb != null) {
                builder = builder.listener(new RequestListener<Object>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                        return cb.ch(e, null);
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                        return cb.ch(resource);
                    }
                });
            }
            return builder;
        }
    }
}

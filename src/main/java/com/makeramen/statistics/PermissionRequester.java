/*
 * Checks the given permissions first and returns a ready true when all of them are granted.
 * Otherwise it adds a headless ResultFragment to the host's child fragment manager and calls
 * requestPermissions on it. commitNow attaches the fragment before requestPermissions runs. The
 * caller gets that fragment's subject, which emits once and completes when the system answers.
 */
package com.makeramen.statistics;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: emits true once when every permission is granted, false otherwise.
 * Already granted permissions answer at once; the others are asked through a headless child fragment.
 */
public class PermissionRequester {
    private static final String TAG = "PermissionRequester";
    private final Fragment fragment;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        // Starts as true and ANDs in each check, so an empty permissions array counts as all
        // granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        ResultFragment resultFragment = new ResultFragment();
        fragment.getChildFragmentManager().beginTransaction().add(resultFragment, TAG).commitNow();
        resultFragment.requestPermissions(permissions, 1);
        // A PublishSubject keeps no past items, so the caller has to subscribe before the system
        // answers or the result is lost.
        return resultFragment.result;
    }

    public static class ResultFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starts as false when no results come back, as happens when the request is cancelled,
            // so an empty grantResults emits false.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            // The fragment removes itself after answering, and commitAllowingStateLoss lets the
            // removal go through even if the host has already saved its state.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}

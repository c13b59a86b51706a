package com.weldeza.mbxq.mvp.view.fragment;

import android.support.v4.app.DialogFragment;

/**
 * The permission hint dialog MainActivity dismisses on destroy. Nothing in the app creates it, so it
 * has no content of its own.
 */
public class PermissionHintFragment extends DialogFragment {
}

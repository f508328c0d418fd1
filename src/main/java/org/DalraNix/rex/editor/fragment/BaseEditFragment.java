package org.DalraNix.rex.editor.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.DalraNix.rex.editor.EditImageActivity;

/**
 * Base of the editor's tool panels: each one drives the editor activity it is attached to.
 */
public abstract class BaseEditFragment extends Fragment {
    protected EditImageActivity activity;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Null until onCreate, so onShow must not run before the fragment is created. The cast
        // throws if the host is any other activity.
        activity = (EditImageActivity) getActivity();
    }

    /**
     * Puts the activity into this panel's mode.
     */
    public abstract void onShow();
}

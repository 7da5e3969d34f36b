package com.android.baselibrary;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: a support Fragment. Each subclass inflates and binds its own view
 * in onCreateView.
 */
public abstract class AbsFragment extends Fragment {
}

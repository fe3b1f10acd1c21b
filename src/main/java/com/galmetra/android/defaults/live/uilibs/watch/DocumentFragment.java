/*
 * Fragment that only inflates its layout and has no logic or state of its own.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;

/**
 * 直播文档页
 */
public class DocumentFragment extends Fragment {

    public static DocumentFragment newInstance() {
        return new DocumentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout_ attributes, so the container's
        // defaults apply instead.
        return inflater.inflate(R.layout.watch_document_fragment, null);
    }
}

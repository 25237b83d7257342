/*
 * Provides a fragment whose content view comes from FragmentStudyChildTabBinding through the
 * BaseFragment inflation hook, with a data-loading step that does nothing.
 */
package com.teldedor.zhuguanyaoshi.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldedor.zhuguanyaoshi.database.question.DatabaseHelper;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.KeMu;
import com.teldedor.zhuguanyaoshi.databinding.FragmentStudyChildTabBinding;
import com.teldedor.zhuguanyaoshi.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyChildTabFragment extends BaseFragment<FragmentStudyChildTabBinding> {
    private DatabaseHelper dbHelper;
    private List<KeMu> secondList = new ArrayList<>();

    /**
     * Builds a fresh instance with no arguments bundle.
     */
    public static StudyChildTabFragment newInstance() {
        StudyChildTabFragment fragment = new StudyChildTabFragment();
        return fragment;
    }

    @Override
    public FragmentStudyChildTabBinding setLayoutViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the inflated root detached, so the container only supplies layout
        // parameters.
        return FragmentStudyChildTabBinding.inflate(inflater,container,false);
    }

    @Override
    public void initData() {

    }

}
